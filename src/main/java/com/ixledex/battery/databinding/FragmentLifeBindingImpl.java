/*
 * Binds a page whose root is a NestedScrollView holding fourteen id-tagged views and passes them,
 * cast to their widget types, to FragmentLifeBinding. Construction maps the tree once via
 * mapBindings, keeps the root as mboundView0 after clearing its tag, attaches the binding to the
 * root and sets the dirty bit to request a first rebind. There are no variables or observed
 * fields, so that bit is the only state and a rebind merely resets it under the lock.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.R;

public class FragmentLifeBindingImpl  extends com.ixledex.battery.databinding.FragmentLifeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of these puts, 1 to 14; slot 0 is the root.
        sViewsWithIds.put(R.id.progressHealth, 1);
        sViewsWithIds.put(R.id.tvHealthPercent, 2);
        sViewsWithIds.put(R.id.tvCapacity, 3);
        sViewsWithIds.put(R.id.tvActualCapacity, 4);
        sViewsWithIds.put(R.id.tvCapacityDetail, 5);
        sViewsWithIds.put(R.id.chargeSelectLayout, 6);
        sViewsWithIds.put(R.id.spinnerCharge, 7);
        sViewsWithIds.put(R.id.chartCharge, 8);
        sViewsWithIds.put(R.id.chartPower, 9);
        sViewsWithIds.put(R.id.chartLevel, 10);
        sViewsWithIds.put(R.id.chartTemp, 11);
        sViewsWithIds.put(R.id.btnChartShow, 12);
        sViewsWithIds.put(R.id.spinnerDate, 13);
        sViewsWithIds.put(R.id.rvOnePercent, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentLifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 sizes the array: the root plus fourteen mapped ids; it must grow with every id added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's alphabetical parameters: btnChartShow, mapped to
        // 12, is passed first, and chartLevel (10) comes before chartPower (9).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[8]
            , (com.github.mikephil.charting.charts.LineChart) bindings[10]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (com.ixledex.battery.widget.AnimProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.ixledex.battery.widget.SkinMaterialSpinner) bindings[7]
            , (com.ixledex.battery.widget.SkinMaterialSpinner) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to NestedScrollView, so a layout with another root type fails here with
        // a ClassCastException.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and cleared in one locked step, so a concurrent invalidateAll either
        // lands before the reset or sets the bit again after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
