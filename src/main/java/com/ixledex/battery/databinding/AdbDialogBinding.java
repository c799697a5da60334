package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the adb dialog; the layout binds no views.
 */
public abstract class AdbDialogBinding extends ViewDataBinding {

    /**
     * No views are exposed, so only the root and field count reach ViewDataBinding.
     */
    protected AdbDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
