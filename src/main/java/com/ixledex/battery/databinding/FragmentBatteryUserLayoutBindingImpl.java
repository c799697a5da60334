/*
 * Exposes seven views of a NestedScrollView-rooted layout: three line charts, a scatter chart, a
 * spinner, a SuperTextView and a RadiusLinearLayout, found through the id table in the static
 * block. The public constructor has mapBindings fill an eight-slot array with the root at slot 0.
 * The private constructor casts each slot into the superclass constructor's argument order.
 * mDirtyFlags marks whether a rebind is pending and is read and written only under the object's
 * lock.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBatteryUserLayoutBindingImpl extends FragmentBatteryUserLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

                /**
                 * The initial -1 keeps a rebind pending until executeBindings runs for the first
                 * time.
                 */
                private long mDirtyFlags = -1;
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout view ids and their binding indexes
        sViewsWithIds.put(2131296900, 1);
        sViewsWithIds.put(2131296830, 2);
        sViewsWithIds.put(2131297456, 3);
        sViewsWithIds.put(2131296539, 4);
        sViewsWithIds.put(2131296782, 5);
        sViewsWithIds.put(2131297261, 6);
        sViewsWithIds.put(2131296892, 7);
    }

    public FragmentBatteryUserLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven table entries plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No data is bound, so resetting the flag is the whole rebind.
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
            // Setting a non-zero flag before requestRebind keeps hasPendingBindings true until the
            // scheduled executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, because the super call registers zero of them.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private FragmentBatteryUserLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 4, 5 and 6 are all LineCharts and go to electricChart, levelChart and tempChart as
        // the first, second and sixth arguments. A mix-up among them would pass every cast
        // unnoticed. Table index 1 is the spinner, passed fifth.
        super(bindingComponent, root, 0
            ,(com.github.mikephil.charting.charts.LineChart) bindings[4]
            ,(com.github.mikephil.charting.charts.LineChart) bindings[5]
            ,(com.ixledex.battery.widget.RadiusLinearLayout) bindings[2]
            ,(com.github.mikephil.charting.charts.ScatterChart) bindings[7]
            ,(com.ixledex.battery.widget.SkinMaterialSpinner) bindings[1]
            ,(com.github.mikephil.charting.charts.LineChart) bindings[6]
            ,(com.coorchice.library.SuperTextView) bindings[3]
            );
        // The root comes from slot 0; the cast fails if the layout's top view is not a
        // NestedScrollView.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
