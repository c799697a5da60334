package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the reward screen; the layout binds no views.
 */
public abstract class ActivityRewardLayoutBinding extends ViewDataBinding {

    /**
     * No views are exposed, so only the root and the field count are passed.
     */
    protected ActivityRewardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
