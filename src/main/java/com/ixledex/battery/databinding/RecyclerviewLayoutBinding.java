/*
 * Gives the app list page typed access to its AutoRefreshLayout, LinearLayout and RecyclerView. A
 * concrete subclass passes the three views to the constructor, which stores them in final fields
 * once the ViewDataBinding base is set up.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of an app list page: refreshable list and the empty view.
 */
public abstract class RecyclerviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixledex.battery.widget.AutoRefreshLayout autoRefreshLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The parameter order is autoRefreshLayout, linearLayout, recyclerView, and subclasses must
     * pass the views in that order rather than in their slot order.
     */
    protected RecyclerviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixledex.battery.widget.AutoRefreshLayout autoRefreshLayout
        , android.widget.LinearLayout linearLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoRefreshLayout = autoRefreshLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }
}
