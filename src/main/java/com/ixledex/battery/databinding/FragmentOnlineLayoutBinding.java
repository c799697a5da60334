/*
 * Keeps final references to a RecyclerView and a SwipeRefreshLayout, set once by the constructor
 * from views a subclass has already located. No variables are declared.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the online tones page: refreshable list.
 */
public abstract class FragmentOnlineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    /**
     * In the layout bound by FragmentOnlineLayoutBindingImpl, this is the root view itself.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    protected FragmentOnlineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.swipeRefresh = swipeRefresh;
    }
}
