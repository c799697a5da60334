package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.widget.ShrinkLayout;

/**
 * Exposes six ShrinkLayout items; the fields are final and are set only through the constructor.
 */
public abstract class FragmentDischargeBinding extends ViewDataBinding {
  @NonNull
  public final ShrinkLayout secondItem;

  @NonNull
  public final ShrinkLayout sixthItem;

  @NonNull
  public final ShrinkLayout firstItem;

  @NonNull
  public final ShrinkLayout fourthItem;

  @NonNull
  public final ShrinkLayout fifthItem;

  @NonNull
  public final ShrinkLayout thirdItem;

  /**
   * The parameters are stored in declaration order; the subclass supplies the slot behind each
   * one.
   */
  protected FragmentDischargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShrinkLayout secondItem, ShrinkLayout sixthItem, ShrinkLayout firstItem,
      ShrinkLayout fourthItem, ShrinkLayout fifthItem, ShrinkLayout thirdItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondItem = secondItem;
    this.sixthItem = sixthItem;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.thirdItem = thirdItem;
  }
}
