/*
 * Holds final, non-null references to an image view and two RadiusLinearLayout containers, left
 * and right, from one layout. The protected constructor, which the subclass calls, sets all three
 * once in parameter order.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBootLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.ixledex.battery.widget.RadiusLinearLayout leftLayout;
    @NonNull
    public final com.ixledex.battery.widget.RadiusLinearLayout rightLayout;
    protected ActivityBootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.ixledex.battery.widget.RadiusLinearLayout leftLayout
        , com.ixledex.battery.widget.RadiusLinearLayout rightLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
