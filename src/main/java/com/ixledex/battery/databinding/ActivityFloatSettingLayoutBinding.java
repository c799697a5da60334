/*
 * Holds the four views of the float window settings screen that code can reach, each set once by
 * the subclass constructor.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the float window settings: colour row with its swatch, reset row and percent switch.
 */
public abstract class ActivityFloatSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout colorItem;
    @NonNull
    public final android.view.View colorView;
    @NonNull
    public final com.github.iielse.switchbutton.SwitchView percentSwitch;
    @NonNull
    public final android.widget.LinearLayout resetItem;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
     * because nothing here is observed.
     */
    protected ActivityFloatSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout colorItem
        , android.view.View colorView
        , com.github.iielse.switchbutton.SwitchView percentSwitch
        , android.widget.LinearLayout resetItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorItem = colorItem;
        this.colorView = colorView;
        this.percentSwitch = percentSwitch;
        this.resetItem = resetItem;
    }
}
