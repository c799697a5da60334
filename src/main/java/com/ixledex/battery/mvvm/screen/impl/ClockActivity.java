/*
 * Flip-clock screen, not portrait, showing hours, minutes and seconds. initView sets each flip
 * layout to the current time. A java.util.Timer then fires once a second on its own thread and
 * posts a message to tickHandler, whose callback runs updateTime. updateTime advances each layout
 * by the steps elapsed since lastTime and then replaces lastTime. onDestroy cancels the timer and
 * clears pending ticks.
 */
package com.ixledex.battery.mvvm.screen.impl;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.ActivityClockLayoutBinding;
import com.ixledex.battery.mvvm.screen.BaseScreenActivity;
import com.ixledex.battery.utils.WeakHandler;
import com.ixledex.battery.utils.anno.UserEvent;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数字时钟
 */
@UserEvent
public class ClockActivity extends BaseScreenActivity<ActivityClockLayoutBinding> {

    // Tags passed to the flip layouts
    public static String HOUR_KEY = "HOUR";
    public static String MINUTE_KEY = "MINUTE";
    public static String SECOND_KEY = "SECOND";

    private Timer timer;
    /**
     * Holds the time last shown; it is set when the activity is constructed and read by initView,
     * so the first tick measures from that reading.
     */
    private Calendar lastTime = Calendar.getInstance();
    private final WeakHandler tickHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            updateTime();
            return false;
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case MessageEvent.FINISH:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        binding.flipLayoutFirst.flip(lastTime.get(Calendar.HOUR_OF_DAY), 24, HOUR_KEY);
        binding.flipLayoutSecond.flip(lastTime.get(Calendar.MINUTE), 60, MINUTE_KEY);
        binding.flipLayoutThird.flip(lastTime.get(Calendar.SECOND), 60, SECOND_KEY);
        // The timer task never touches views; it only posts to tickHandler. The first tick comes
        // after one second because initView has already drawn the current time.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tickHandler.sendEmptyMessage(0);
            }
        }, 1000, 1000);
    }

    @Override
    public boolean isPortrait() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops new ticks, and clearing the handler drops any tick already
        // posted, so updateTime does not run after destruction.
        timer.cancel();
        tickHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The previous time is compared with now and each unit advances by as many steps as it moved.
     * Diffs are taken modulo the unit size so wrap-around, e.g. second 59 to 0, counts as one step.
     */
    public void updateTime() {
        Calendar time = Calendar.getInstance();
        int currentHour = time.get(Calendar.HOUR_OF_DAY);
        int currentMinute = time.get(Calendar.MINUTE);
        int currentSecond = time.get(Calendar.SECOND);
        int hour = lastTime.get(Calendar.HOUR_OF_DAY);
        int minute = lastTime.get(Calendar.MINUTE);
        int second = lastTime.get(Calendar.SECOND);
        // lastTime is replaced before flipping, so the next tick measures from this reading.
        lastTime = time;
        // Adding the unit size before the modulo keeps the result non-negative; for example, hour
        // 23 to hour 0 gives (0 - 23 + 24) % 24 = 1.
        int hourDiff = (currentHour - hour + 24) % 24;
        int minuteDiff = (currentMinute - minute + 60) % 60;
        int secondsDiff = (currentSecond - second + 60) % 60;
        // Each unit flips by the number of steps it moved, so a delayed tick still keeps the
        // display in step with the real time.
        if (hourDiff >= 1) {
            binding.flipLayoutFirst.smoothFlip(hourDiff, 24, HOUR_KEY, false);
        }
        if (minuteDiff >= 1) {
            binding.flipLayoutSecond.smoothFlip(minuteDiff, 60, MINUTE_KEY, false);
        }
        // If a late tick from second 58 reads second 1, the diff is (1 - 58 + 60) % 60 = 3, so the
        // seconds flip three steps at once.
        if (secondsDiff >= 1) {
            binding.flipLayoutThird.smoothFlip(secondsDiff, 60, SECOND_KEY, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_layout;
    }
}
