/*
 * Exposes the pairing dialog's port TextInputLayout as a final field. A static factory inflates
 * adb_pair_dialog into a binding with no parent, attachment off, and the default component from
 * DataBindingUtil.
 */
package com.ixledex.battery.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.R;

/**
 * Binding of the wireless pairing dialog: the port input.
 */
public abstract class AdbPairDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout port;

    protected AdbPairDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout port
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.port = port;
    }

    /**
     * Inflates adb_pair_dialog without a parent, with the default binding component.
     */
    @NonNull
    public static AdbPairDialogBinding inflateWithDefaultComponent(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the caller must attach the root view itself,
        // and no parent's layout params are applied to it.
        return ViewDataBinding.<AdbPairDialogBinding>inflateInternal(inflater, R.layout.adb_pair_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
