/*
 * Base for popups anchored with bottom gravity, set in the constructor; subclasses may call
 * animateSlide to slide the content up into place and back down on dismiss.
 */
package com.ixledex.battery.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;

import com.blankj.utilcode.util.SizeUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * animateSlide uses one distance in dp for both directions: 100 at density 3 starts the view 300
 * px down and returns it there on dismiss.
 */
public abstract class BaseBottomPopWindow extends BasePopupWindow {

    public BaseBottomPopWindow(Context context, int width, int height) {
        super(context, width, height);
        initPopupGravity();
    }

    /**
     * 弹出和消失的动画
     */
    public void animateSlide(int distance, long duration) {
        // 动画弹出
        setShowAnimator(ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY",
                new float[]{SizeUtils.dp2px(distance), 0}).setDuration(duration));
        // 动画消失
        setDismissAnimator(ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY",
                new float[]{0, SizeUtils.dp2px(distance)}).setDuration(duration));
    }


    private void initPopupGravity() {
        setPopupGravity(Gravity.BOTTOM);
    }
}
