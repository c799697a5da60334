/*
 * Exposes nine child views of a LinearLayout root: an AppBarLayout, a Toolbar, an ImageView and
 * six TextViews, located through the id table in the static block. mapBindings fills a ten-slot
 * array in the public constructor. The private constructor casts the slots in the order the
 * superclass constructor declares its views, which differs from table order. mDirtyFlags is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, always under the
 * object's lock.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

                /**
                 * Starts with all bits set, so a rebind counts as pending until executeBindings
                 * first runs.
                 */
                private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout view ids and their binding indexes
        sViewsWithIds.put(2131296364, 1);
        sViewsWithIds.put(2131297309, 2);
        sViewsWithIds.put(2131296713, 3);
        sViewsWithIds.put(2131296281, 4);
        sViewsWithIds.put(2131297479, 5);
        sViewsWithIds.put(2131297495, 6);
        sViewsWithIds.put(2131297505, 7);
        sViewsWithIds.put(2131297504, 8);
        sViewsWithIds.put(2131297478, 9);
    }

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine table entries plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The lock keeps this clear from interleaving with a concurrent invalidateAll on the same
        // object.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered in the super call, so there is no field change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The first argument is slot 4, not slot 1. Table index 1 is the AppBarLayout, passed
        // second, and index 2 is the Toolbar, passed fourth. Reordering the TextView lines would
        // still compile and cast, yet give the superclass fields the wrong views.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[4]
            ,(com.google.android.material.appbar.AppBarLayout) bindings[1]
            ,(android.widget.ImageView) bindings[3]
            ,(androidx.appcompat.widget.Toolbar) bindings[2]
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after the root tag is set and every field is assigned.
        invalidateAll();
    }

}
