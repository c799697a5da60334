/*
 * Exposes the fifteen views of a battery statistics page as public final fields. Most are
 * TextViews; the rest are app widgets (a RadiusLinearLayout, an AnimProgressBar, a
 * MaxRecyclerView, a SkinMaterialSpinner) and a SuperTextView title. The constructor copies each
 * argument into its like-named field once and passes the root and the local field count up to
 * ViewDataBinding, so the views stay fixed for the binding's life.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of the battery statistics page: the summary card with the health progress and
 * figures, the one-percent list with its date spinner, titles and chart entry.
 */
public abstract class FragmentBatteryStatisicsLayoutBinding extends ViewDataBinding {
    /**
     * The project's own widget types are kept as declared so callers reach them without casting.
     */
    @NonNull
    public final com.ixledex.battery.widget.RadiusLinearLayout summaryLayout;
    @NonNull
    public final com.ixledex.battery.widget.AnimProgressBar healthProgress;
    @NonNull
    public final com.ixledex.battery.widget.MaxRecyclerView onePercentList;
    @NonNull
    public final com.ixledex.battery.widget.SkinMaterialSpinner dateSpinner;
    /**
     * Ten TextViews sit in a row of the parameter list; since they share a type, a reordered
     * argument would compile and silently swap texts.
     */
    @NonNull
    public final android.widget.TextView capacityText;
    @NonNull
    public final android.widget.TextView chargedCapacityText;
    @NonNull
    public final android.widget.TextView chargeCountText;
    @NonNull
    public final android.widget.TextView chargePercentText;
    @NonNull
    public final android.widget.TextView dataTipText;
    @NonNull
    public final android.widget.TextView measuredCapacityText;
    @NonNull
    public final android.widget.TextView healthText;
    @NonNull
    public final android.widget.TextView listTipText;
    @NonNull
    public final android.widget.TextView listTitleText;
    @NonNull
    public final com.coorchice.library.SuperTextView summaryTitle;
    @NonNull
    public final android.widget.TextView chartEntry;
    /**
     * Arguments are neither checked nor copied; each field holds the same view object the caller
     * passed.
     */
    protected FragmentBatteryStatisicsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixledex.battery.widget.RadiusLinearLayout summaryLayout
        , com.ixledex.battery.widget.AnimProgressBar healthProgress
        , com.ixledex.battery.widget.MaxRecyclerView onePercentList
        , com.ixledex.battery.widget.SkinMaterialSpinner dateSpinner
        , android.widget.TextView capacityText
        , android.widget.TextView chargedCapacityText
        , android.widget.TextView chargeCountText
        , android.widget.TextView chargePercentText
        , android.widget.TextView dataTipText
        , android.widget.TextView measuredCapacityText
        , android.widget.TextView healthText
        , android.widget.TextView listTipText
        , android.widget.TextView listTitleText
        , com.coorchice.library.SuperTextView summaryTitle
        , android.widget.TextView chartEntry
    ) {
        // The super call comes first, as Java requires, so ViewDataBinding is set up before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryLayout = summaryLayout;
        this.healthProgress = healthProgress;
        this.onePercentList = onePercentList;
        this.dateSpinner = dateSpinner;
        this.capacityText = capacityText;
        this.chargedCapacityText = chargedCapacityText;
        this.chargeCountText = chargeCountText;
        this.chargePercentText = chargePercentText;
        this.dataTipText = dataTipText;
        this.measuredCapacityText = measuredCapacityText;
        this.healthText = healthText;
        this.listTipText = listTipText;
        this.listTitleText = listTitleText;
        this.summaryTitle = summaryTitle;
        this.chartEntry = chartEntry;
    }
}
