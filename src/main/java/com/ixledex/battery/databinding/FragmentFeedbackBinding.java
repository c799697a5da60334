/*
 * Holds seven views of a layout as public final fields that only the constructor assigns: a
 * SuperTextView, an EditText, an ImageView, a LinearLayout, a TitleBar, a RecyclerView and a
 * SwipeRefreshLayout. Each has a different type, so a subclass that passes two in the wrong order
 * fails to compile rather than silently swapping them. The constructor hands the binding
 * component, root and local field count to ViewDataBinding before storing the views.
 */
package com.ixledex.battery.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.coorchice.library.SuperTextView;
import com.ixledex.battery.widget.TitleBar;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order is part of the contract: a subclass must pass the views in exactly this
   * sequence.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView superTextView, EditText editText, ImageView imageView,
      LinearLayout linearLayout, TitleBar titleBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // Must come first; only afterwards can the final view fields be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.superTextView = superTextView;
    this.editText = editText;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
