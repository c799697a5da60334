/*
 * Shows the battery level as a percentage and a circular progress. It polls BatteryHelper every
 * two seconds through a handler loop that stops itself once the level reaches maxProgress.
 * initView starts the loop and onDestroy clears it.
 */
package com.ixledex.battery.mvvm.screen.impl;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.ActivitySuperCircleLayoutBinding;
import com.ixledex.battery.mvvm.screen.BaseScreenActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 超级电量页面
 */
@UserEvent
public class SuperCircleActivity extends BaseScreenActivity<ActivitySuperCircleLayoutBinding> {

    int progress;
    int maxProgress = 100;
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Only what 0 is handled; any other message falls through and returns false.
            if (msg.what == 0 && progressHandler != null) {
                progress = BatteryHelper.getInstance().getLevel();
                binding.textView.setText(progress + "%");
                // At level 100 the loop clears its messages and is not queued again, so later
                // level changes are not shown. At level 57 the text reads "57%" and another poll
                // is queued in 2000 ms.
                if (progress >= maxProgress) {
                    progress = maxProgress;
                    progressHandler.removeCallbacksAndMessages(null);
                } else {
                    progressHandler.sendEmptyMessageDelayed(0, 2000);
                }
                // Progress is capped at maxProgress just before this call, so the layout never
                // receives more than 100.
                binding.progressLayout.setProgress(progress, maxProgress);
            }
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
        // Removing pending messages first keeps a repeated initView from running two loops.
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.sendEmptyMessageDelayed(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_circle_layout;
    }
}
