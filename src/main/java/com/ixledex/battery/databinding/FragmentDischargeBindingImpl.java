/*
 * Exposes six ShrinkLayouts of a NestedScrollView-rooted layout, found through the id table in the
 * static block. The public constructor has mapBindings fill a seven-slot array with the root at
 * slot 0, and the private constructor passes slots 1 to 6 to the superclass in its own argument
 * order. mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDischargeBindingImpl extends FragmentDischargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

                /**
                 * -1 sets every bit, so a rebind counts as pending until the first
                 * executeBindings.
                 */
                private long mDirtyFlags = -1;
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout view ids and their binding indexes
        sViewsWithIds.put(2131297185, 1);
        sViewsWithIds.put(2131297183, 2);
        sViewsWithIds.put(2131297188, 3);
        sViewsWithIds.put(2131297186, 4);
        sViewsWithIds.put(2131297187, 5);
        sViewsWithIds.put(2131297184, 6);
    }

    public FragmentDischargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six table entries plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the rebind, since no view takes data from a variable.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any variable id and keeps nothing, as there are no variable fields.
        return variableSet;
    }

    private FragmentDischargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // appsLayout comes from slot 1 and usageLayout from slot 2, although they are passed third
        // and first.
        super(bindingComponent, root, 0
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[2]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[6]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[1]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[4]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[5]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[3]
            );
        // Beyond the slots the existing note names, cpuLayout takes slot 6, chargeLayout slot 4,
        // averageLayout slot 5 and standbyLayout slot 3. The root itself is cast from slot 0 and
        // fails if the top view is not a NestedScrollView.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the requested rebind sees every field assigned and the root tagged.
        invalidateAll();
    }

}
