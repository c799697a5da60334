/*
 * Holds seven TextViews, each set once by the constructor from views a subclass has found. With no
 * variables declared, the binding never writes their text itself.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the ranking detail page: device name and the charge figures.
 */
public abstract class RankChargeDetailFragmentLayoutBinding extends ViewDataBinding {
    /**
     * Public and final, so callers set text on it directly for the binding's life.
     */
    @NonNull
    public final android.widget.TextView tvChargeCapacity;
    @NonNull
    public final android.widget.TextView tvChargeCurrent;
    @NonNull
    public final android.widget.TextView tvChargeLevel;
    @NonNull
    public final android.widget.TextView tvChargePower;
    @NonNull
    public final android.widget.TextView tvChargeSpeed;
    @NonNull
    public final android.widget.TextView tvChargeTime;
    @NonNull
    public final android.widget.TextView tvDeviceName;

    /**
     * The parameters are alphabetical by field name and positional. Subclasses must pass views in
     * this order, which differs from the slot order in RankChargeDetailFragmentLayoutBindingImpl.
     */
    protected RankChargeDetailFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvChargeCapacity
        , android.widget.TextView tvChargeCurrent
        , android.widget.TextView tvChargeLevel
        , android.widget.TextView tvChargePower
        , android.widget.TextView tvChargeSpeed
        , android.widget.TextView tvChargeTime
        , android.widget.TextView tvDeviceName
    ) {
        // The base constructor runs before any field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChargeCapacity = tvChargeCapacity;
        this.tvChargeCurrent = tvChargeCurrent;
        this.tvChargeLevel = tvChargeLevel;
        this.tvChargePower = tvChargePower;
        this.tvChargeSpeed = tvChargeSpeed;
        this.tvChargeTime = tvChargeTime;
        this.tvDeviceName = tvDeviceName;
    }
}
