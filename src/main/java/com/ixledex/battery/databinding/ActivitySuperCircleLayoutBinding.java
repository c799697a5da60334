/*
 * Gives callers the super circle layout's ProgressLayout and TextView as final fields set by the
 * subclass constructor. No bindable variables exist, so callers update both views themselves.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the super circle screen saver: progress ring and level text.
 */
public abstract class ActivitySuperCircleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixledex.battery.widget.progress.ProgressLayout progressLayout;
    @NonNull
    public final android.widget.TextView textView;

    protected ActivitySuperCircleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixledex.battery.widget.progress.ProgressLayout progressLayout
        , android.widget.TextView textView
    ) {
        // The base is initialised with the root and the local field count before the views are
        // kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = progressLayout;
        this.textView = textView;
    }
}
