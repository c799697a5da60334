package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.ixledex.battery.widget.RadiusLinearLayout;
import com.ixledex.battery.widget.SkinMaterialSpinner;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;

/**
 * Exposes the charts, the spinner and the text views of the user layout as final fields that are
 * fixed at construction.
 */
public abstract class FragmentBatteryUserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LineChart firstLineChart;

  @NonNull
  public final LineChart secondLineChart;

  @NonNull
  public final RadiusLinearLayout radiusLinearLayout;

  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final SkinMaterialSpinner materialSpinner;

  @NonNull
  public final LineChart thirdLineChart;

  @NonNull
  public final SuperTextView superTextView;

  /**
   * Each argument is stored as given, with no null check, even though the fields are marked
   * NonNull.
   */
  protected FragmentBatteryUserLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart firstLineChart, LineChart secondLineChart,
      RadiusLinearLayout radiusLinearLayout, ScatterChart scatterChart,
      SkinMaterialSpinner materialSpinner, LineChart thirdLineChart, SuperTextView superTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLineChart = firstLineChart;
    this.secondLineChart = secondLineChart;
    this.radiusLinearLayout = radiusLinearLayout;
    this.scatterChart = scatterChart;
    this.materialSpinner = materialSpinner;
    this.thirdLineChart = thirdLineChart;
    this.superTextView = superTextView;
  }
}
