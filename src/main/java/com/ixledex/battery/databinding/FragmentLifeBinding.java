/*
 * Exposes fourteen views of a battery life page as public final fields: a health progress bar and
 * capacity TextViews, a charge selection row with a spinner, a scatter chart and three line charts
 * from the MPAndroidChart library, a date spinner, a RecyclerView and a chart toggle TextView. The
 * constructor stores each argument once in its like-named field after passing the root and local
 * field count to ViewDataBinding.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the battery life page: health, charge record spinner, the four charts and the
 * one-percent list.
 */
public abstract class FragmentLifeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnChartShow;
    @NonNull
    public final android.widget.LinearLayout chargeSelectLayout;
    /**
     * chartCharge is the only ScatterChart; the other three charts are LineCharts sharing one
     * type, so argument order alone tells level, power and temperature apart.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.ScatterChart chartCharge;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartLevel;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartPower;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartTemp;
    @NonNull
    public final com.ixledex.battery.widget.AnimProgressBar progressHealth;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOnePercent;
    /**
     * The two spinners also share a type, so swapping the spinnerCharge and spinnerDate arguments
     * would compile unnoticed.
     */
    @NonNull
    public final com.ixledex.battery.widget.SkinMaterialSpinner spinnerCharge;
    @NonNull
    public final com.ixledex.battery.widget.SkinMaterialSpinner spinnerDate;
    @NonNull
    public final android.widget.TextView tvActualCapacity;
    @NonNull
    public final android.widget.TextView tvCapacity;
    @NonNull
    public final android.widget.TextView tvCapacityDetail;
    @NonNull
    public final android.widget.TextView tvHealthPercent;

    /**
     * Parameters run in alphabetical order of field name, unlike the id lookup order, so the
     * subclass chooses each bindings slot by hand.
     */
    protected FragmentLifeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnChartShow
        , android.widget.LinearLayout chargeSelectLayout
        , com.github.mikephil.charting.charts.ScatterChart chartCharge
        , com.github.mikephil.charting.charts.LineChart chartLevel
        , com.github.mikephil.charting.charts.LineChart chartPower
        , com.github.mikephil.charting.charts.LineChart chartTemp
        , com.ixledex.battery.widget.AnimProgressBar progressHealth
        , androidx.recyclerview.widget.RecyclerView rvOnePercent
        , com.ixledex.battery.widget.SkinMaterialSpinner spinnerCharge
        , com.ixledex.battery.widget.SkinMaterialSpinner spinnerDate
        , android.widget.TextView tvActualCapacity
        , android.widget.TextView tvCapacity
        , android.widget.TextView tvCapacityDetail
        , android.widget.TextView tvHealthPercent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChartShow = btnChartShow;
        this.chargeSelectLayout = chargeSelectLayout;
        this.chartCharge = chartCharge;
        this.chartLevel = chartLevel;
        this.chartPower = chartPower;
        this.chartTemp = chartTemp;
        this.progressHealth = progressHealth;
        this.rvOnePercent = rvOnePercent;
        this.spinnerCharge = spinnerCharge;
        this.spinnerDate = spinnerDate;
        this.tvActualCapacity = tvActualCapacity;
        this.tvCapacity = tvCapacity;
        this.tvCapacityDetail = tvCapacityDetail;
        this.tvHealthPercent = tvHealthPercent;
    }
}
