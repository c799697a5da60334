/*
 * Gives callers three TextViews as public final, non-null fields; the subclass finds them by id
 * and passes them once through the constructor, in alphabetical order.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Content of the capacity card: design and estimated capacity and the tip button.
 */
public abstract class CustomCaptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView capacityText;
    @NonNull
    public final android.widget.TextView estimatedCapacityText;
    @NonNull
    public final android.widget.TextView tipButton;

    protected CustomCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView capacityText
        , android.widget.TextView estimatedCapacityText
        , android.widget.TextView tipButton
    ) {
        // Passes the observed-field count up; this class adds only the stored views.
        super(_bindingComponent, _root, _localFieldCount);
        this.capacityText = capacityText;
        this.estimatedCapacityText = estimatedCapacityText;
        this.tipButton = tipButton;
    }
}
