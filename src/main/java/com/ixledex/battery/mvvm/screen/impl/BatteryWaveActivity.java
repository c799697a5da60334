/*
 * Shows the battery level as a wave animation that follows charge events. Level updates arrive
 * through an EventBus subscriber on the main thread. The wave's particle effect is paused and
 * resumed by app background/foreground callbacks, whose listener is registered in initView and
 * removed in onDestroy.
 */
package com.ixledex.battery.mvvm.screen.impl;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.ChargeBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.ActivityBatteryWaveLayoutBinding;
import com.ixledex.battery.mvvm.screen.BaseScreenActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电池水波动画页面
 */
@UserEvent
public class BatteryWaveActivity extends BaseScreenActivity<ActivityBatteryWaveLayoutBinding> implements Utils.OnAppStatusChangedListener {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case MessageEvent.BATTERY_CHARGE:
                // Events can still arrive while the activity is closing, so updates are dropped
                // once it is finishing.
                if (isFinishing()) {
                    return;
                }
                ChargeBean chargeBean = (ChargeBean) messageEvent.getObj();
                // The wave follows the event's level only while the helper reports charging;
                // otherwise the last shown level stays.
                if (BatteryHelper.getInstance().isCharging()) {
                    binding.waveLayout.setProgress(chargeBean.getCurrentNowLevel());
                }
                break;
            case MessageEvent.FINISH:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        AppUtils.registerAppStatusChangedListener(this);
        // Whenever the wave layout invokes this listener, the progress is set from the helper's
        // current level instead of waiting for the next charge event.
        binding.waveLayout.addListener(layout -> binding.waveLayout.setProgress(BatteryHelper.getInstance().getLevel()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterAppStatusChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_wave_layout;
    }

    @Override
    public void onBackground(Activity activity) {
        binding.waveLayout.stopParticles();
    }

    @Override
    public void onForeground(Activity activity) {
        binding.waveLayout.startParticles();
    }
}
