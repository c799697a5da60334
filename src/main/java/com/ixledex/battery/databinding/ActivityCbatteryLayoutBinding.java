/*
 * Holds final, non-null references to a CBatteryView, a ProgressLayout and two TextViews,
 * firstText and secondText, from one layout. The subclass passes all four into the protected
 * constructor, which stores them in parameter order. They cannot be replaced afterward.
 */
package com.ixledex.battery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCbatteryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixledex.battery.mvvm.screen.widget.CBatteryView batteryView;
    @NonNull
    public final com.ixledex.battery.widget.progress.ProgressLayout progressLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    protected ActivityCbatteryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixledex.battery.mvvm.screen.widget.CBatteryView batteryView
        , com.ixledex.battery.widget.progress.ProgressLayout progressLayout
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.progressLayout = progressLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
