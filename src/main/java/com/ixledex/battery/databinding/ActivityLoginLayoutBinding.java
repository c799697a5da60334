/*
 * Holds the login screen's check box, row layout and title and subtitle texts, each set once by
 * the subclass.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the login screen: WeChat login row, agreement check box and the two agreement links.
 */
public abstract class ActivityLoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Parameter order is alphabetical by field name, and the subclass must pass the cast views in
     * that same order; swapping the two TextViews would still compile but bind the wrong view to
     * each field.
     */
    protected ActivityLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.linearLayout = linearLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
