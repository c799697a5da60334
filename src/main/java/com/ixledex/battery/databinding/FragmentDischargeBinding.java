/*
 * Holds six ShrinkLayout views as public final fields that only the constructor assigns, passing
 * the binding component, root and local field count to ViewDataBinding first.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.widget.ShrinkLayout;

public abstract class FragmentDischargeBinding extends ViewDataBinding {
  @NonNull
  public final ShrinkLayout usageLayout;

  @NonNull
  public final ShrinkLayout cpuLayout;

  @NonNull
  public final ShrinkLayout appsLayout;

  @NonNull
  public final ShrinkLayout chargeLayout;

  @NonNull
  public final ShrinkLayout averageLayout;

  @NonNull
  public final ShrinkLayout standbyLayout;

  /**
   * All six parameters share one type, so the compiler cannot catch a subclass passing them in the
   * wrong order; the names are the only guide to which view each field holds.
   */
  protected FragmentDischargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShrinkLayout usageLayout, ShrinkLayout cpuLayout, ShrinkLayout appsLayout,
      ShrinkLayout chargeLayout, ShrinkLayout averageLayout, ShrinkLayout standbyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usageLayout = usageLayout;
    this.cpuLayout = cpuLayout;
    this.appsLayout = appsLayout;
    this.chargeLayout = chargeLayout;
    this.averageLayout = averageLayout;
    this.standbyLayout = standbyLayout;
  }
}
