/*
 * Exposes seven views of a layout as public final fields that only the constructor assigns. They
 * are three LineCharts and a ScatterChart from the MPAndroidChart library, a RadiusLinearLayout, a
 * SkinMaterialSpinner and a SuperTextView. The constructor passes the binding component, root and
 * local field count to ViewDataBinding before storing the views.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.ixledex.battery.widget.RadiusLinearLayout;
import com.ixledex.battery.widget.SkinMaterialSpinner;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;

public abstract class FragmentBatteryUserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LineChart electricChart;

  @NonNull
  public final LineChart levelChart;

  @NonNull
  public final RadiusLinearLayout radiusLinearLayout;

  @NonNull
  public final ScatterChart capacityChart;

  @NonNull
  public final SkinMaterialSpinner recordSpinner;

  @NonNull
  public final LineChart tempChart;

  @NonNull
  public final SuperTextView recordTitle;

  /**
   * Arguments are positional and three share the LineChart type. A subclass that swaps
   * electricChart, levelChart or tempChart still compiles, yet each field would then hold a
   * different chart than its name suggests.
   */
  protected FragmentBatteryUserLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart electricChart, LineChart levelChart,
      RadiusLinearLayout radiusLinearLayout, ScatterChart capacityChart,
      SkinMaterialSpinner recordSpinner, LineChart tempChart, SuperTextView recordTitle) {
    // Must be the first statement; the final fields can be assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.electricChart = electricChart;
    this.levelChart = levelChart;
    this.radiusLinearLayout = radiusLinearLayout;
    this.capacityChart = capacityChart;
    this.recordSpinner = recordSpinner;
    this.tempChart = tempChart;
    this.recordTitle = recordTitle;
  }
}
