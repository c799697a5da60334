/*
 * Holds eight views of a find page, a FrameLayout, two ImageViews, two LinearLayouts, a
 * RecyclerView and two TextViews, as public final fields set once in the constructor.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the find tab: user or guest header over the feature list.
 */
public abstract class FragmentFiindLayoutBinding extends ViewDataBinding {
    /**
     * In the matching implementation frameLayout is the layout root itself (bindings slot 0), not
     * a child found by id.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageIcon;
    @NonNull
    public final android.widget.ImageView imageTop;
    @NonNull
    public final android.widget.LinearLayout linearBottom;
    @NonNull
    public final android.widget.LinearLayout linearTop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @NonNull
    public final android.widget.TextView textSubtitle;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * Parameters are in alphabetical field order while the lookup slots are not, so the subclass
     * must pick each slot explicitly when calling this constructor.
     */
    protected FragmentFiindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView imageIcon
        , android.widget.ImageView imageTop
        , android.widget.LinearLayout linearBottom
        , android.widget.LinearLayout linearTop
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , android.widget.TextView textSubtitle
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageIcon = imageIcon;
        this.imageTop = imageTop;
        this.linearBottom = linearBottom;
        this.linearTop = linearTop;
        this.recyclerList = recyclerList;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }
}
