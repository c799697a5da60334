/*
 * Typed access to the views of shrik_layout plus its bindable ShrinkLayout variable, with static
 * factories that create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.shrik_layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind attaches a binding to a view already inflated from
 * that layout. The constructor stores the fifteen views in final fields, and setShrinkLayout is
 * left abstract for the concrete subclass.
 */
package com.ixledex.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.github.iielse.switchbutton.SwitchView;
import com.ixledex.battery.R;
import com.ixledex.battery.widget.ShrinkLayout;

/**
 * Binding of shrik_layout, the card of ShrinkLayout; its variable is the ShrinkLayout that takes
 * the header and help-icon clicks.
 */
public abstract class ShrikLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final SuperTextView titleView;

  @NonNull
  public final SuperTextView subtitleView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final SuperTextView actionView;

  @Bindable
  protected ShrinkLayout mShrinkLayout;

  /**
   * The views arrive by position, and several share a type: three LinearLayouts, three TextViews
   * and three SuperTextViews. A subclass passing them in the wrong order compiles but binds the
   * wrong views.
   */
  protected ShrikLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView leftIcon, ImageView rightIcon,
      LinearLayout bottomContainer, LinearLayout middleContainer, LinearLayout topContainer,
      RecyclerView recyclerView, RelativeLayout rlContent, SwitchView switchView,
      SuperTextView titleView, SuperTextView subtitleView, TextView thirdText,
      TextView secondText, TextView firstText, SuperTextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bottomContainer = bottomContainer;
    this.middleContainer = middleContainer;
    this.topContainer = topContainer;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.switchView = switchView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.thirdText = thirdText;
    this.secondText = secondText;
    this.firstText = firstText;
    this.actionView = actionView;
  }

  public abstract void setShrinkLayout(@Nullable ShrinkLayout ShrinkLayout);

  /**
   * Returns whatever mShrinkLayout holds, which is null until the subclass sets it.
   */
  @Nullable
  public ShrinkLayout getShrinkLayout() {
    return mShrinkLayout;
  }

  @NonNull
  public static ShrikLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ShrikLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShrikLayoutBinding>inflateInternal(inflater, R.layout.shrik_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShrikLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes in the XML
    // have no parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShrikLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShrikLayoutBinding>inflateInternal(inflater, R.layout.shrik_layout, null, false, component);
  }

  public static ShrikLayoutBinding bind(@NonNull View view) {
    // Uses the default component, the same one the component-less inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShrikLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a shrik_layout inflation; the base result is cast to this type.
    return (ShrikLayoutBinding)bind(component, view, R.layout.shrik_layout);
  }
}
