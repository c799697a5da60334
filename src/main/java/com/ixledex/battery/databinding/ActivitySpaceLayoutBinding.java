/*
 * Holds the five views of the spaceman layout that callers read directly, the image and the four
 * number texts, as final fields set once by the subclass constructor. No variables are declared,
 * so no data is bound here.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the spaceman screen saver: frame animation and the four numbers.
 */
public abstract class ActivitySpaceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstNumberText;
    @NonNull
    public final android.widget.TextView fourthNumberText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView secondNumberText;
    @NonNull
    public final android.widget.TextView thirdNumberText;

    protected ActivitySpaceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstNumberText
        , android.widget.TextView fourthNumberText
        , android.widget.ImageView imageView
        , android.widget.TextView secondNumberText
        , android.widget.TextView thirdNumberText
    ) {
        // The base class receives the root and the local field count the subclass passes, before
        // the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNumberText = firstNumberText;
        this.fourthNumberText = fourthNumberText;
        this.imageView = imageView;
        this.secondNumberText = secondNumberText;
        this.thirdNumberText = thirdNumberText;
    }
}
