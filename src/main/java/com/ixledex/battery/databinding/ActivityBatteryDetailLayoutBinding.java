/*
 * Gives the charge record detail screen typed access to its views. The final fields are filled
 * once through the protected constructor by a generated subclass, so callers never look views up
 * by id and no field changes for the life of the binding.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of the charge record detail screen: share button, chart card and chart, top bar,
 * the root and scroll view (captured for sharing) and the ten texts.
 */
public abstract class ActivityBatteryDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIButton shareButton;
    @NonNull
    public final androidx.cardview.widget.CardView chartLayout;
    @NonNull
    public final android.widget.FrameLayout topBar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final android.widget.TextView lossText;
    @NonNull
    public final android.widget.TextView speedText;
    @NonNull
    public final android.widget.TextView electricText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView pctText;
    @NonNull
    public final android.widget.TextView capacityText;
    @NonNull
    public final android.widget.TextView costText;
    @NonNull
    public final android.widget.TextView chartTitle;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Views arrive in parameter order. Ten parameters share the TextView type, so a subclass that
     * passed two of them swapped would still compile but would put the wrong text in each field.
     * _localFieldCount tells the base class how many observable fields it tracks.
     */
    protected ActivityBatteryDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.layout.QMUIButton shareButton
        , androidx.cardview.widget.CardView chartLayout
        , android.widget.FrameLayout topBar
        , android.widget.LinearLayout rootLayout
        , android.widget.ScrollView scrollView
        , com.github.mikephil.charting.charts.LineChart lineChart
        , android.widget.TextView lossText
        , android.widget.TextView speedText
        , android.widget.TextView electricText
        , android.widget.TextView totalText
        , android.widget.TextView pctText
        , android.widget.TextView capacityText
        , android.widget.TextView costText
        , android.widget.TextView chartTitle
        , android.widget.TextView timeText
        , android.widget.TextView titleText
    ) {
        // The base class stores the root view and the binding component before the final fields
        // are assigned, each exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.chartLayout = chartLayout;
        this.topBar = topBar;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.lineChart = lineChart;
        this.lossText = lossText;
        this.speedText = speedText;
        this.electricText = electricText;
        this.totalText = totalText;
        this.pctText = pctText;
        this.capacityText = capacityText;
        this.costText = costText;
        this.chartTitle = chartTitle;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
