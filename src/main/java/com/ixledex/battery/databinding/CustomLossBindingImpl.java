/*
 * Exposes two TextViews of a LinearLayout-rooted layout, located through a two-entry id table. The
 * public constructor lets mapBindings fill a three-slot array whose slot 0 is the root. The
 * private constructor casts slots 1 and 2 into the superclass fields. mDirtyFlags records whether
 * a rebind is pending; nothing is bound to data, so executeBindings only clears it.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomLossBindingImpl extends CustomLossBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

                /**
                 * The initial -1 makes hasPendingBindings true from construction until
                 * executeBindings first runs.
                 */
                private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout view ids and their binding indexes
        sViewsWithIds.put(2131297416, 1);
        sViewsWithIds.put(2131297415, 2);
    }

    public CustomLossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus indexes 1 and 2 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only zero means nothing pending, so both the initial -1 and the 1 that invalidateAll
            // sets report true.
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
        // Returns false because the constructor registers zero local fields, so no observed object
        // can report a change here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, since the class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    private CustomLossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // lossText comes from slot 2 and lossTitleText from slot 1, so the field order does not
        // follow the id table order.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[1]
            );
        // The root comes from slot 0 of the mapped array; the cast fails if the layout's top view
        // is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

}
