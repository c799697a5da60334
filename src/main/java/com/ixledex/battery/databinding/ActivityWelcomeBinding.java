/*
 * Exposes the splash layout's ad container, countdown view and version text as final fields,
 * assigned once in the constructor. No variables are bound, so callers set content directly.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the splash screen: ad container, skip count down and version text.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final com.ixledex.battery.widget.TextCountDown countDown;
    @NonNull
    public final android.widget.TextView versionText;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , com.ixledex.battery.widget.TextCountDown countDown
        , android.widget.TextView versionText
    ) {
        // Base initialisation with the root and the local field count comes before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.countDown = countDown;
        this.versionText = versionText;
    }
}
