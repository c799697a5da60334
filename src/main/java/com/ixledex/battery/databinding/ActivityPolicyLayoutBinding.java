/*
 * Keeps typed references to the policy screen's title bar, its two row layouts and their texts,
 * and two SuperTextView widgets, all as final fields set by the subclass constructor. The binding
 * carries no variables, so it pushes no values into these views itself.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the power policy screen: title bar, mode and delay rows (clicks go to the activity's
 * onClick through android:onClick) and the add and delete buttons.
 */
public abstract class ActivityPolicyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.coorchice.library.SuperTextView firstSuperText;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final com.coorchice.library.SuperTextView secondSuperText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final com.ixledex.battery.widget.TitleBar titleBar;

    /**
     * The parameter order differs from the subclass's slot order. For example, firstSuperText
     * comes first here but sits in slot 7, so the subclass must pass bindings[7] in this position.
     */
    protected ActivityPolicyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.coorchice.library.SuperTextView firstSuperText
        , android.widget.LinearLayout secondLayout
        , com.coorchice.library.SuperTextView secondSuperText
        , android.widget.TextView secondText
        , android.widget.LinearLayout thirdLayout
        , android.widget.TextView thirdText
        , com.ixledex.battery.widget.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSuperText = firstSuperText;
        this.secondLayout = secondLayout;
        this.secondSuperText = secondSuperText;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.titleBar = titleBar;
    }
}
