/*
 * A ViewGroup that positions no children and intercepts every touch event, so touches are handled
 * by the group, not its children.
 */
package com.ixledex.battery.mvvm.screen.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class CustomViewGroup extends ViewGroup {

    public CustomViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 返回true来拦截事件
        return true;
    }
}
