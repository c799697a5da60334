/*
 * Exposes the web screen's four views (title bar, progress bar, WebView and error container) as
 * final fields for callers to drive. The constructor stores them once after initialising the base,
 * and no data variables are declared.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the web screen: title bar, progress bar, web view and error container.
 */
public abstract class ActivityWebwiewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout errorContainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.ixledex.battery.widget.TitleBar titleBar;
    @NonNull
    public final android.webkit.WebView webView;

    protected ActivityWebwiewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout errorContainer
        , android.widget.ProgressBar progressBar
        , com.ixledex.battery.widget.TitleBar titleBar
        , android.webkit.WebView webView
    ) {
        // Base setup takes the root and the local field count first; the views are stored after.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
