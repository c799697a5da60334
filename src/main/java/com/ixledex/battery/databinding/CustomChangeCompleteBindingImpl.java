/*
 * Binds a LinearLayout root and seven TextViews: the id map below gives each text a slot,
 * mapBindings fills an eight-slot array, and the private constructor passes the slots to the
 * parent in its alphabetical parameter order. The root stays in a private field. No data is bound,
 * so the methods after the constructor only manage one dirty bit under the object lock.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.R;

public class CustomChangeCompleteBindingImpl  extends com.ixledex.battery.databinding.CustomChangeCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is startTimeText; the rest run in pairs, percent then capacity, for total,
        // screen-on and screen-off.
        sViewsWithIds.put(R.id.startTimeText, 1);
        sViewsWithIds.put(R.id.totalPercentText, 2);
        sViewsWithIds.put(R.id.totalCapacityText, 3);
        sViewsWithIds.put(R.id.screenOnPercentText, 4);
        sViewsWithIds.put(R.id.screenOnCapacityText, 5);
        sViewsWithIds.put(R.id.screenOffPercentText, 6);
        sViewsWithIds.put(R.id.screenOffCapacityText, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomChangeCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomChangeCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This order reverses much of the map: screenOffCapacityText takes bindings[7] and
        // screenOffPercentText bindings[6], down to startTimeText at bindings[1], with the totals
        // at 3 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
