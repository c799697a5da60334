/*
 * Gives the landscape chart screen typed access to its back button and chart, which are set once
 * by a generated subclass.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the landscape one-day level chart with its back button.
 */
public abstract class ActivityChartshowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    /**
     * A subclass passes the back button first and the chart second.
     */
    protected ActivityChartshowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backBtn
        , com.github.mikephil.charting.charts.LineChart chart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.chart = chart;
    }
}
