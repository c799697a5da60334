/*
 * Gives callers direct, non-null references to a list view and a text view from one layout, so no
 * view lookups are needed; the subclass fills both fields once at construction.
 */
package com.ixledex.battery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AcitivityPayBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    /**
     * Both views are final and assigned only here, so they cannot change after the binding is
     * built.
     */
    protected AcitivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
