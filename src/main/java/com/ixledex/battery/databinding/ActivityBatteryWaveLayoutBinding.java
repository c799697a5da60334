/*
 * Gives callers one final, non-null reference to the BatteryWaveLayout in its layout; the subclass
 * supplies it once through the protected constructor.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBatteryWaveLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixledex.battery.mvvm.screen.widget.particle.BatteryWaveLayout waveLayout;
    protected ActivityBatteryWaveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixledex.battery.mvvm.screen.widget.particle.BatteryWaveLayout waveLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.waveLayout = waveLayout;
    }
}
