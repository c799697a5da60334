/*
 * Holds final, non-null references to six views of one layout: a SuperTextView at the top, three
 * RecyclerViews, an AutoRefreshLayout and a status TextView. The protected constructor takes them
 * in that order and assigns each once, so the subclass must pass the views in parameter order. No
 * bindable variables are declared, so these fields are the whole interface.
 */
package com.ixledex.battery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChargeAnimLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.coorchice.library.SuperTextView topText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;
    @NonNull
    public final com.ixledex.battery.widget.AutoRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thirdList;
    @NonNull
    public final TextView statusText;
    protected ActivityChargeAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.coorchice.library.SuperTextView topText
        , androidx.recyclerview.widget.RecyclerView firstList
        , androidx.recyclerview.widget.RecyclerView secondList
        , com.ixledex.battery.widget.AutoRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView thirdList
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topText = topText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.refreshLayout = refreshLayout;
        this.thirdList = thirdList;
        this.statusText = statusText;
    }
}
