/*
 * Exposes fifteen views of a layout whose root is a NestedScrollView. They include app widgets
 * (RadiusLinearLayout, AnimProgressBar, MaxRecyclerView, SkinMaterialSpinner), a SuperTextView and
 * ten TextViews, all located through the id table in the static block. The public constructor has
 * mapBindings fill a sixteen-slot array with the root in slot 0. The private constructor casts
 * each slot to the type the superclass constructor expects, in the superclass's order. mDirtyFlags
 * is the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBatteryStatisicsLayoutBindingImpl extends FragmentBatteryStatisicsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

                /**
                 * -1 sets every bit, so hasPendingBindings returns true before the first
                 * executeBindings.
                 */
                private long mDirtyFlags = -1;
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout view ids and their binding indexes
        sViewsWithIds.put(2131297456, 1);
        sViewsWithIds.put(2131296830, 2);
        sViewsWithIds.put(2131297351, 3);
        sViewsWithIds.put(2131296868, 4);
        sViewsWithIds.put(2131297400, 5);
        sViewsWithIds.put(2131297391, 6);
        sViewsWithIds.put(2131297366, 7);
        sViewsWithIds.put(2131297367, 8);
        sViewsWithIds.put(2131297365, 9);
        sViewsWithIds.put(2131297380, 10);
        sViewsWithIds.put(2131296882, 11);
        sViewsWithIds.put(2131297458, 12);
        sViewsWithIds.put(2131297453, 13);
        sViewsWithIds.put(2131297442, 14);
        sViewsWithIds.put(2131296881, 15);
    }

    public FragmentBatteryStatisicsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: fifteen table entries plus the root at slot 0. The count must stay one
        // above the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers gives a current view of the flag.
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
            // Any non-zero value marks pending work; requestRebind then schedules executeBindings,
            // which resets it to 0.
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
        // Returns true for any id without storing the value, since no variable fields exist here.
        boolean variableSet = true;
        return variableSet;
    }

    private FragmentBatteryStatisicsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Table order and argument order differ. Index 15 becomes the MaxRecyclerView passed
        // third, and index 1 the SuperTextView passed fourteenth. The TextView slots go in as 3,
        // 9, 7, 8, 10, 6, 5, 14, 13, then 12 last, so swapping two of them compiles and runs but
        // binds the wrong views.
        super(bindingComponent, root, 0
            ,(com.ixledex.battery.widget.RadiusLinearLayout) bindings[2]
            ,(com.ixledex.battery.widget.AnimProgressBar) bindings[4]
            ,(com.ixledex.battery.widget.MaxRecyclerView) bindings[15]
            ,(com.ixledex.battery.widget.SkinMaterialSpinner) bindings[11]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[10]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[14]
            ,(android.widget.TextView) bindings[13]
            ,(com.coorchice.library.SuperTextView) bindings[1]
            ,(android.widget.TextView) bindings[12]
            );
        // The root comes from slot 0 of the mapped array; the cast fails if the layout's top view
        // is not a NestedScrollView.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the requested rebind sees every field assigned and the root tag set.
        invalidateAll();
    }

}
