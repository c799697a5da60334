/*
 * Gives the more-animations screen typed access to its refresh layout, grid and title bar. The
 * final fields are filled once through the protected constructor by a generated subclass.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the "more animations" screen: title bar, refresh layout and grid.
 */
public abstract class ActivityChargingAnimMoreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixledex.battery.widget.AutoRefreshLayout autoRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.ixledex.battery.widget.TitleBar titleBar;

    /**
     * A subclass must pass the views in field order: refresh layout, then grid, then title bar.
     */
    protected ActivityChargingAnimMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixledex.battery.widget.AutoRefreshLayout autoRefreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.ixledex.battery.widget.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoRefreshLayout = autoRefreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
