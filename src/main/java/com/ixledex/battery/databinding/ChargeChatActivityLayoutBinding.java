/*
 * Exposes a screen's pager and a LinearLayout container as final, non-null view references that a
 * subclass resolves and passes into the constructor once.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the chart pager screen: vertical pager and the page dots container.
 */
public abstract class ChargeChatActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected ChargeChatActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // Passes the observed-field count on; the views are then stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.viewPager = viewPager;
    }
}
