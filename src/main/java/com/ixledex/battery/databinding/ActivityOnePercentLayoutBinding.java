/*
 * Exposes the one-percent screen's list and its spinner as final fields, filled by the subclass
 * from the bindings array at construction. No variables are declared, so the binding never updates
 * either view.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the one-percent list: date spinner and list.
 */
public abstract class ActivityOnePercentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.ixledex.battery.widget.SkinMaterialSpinner spinner;

    protected ActivityOnePercentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.ixledex.battery.widget.SkinMaterialSpinner spinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
}
