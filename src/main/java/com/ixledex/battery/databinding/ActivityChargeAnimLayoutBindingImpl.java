/*
 * Binds a layout with a LinearLayout root and six id-tagged views, with no variables. The public
 * constructor asks mapBindings for a seven-slot array. The private constructor casts the slots
 * into the superclass fields, clears the root's tag, attaches this binding to the root and calls
 * invalidateAll. The requested rebind runs executeBindings, which only resets the dirty flag, so
 * hasPendingBindings turns false afterward.
 */
package com.ixledex.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.R;

public class ActivityChargeAnimLayoutBindingImpl extends ActivityChargeAnimLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots come from this table: first_list 1, statusText 2, third_list 3, topText 4,
        // refresh_layout 5, second_list 6; slot 0 is the root.
        sViewsWithIds.put(R.id.first_list, 1);
        sViewsWithIds.put(R.id.statusText, 2);
        sViewsWithIds.put(R.id.third_list, 3);
        sViewsWithIds.put(R.id.topText, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.second_list, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityChargeAnimLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the root plus six mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChargeAnimLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the superclass parameters: slot 4 goes first as topText, then slot 1
        // as firstList, slot 6 as secondList, slot 5 as refreshLayout, slot 3 as thirdList and
        // slot 2 as statusText.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ixledex.battery.widget.AutoRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
