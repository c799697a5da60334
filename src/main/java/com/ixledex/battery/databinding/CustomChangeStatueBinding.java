/*
 * Offers four TextViews as public final, non-null fields. A subclass finds them by id and passes
 * them once, in alphabetical parameter order, to this constructor, which hands only the
 * observed-field count to ViewDataBinding.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Content of the charge state card: current, voltage, temperature and power.
 */
public abstract class CustomChangeStatueBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView currentText;
    @NonNull
    public final android.widget.TextView powerText;
    @NonNull
    public final android.widget.TextView temperatureText;
    @NonNull
    public final android.widget.TextView voltageText;

    protected CustomChangeStatueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView currentText
        , android.widget.TextView powerText
        , android.widget.TextView temperatureText
        , android.widget.TextView voltageText
    ) {
        // Must run first, as Java requires; the views are stored only after the parent is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentText = currentText;
        this.powerText = powerText;
        this.temperatureText = temperatureText;
        this.voltageText = voltageText;
    }
}
