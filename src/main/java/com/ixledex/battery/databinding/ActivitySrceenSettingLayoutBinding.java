/*
 * Exposes the picker layout's RecyclerView and TextView as final fields, assigned once in the
 * constructor, for callers to fill themselves; no data variables are declared.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the screen saver picker: permission hint and grid.
 */
public abstract class ActivitySrceenSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;

    protected ActivitySrceenSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView
    ) {
        // The superclass keeps the root and the local field count before the two views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
