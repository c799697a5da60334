/*
 * Holds typed references to the eight views of the manager screen so callers reach them without
 * lookups by id. The concrete subclass finds the views, casts them and passes them to the
 * protected constructor, which stores each in a final public field. The base ViewDataBinding keeps
 * the root view and runs the rebind cycle. No variables are declared here, so the binding itself
 * never writes into these views.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the app manager: toolbar, tabs and pager (top layout) and the service state
 * panel (bottom layout).
 */
public abstract class ActivityManagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.coorchice.library.SuperTextView superTextView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final com.ixledex.battery.widget.NoScrollViewPager viewPager;

    /**
     * Each argument must already be a view of the stated type, because the fields are final and
     * set only here. The subclass casts entries of its bindings array into this parameter order,
     * which is not the order of their slots.
     */
    protected ActivityManagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLayout
        , android.widget.ProgressBar progressBar
        , com.coorchice.library.SuperTextView superTextView
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.LinearLayout topLayout
        , com.ixledex.battery.widget.NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.superTextView = superTextView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.viewPager = viewPager;
    }
}
