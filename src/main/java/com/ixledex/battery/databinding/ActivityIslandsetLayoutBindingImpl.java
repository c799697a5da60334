/*
 * Wires the island settings layout to its thirteen view fields. mapBindings fills a fourteen-slot
 * array, with the centre preview in slot 1 through btnFinish in slot 13. The private constructor
 * reorders those slots into the base class's alphabetical parameter list. Afterwards invalidateAll
 * sets bit 0 and requests a rebind, and executeBindings just clears it because no variable or
 * expression exists.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.R;

public class ActivityIslandsetLayoutBindingImpl  extends com.ixledex.battery.databinding.ActivityIslandsetLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each text sits just before its seek bar in slot order, for example leftText 2 and
        // leftSeekBar 3, then widthText 4 and widthSeekBar 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerView, 1);
        sViewsWithIds.put(R.id.leftText, 2);
        sViewsWithIds.put(R.id.leftSeekBar, 3);
        sViewsWithIds.put(R.id.widthText, 4);
        sViewsWithIds.put(R.id.widthSeekBar, 5);
        sViewsWithIds.put(R.id.heightText, 6);
        sViewsWithIds.put(R.id.heightSeekBar, 7);
        sViewsWithIds.put(R.id.topText, 8);
        sViewsWithIds.put(R.id.topSeekBar, 9);
        sViewsWithIds.put(R.id.btnNotification, 10);
        sViewsWithIds.put(R.id.btnRemove, 11);
        sViewsWithIds.put(R.id.btnFull, 12);
        sViewsWithIds.put(R.id.btnFinish, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIslandsetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus thirteen mapped views at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityIslandsetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the actual view in that slot, otherwise construction throws
        // ClassCastException; bindings[13], for example, becomes btnFinish and so must be a
        // Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.ixledex.battery.mvvm.island.IsLandCenterView) bindings[1]
            , (com.ixledex.battery.widget.CountSeekBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.ixledex.battery.widget.CountSeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ixledex.battery.widget.CountSeekBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.ixledex.battery.widget.CountSeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because every other view here is found by id rather than
        // by a binding tag.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole rebind; hasPendingBindings reports false from here
            // until the next invalidation.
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
