/*
 * Public final fields hand one page's eight views to callers. The subclass finds each view by id
 * and passes them in constructor order, which is alphabetical by field name rather than by slot
 * number. The constructor only stores what it is given, so the fields never change after
 * construction.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one chart page: titles, capacity scatter chart, line chart, share and back buttons;
 * the root is the captured layout.
 */
public abstract class ChartChatFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final com.github.mikephil.charting.charts.ScatterChart capacityChart;
    /**
     * Typed as LinearLayout; the subclass fills it from slot 0, the root that mapBindings walks,
     * so it is the view that contains the others.
     */
    @NonNull
    public final android.widget.LinearLayout captureLayout;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final android.widget.TextView shareButton;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView unitText;

    protected ChartChatFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , com.github.mikephil.charting.charts.ScatterChart capacityChart
        , android.widget.LinearLayout captureLayout
        , com.github.mikephil.charting.charts.LineChart lineChart
        , android.widget.TextView shareButton
        , android.widget.TextView tipText
        , android.widget.TextView titleText
        , android.widget.TextView unitText
    ) {
        // Only the count of observed fields goes to the parent; the eight views are kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.capacityChart = capacityChart;
        this.captureLayout = captureLayout;
        this.lineChart = lineChart;
        this.shareButton = shareButton;
        this.tipText = tipText;
        this.titleText = titleText;
        this.unitText = unitText;
    }
}
