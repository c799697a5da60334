/*
 * Carries the eight views of an expected-time card, two layout groups, three TextViews and three
 * plain Views, as public final fields that the constructor sets once from its arguments, in
 * parameter order.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of the expected charge time card: the charging group with the target time row,
 * its hint, the two dots and the three texts.
 */
public abstract class CustomExpectTimeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout chargingGroup;
    @NonNull
    public final android.widget.RelativeLayout targetTimeGroup;
    @NonNull
    public final android.widget.TextView currentLevelText;
    @NonNull
    public final android.widget.TextView fullTimeText;
    @NonNull
    public final android.widget.TextView targetTimeText;
    /**
     * targetTimeHint, targetDot and fullDot are typed only as View, so callers get no
     * widget-specific methods on them without a cast.
     */
    @NonNull
    public final android.view.View targetTimeHint;
    @NonNull
    public final android.view.View targetDot;
    @NonNull
    public final android.view.View fullDot;
    protected CustomExpectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout chargingGroup
        , android.widget.RelativeLayout targetTimeGroup
        , android.widget.TextView currentLevelText
        , android.widget.TextView fullTimeText
        , android.widget.TextView targetTimeText
        , android.view.View targetTimeHint
        , android.view.View targetDot
        , android.view.View fullDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargingGroup = chargingGroup;
        this.targetTimeGroup = targetTimeGroup;
        this.currentLevelText = currentLevelText;
        this.fullTimeText = fullTimeText;
        this.targetTimeText = targetTimeText;
        this.targetTimeHint = targetTimeHint;
        this.targetDot = targetDot;
        this.fullDot = fullDot;
    }
}
