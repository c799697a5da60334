/*
 * Carries seven TextViews as public final, non-null fields so callers can set each text directly.
 * The subclass looks them up by id but passes them in the alphabetical order of the constructor
 * parameters. A parameter's place here, not its slot number, therefore picks the field it lands
 * in.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Content of the charge summary card: start time and total, screen-on and screen-off percent and
 * capacity.
 */
public abstract class CustomChangeCompleteBinding extends ViewDataBinding {
    /**
     * This is the first parameter, yet it is filled from the last slot, 7, of the subclass's
     * array.
     */
    @NonNull
    public final android.widget.TextView screenOffCapacityText;
    @NonNull
    public final android.widget.TextView screenOffPercentText;
    @NonNull
    public final android.widget.TextView screenOnCapacityText;
    @NonNull
    public final android.widget.TextView screenOnPercentText;
    @NonNull
    public final android.widget.TextView startTimeText;
    @NonNull
    public final android.widget.TextView totalCapacityText;
    @NonNull
    public final android.widget.TextView totalPercentText;

    protected CustomChangeCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView screenOffCapacityText
        , android.widget.TextView screenOffPercentText
        , android.widget.TextView screenOnCapacityText
        , android.widget.TextView screenOnPercentText
        , android.widget.TextView startTimeText
        , android.widget.TextView totalCapacityText
        , android.widget.TextView totalPercentText
    ) {
        // The parent gets only the observed-field count, which is 0 from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.screenOffCapacityText = screenOffCapacityText;
        this.screenOffPercentText = screenOffPercentText;
        this.screenOnCapacityText = screenOnCapacityText;
        this.screenOnPercentText = screenOnPercentText;
        this.startTimeText = startTimeText;
        this.totalCapacityText = totalCapacityText;
        this.totalPercentText = totalPercentText;
    }
}
