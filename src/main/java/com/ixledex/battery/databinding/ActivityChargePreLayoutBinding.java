/*
 * Holds final, non-null references to two QMUIButtons, a divider, a content FrameLayout, a button
 * LinearLayout, a WebView and a ProgressBar from one layout. It also holds a bindable
 * ChargeAnimPreActivity variable. The constructor assigns the view fields once, in parameter
 * order. The variable is written through setActivity, which subclasses implement, and read back
 * with getActivity.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChargePreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIButton firstButton;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIButton secondButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Starts null, so getActivity returns null until a value is stored.
     */
    @Bindable
    protected com.ixledex.battery.mvvm.anim.ChargeAnimPreActivity mActivity;
    protected ActivityChargePreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.layout.QMUIButton firstButton
        , com.qmuiteam.qmui.layout.QMUIButton secondButton
        , android.view.View divider
        , android.widget.FrameLayout contentLayout
        , android.widget.LinearLayout buttonLayout
        , android.webkit.WebView webView
        , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.webView = webView;
        this.progressBar = progressBar;
    }
    /**
     * Subclasses implement the write; mActivity is the field that getActivity reads.
     */
    public abstract void setActivity(@Nullable com.ixledex.battery.mvvm.anim.ChargeAnimPreActivity activity);
    @Nullable
    public com.ixledex.battery.mvvm.anim.ChargeAnimPreActivity getActivity() {
        return mActivity;
    }
}
