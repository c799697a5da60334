/*
 * Gives screen code direct references to the main screen's title bar, centre label and icon, side
 * and full-screen frames and bottom navigation bar, each fixed once the subclass constructor runs.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the main screen: title bar, background-limit banner, ad frame and bottom navigation.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout centerFrame;
    /**
     * Named fullScreen although its view id is full_screen; the subclass maps that id to this
     * field.
     */
    @NonNull
    public final android.widget.FrameLayout fullScreen;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.FrameLayout leftFrame;
    @NonNull
    public final com.ixledex.battery.widget.BottomSkinNavigationBar navigationBar;
    @NonNull
    public final com.ixledex.battery.widget.TitleBar titleBar;

    /**
     * Seven views arrive already cast; _localFieldCount goes to the base class, which uses it to
     * size its observed-field tracking, and the subclass passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout centerFrame
        , android.widget.FrameLayout fullScreen
        , android.widget.ImageView iconView
        , android.widget.TextView labelView
        , android.widget.FrameLayout leftFrame
        , com.ixledex.battery.widget.BottomSkinNavigationBar navigationBar
        , com.ixledex.battery.widget.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerFrame = centerFrame;
        this.fullScreen = fullScreen;
        this.iconView = iconView;
        this.labelView = labelView;
        this.leftFrame = leftFrame;
        this.navigationBar = navigationBar;
        this.titleBar = titleBar;
    }
}
