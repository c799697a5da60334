/*
 * Exposes seventeen views of a layout whose root is a ScrollView: two LinearLayouts, a
 * BatteryLayout, an AppCompatSeekBar, seven ShrinkLayouts, the ScrollView itself and five
 * TextViews. Unlike layouts that keep a private root field, the root here is handed to the
 * superclass as one of its views and reached through the inherited scrollView field. mapBindings
 * fills a seventeen-slot array with the root at slot 0, and the private constructor casts each
 * slot in the superclass's argument order. mDirtyFlags tracks pending rebinds, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChargeUiBindingImpl extends FragmentChargeUiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

                /**
                 * Starts at -1, so a rebind is pending from construction until executeBindings
                 * first runs.
                 */
                private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout view ids and their binding indexes
        sViewsWithIds.put(2131296871, 1);
        sViewsWithIds.put(2131297389, 2);
        sViewsWithIds.put(2131297353, 3);
        sViewsWithIds.put(2131296894, 4);
        sViewsWithIds.put(2131296832, 5);
        sViewsWithIds.put(2131297442, 6);
        sViewsWithIds.put(2131297462, 7);
        sViewsWithIds.put(2131297375, 8);
        sViewsWithIds.put(2131296827, 9);
        sViewsWithIds.put(2131297178, 10);
        sViewsWithIds.put(2131297174, 11);
        sViewsWithIds.put(2131297163, 12);
        sViewsWithIds.put(2131297173, 13);
        sViewsWithIds.put(2131297177, 14);
        sViewsWithIds.put(2131297175, 15);
        sViewsWithIds.put(2131297176, 16);
    }

    public FragmentChargeUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: sixteen table entries plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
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
            // Both -1 and 1 count as pending; only the 0 written by executeBindings reports none.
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
        // Returns false because the super call registers zero local fields to observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private FragmentChargeUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The ScrollView from slot 0 is the twelfth argument. The seven ShrinkLayouts take slots
        // 12, 13, 11, 15, 16, 14 and 10 in that order; since they share one type, a swap among
        // them compiles and runs but binds the wrong layouts.
        super(bindingComponent, root, 0
            ,(android.widget.LinearLayout) bindings[9]
            ,(android.widget.LinearLayout) bindings[5]
            ,(com.ixledex.battery.widget.particle.BatteryLayout) bindings[1]
            ,(androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[12]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[13]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[11]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[15]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[16]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[14]
            ,(com.ixledex.battery.widget.ShrinkLayout) bindings[10]
            ,(android.widget.ScrollView) bindings[0]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[7]
            );
        // scrollView is an inherited field filled by the super call from bindings[0], so this line
        // can only run after that call.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Requests the first rebind once the root is tagged and every view is in place.
        invalidateAll();
    }

}
