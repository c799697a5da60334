/*
 * Abstract binding for a screen with a ServiceLoadingView and a title TextView. Subclasses find
 * the two views and pass them to this constructor, which keeps them in public final fields for
 * callers.
 */
package com.ixledex.battery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.widget.ServiceLoadingView;

public abstract class StarterActivityBinding extends ViewDataBinding {

    @NonNull
    public final ServiceLoadingView loadingView;

    @NonNull
    public final TextView titleText;

    protected StarterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ServiceLoadingView loadingView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.titleText = titleText;
    }
}
