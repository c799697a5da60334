/*
 * Charging screen that pairs an animated battery view with a two-second poll of the battery level.
 * The battery view reports its own animation progress to the first text. The handler loop reads
 * the level and estimated hours from BatteryHelper and pushes them to the second text and the
 * progress layout. onDestroy clears the handler, which ends the loop.
 */
package com.ixledex.battery.mvvm.screen.impl;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.ActivityCbatteryLayoutBinding;
import com.ixledex.battery.mvvm.screen.BaseScreenActivity;
import com.ixledex.battery.mvvm.screen.widget.CBatteryView;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.ChartUtils;

/**
 * C型充电
 */
@UserEvent
public class CBatteryViewActivity extends BaseScreenActivity<ActivityCbatteryLayoutBinding> {

    int batteryLevel;

    /**
     * The callback ignores msg.what, so the 1 sent from initView and the 101 it re-sends drive the
     * same refresh.
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (CBatteryViewActivity.this.refreshHandler == null) {
                return false;
            }
            batteryLevel = BatteryHelper.getInstance().getLevel();
            // The next run is queued before the views are updated, so the loop repeats every 2000
            // ms until its messages are removed.
            refreshHandler.sendEmptyMessageDelayed(101, 2000);
            binding.secondText.setText(BatteryHelper.getInstance().getEstimatedHours() + "w");
            binding.progressLayout.setProgress(batteryLevel, 100f);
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
        binding.batteryView.refresh();
        binding.batteryView.setOnRefreshListener(new CBatteryView.OnRefreshListener() {
            @Override
            public void onFinished() {
                binding.firstText.setText("100.00%");
            }

            @Override
            public void onProgress(double progress) {
                // The view's double progress is narrowed to float before formatting, and
                // onFinished replaces it with a fixed 100.00%.
                binding.firstText.setText(ChartUtils.formatTwoDecimals((float) progress) + "%");
            }
        });
        // Clearing pending messages first keeps a second initView call from starting a parallel
        // refresh loop.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler.sendEmptyMessageDelayed(1, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cbattery_layout;
    }
}
