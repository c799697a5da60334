/*
 * Gives the flip clock screen typed access to its three flip layouts, each final and set once
 * through the protected constructor by a generated subclass.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the flip clock screen saver: hour, minute and second flip layouts.
 */
public abstract class ActivityClockLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixledex.battery.mvvm.screen.widget.FlipLayout flipLayoutFirst;
    @NonNull
    public final com.ixledex.battery.mvvm.screen.widget.FlipLayout flipLayoutSecond;
    @NonNull
    public final com.ixledex.battery.mvvm.screen.widget.FlipLayout flipLayoutThird;

    /**
     * A subclass must pass the first, second and third flip layouts in that order; all three share
     * one type, so a swap would compile but would show the digits in the wrong place.
     */
    protected ActivityClockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixledex.battery.mvvm.screen.widget.FlipLayout flipLayoutFirst
        , com.ixledex.battery.mvvm.screen.widget.FlipLayout flipLayoutSecond
        , com.ixledex.battery.mvvm.screen.widget.FlipLayout flipLayoutThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipLayoutFirst = flipLayoutFirst;
        this.flipLayoutSecond = flipLayoutSecond;
        this.flipLayoutThird = flipLayoutThird;
    }
}
