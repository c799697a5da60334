/*
 * Holds five views of a local list page, two Buttons, a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout, as public final fields set once by the constructor.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the local tones page: scan buttons, then the refreshable list.
 */
public abstract class FragmentLocalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonFirst;
    @NonNull
    public final android.widget.Button buttonSecond;
    @NonNull
    public final android.widget.LinearLayout linearContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    /**
     * swipeRefresh is the AndroidX pull-to-refresh container; its listener and refreshing state
     * are set by callers, not here.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Values are stored as given, after the root and local field count reach ViewDataBinding.
     */
    protected FragmentLocalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonFirst
        , android.widget.Button buttonSecond
        , android.widget.LinearLayout linearContent
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.linearContent = linearContent;
        this.recyclerList = recyclerList;
        this.swipeRefresh = swipeRefresh;
    }
}
