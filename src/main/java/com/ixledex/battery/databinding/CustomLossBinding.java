/*
 * Holds two TextViews of a layout as public final fields that only the constructor assigns, and
 * passes the remaining arguments on to ViewDataBinding.
 */
package com.ixledex.battery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomLossBinding extends ViewDataBinding {
  @NonNull
  public final TextView lossText;

  @NonNull
  public final TextView lossTitleText;

  /**
   * Both views are TextViews, so a subclass that swaps the two arguments still compiles but fills
   * the wrong fields.
   */
  protected CustomLossBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lossText, TextView lossTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lossText = lossText;
    this.lossTitleText = lossTitleText;
  }
}
