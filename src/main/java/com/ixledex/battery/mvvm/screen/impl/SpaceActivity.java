/*
 * Charging screen with a frame-by-frame space animation and four figures: level, current, voltage
 * and estimated hours. initView starts the animation and fills the figures once from
 * BatteryHelper. After that, BATTERY_CHARGE events on the main thread refresh the figures while
 * charging, and FINISH closes the screen. A destroyed flag set in onDestroy turns later events
 * into no-ops.
 */
package com.ixledex.battery.mvvm.screen.impl;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.ChargeBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.ActivitySpaceLayoutBinding;
import com.ixledex.battery.mvvm.screen.BaseScreenActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.cc;
import rikka.shizuku.ChartUtils;

/**
 * 太空动画充电页面
 */
@UserEvent
public class SpaceActivity extends BaseScreenActivity<ActivitySpaceLayoutBinding> {

    /**
     * Set only in onDestroy and checked before a charge event touches the views.
     */
    private boolean destroyed;
    private AnimationDrawable frameAnimation;
    /**
     * Assigned in initView and dereferenced by getMessage, so charge events are handled only after
     * initView has run.
     */
    private BatteryHelper batteryHelper;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case MessageEvent.BATTERY_CHARGE:
                if (destroyed) {
                    return;
                }
                ChargeBean chargeBean = (ChargeBean) messageEvent.getObj();
                if (batteryHelper.isCharging()) {
                    // Here the current comes from the event's bean, while refreshStats reads it
                    // from the helper; the estimated hours always come from the helper.
                    binding.secondNumberText.setText(String.valueOf(ChartUtils.trimValue(chargeBean.getCurrentNowElectric())));
                    binding.fourthNumberText.setText(String.valueOf(ChartUtils.round(chargeBean.getVoltage())));
                    binding.thirdNumberText.setText(String.valueOf(ChartUtils.round(batteryHelper.getEstimatedHours())));
                    binding.firstNumberText.setText(chargeBean.getCurrentNowLevel() + "%");
                }
                break;
            case MessageEvent.FINISH:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        cc.j(this, Color.BLACK);
        cc.h(this, false);
        batteryHelper = BatteryHelper.getInstance();
        binding.imageView.setImageResource(R.drawable.space_anim_anim);
        // The cast requires space_anim_anim to be an animation-list drawable, and keeping the
        // reference lets onDestroy stop the animation.
        frameAnimation = (AnimationDrawable) binding.imageView.getDrawable();
        frameAnimation.start();
        // This fills the figures right away, before any charge event arrives.
        refreshStats();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        frameAnimation.stop();
        destroyed = true;
    }

    private void refreshStats() {
        binding.secondNumberText.setText(String.valueOf(ChartUtils.trimValue(batteryHelper.getCurrent())));
        binding.fourthNumberText.setText(String.valueOf(ChartUtils.round(batteryHelper.getVoltage())));
        binding.thirdNumberText.setText(String.valueOf(ChartUtils.round(batteryHelper.getEstimatedHours())));
        binding.firstNumberText.setText(batteryHelper.getLevel() + "%");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_space_layout;
    }
}
