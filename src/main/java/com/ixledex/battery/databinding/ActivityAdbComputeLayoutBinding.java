/*
 * Gives callers final, non-null references to two SuperTextViews, firstText and secondText, from
 * one layout; the subclass assigns them once through the protected constructor.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

public abstract class ActivityAdbComputeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SuperTextView firstText;
    @NonNull
    public final SuperTextView secondText;
    protected ActivityAdbComputeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperTextView firstText
        , SuperTextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
