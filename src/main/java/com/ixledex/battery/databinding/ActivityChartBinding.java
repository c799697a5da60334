/*
 * Gives the live chart screen typed access to its four LineChart views and the titles, labels and
 * rows around them. Every field is final and is set once through the protected constructor by a
 * generated subclass.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the live chart screen: title bar, the current, speed, voltage and temperature
 * charts with their titles and the rows shown or hidden by charge state.
 */
public abstract class ActivityChartBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.TextView leftTitle;
    /**
     * llGone and llGoneLeft are plain containers; screen code can change their visibility only
     * through these fields.
     */
    @NonNull
    public final android.widget.LinearLayout llGone;
    @NonNull
    public final android.widget.LinearLayout llGoneLeft;
    @NonNull
    public final android.widget.LinearLayout llTem;
    @NonNull
    public final android.widget.LinearLayout llVoltage;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart ratio;
    @NonNull
    public final android.widget.TextView rightTitle;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart tem;
    @NonNull
    public final com.ixledex.battery.widget.TitleBar toolBar;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tvCalculation;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart voltage;

    /**
     * Four parameters share the LineChart type, and several share TextView or LinearLayout, so a
     * subclass that passed them out of order would compile yet attach the wrong chart or row to
     * each field.
     */
    protected ActivityChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart
        , android.widget.TextView leftTitle
        , android.widget.LinearLayout llGone
        , android.widget.LinearLayout llGoneLeft
        , android.widget.LinearLayout llTem
        , android.widget.LinearLayout llVoltage
        , com.github.mikephil.charting.charts.LineChart ratio
        , android.widget.TextView rightTitle
        , com.github.mikephil.charting.charts.LineChart tem
        , com.ixledex.battery.widget.TitleBar toolBar
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tvCalculation
        , com.github.mikephil.charting.charts.LineChart voltage
    ) {
        // The base class takes the root view and the binding component first; each field below is
        // then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.leftTitle = leftTitle;
        this.llGone = llGone;
        this.llGoneLeft = llGoneLeft;
        this.llTem = llTem;
        this.llVoltage = llVoltage;
        this.ratio = ratio;
        this.rightTitle = rightTitle;
        this.tem = tem;
        this.toolBar = toolBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCalculation = tvCalculation;
        this.voltage = voltage;
    }
}
