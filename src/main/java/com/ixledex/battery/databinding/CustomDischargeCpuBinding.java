/*
 * Holds the two TextViews of a CPU card as public final fields, set once by the constructor from
 * views a subclass has already looked up.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Content of the CPU card: usage and temperature.
 */
public abstract class CustomDischargeCpuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    /**
     * The local field count goes straight to ViewDataBinding; the subclass passes 0.
     */
    protected CustomDischargeCpuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
