/*
 * Binds a ShrinkLayout object to a layout rooted in a LinearLayout. The constructor collects 16
 * views into the superclass fields. Setting the ShrinkLayout variable marks a dirty bit and asks
 * for a rebind. executeBindings then reads and clears the dirty bits under the object lock and
 * attaches one shared ClickListener to rightIcon and rlContent, which passes each click to the
 * ShrinkLayout's onViewClicked. The setters, invalidateAll, hasPendingBindings and executeBindings
 * all share the state in mDirtyFlags.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.R;

public class ShrikLayoutBindingImpl  extends com.ixledex.battery.databinding.ShrikLayoutBinding  {

    /**
     * There are no included sub-layouts, so mapBindings resolves only the views listed below and
     * the tagged ones.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are kept for the root,
        // rlContent and rightIcon, which the constructor reads without an id here, so the ids
        // start at slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionView, 3);
        sViewsWithIds.put(R.id.secondText, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.topContainer, 6);
        sViewsWithIds.put(R.id.firstText, 7);
        sViewsWithIds.put(R.id.switchView, 8);
        sViewsWithIds.put(R.id.thirdText, 9);
        sViewsWithIds.put(R.id.middleContainer, 10);
        sViewsWithIds.put(R.id.frameLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.bottomContainer, 13);
        sViewsWithIds.put(R.id.titleView, 14);
        sViewsWithIds.put(R.id.subtitleView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private ClickListener mShrinkLayoutOnClickAndroidViewViewOnClickListener;

    public ShrikLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each index from 0 to 15 used below.
        // Adding a view to the map needs this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShrikLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the order of the superclass constructor's parameters. A wrong
        // slot index gives a ClassCastException or puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.github.iielse.switchbutton.SwitchView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views that have no id in the
        // map.
        this.rightIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the click listeners are applied even before any variable is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) lies inside the 0x3 mask that executeBindings checks, so a full
                // invalidate reapplies the listeners.
                mDirtyFlags = 0x2L;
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
        // 5 is the only variable id this binding accepts, and it routes to setShrinkLayout. Any
        // other id is reported as not set. A value of the wrong type throws ClassCastException at
        // the cast.
        if (5 == variableId) {
            setShrinkLayout((com.ixledex.battery.widget.ShrinkLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShrinkLayout(@Nullable com.ixledex.battery.widget.ShrinkLayout ShrinkLayout) {
        this.mShrinkLayout = ShrinkLayout;
        synchronized(this) {
            // The flag is set under the lock because executeBindings clears the flags under the
            // same lock, so this change can't be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so this always
        // returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and then resets the flags. A setter that runs during this pass sets
            // fresh bits that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixledex.battery.widget.ShrinkLayout shrinkLayout = mShrinkLayout;
        ClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (shrinkLayout != null) {
                    // One ClickListener is created once, reused across passes and pointed at the
                    // current ShrinkLayout. With a null ShrinkLayout the listener stays null. For
                    // example, setShrinkLayout(x) sets 0x1; 0x1 & 0x3 is nonzero, so both views
                    // get a listener that calls x.onViewClicked.
                    androidViewViewOnClickListener = (((mShrinkLayoutOnClickAndroidViewViewOnClickListener == null) ? (mShrinkLayoutOnClickAndroidViewViewOnClickListener = new ClickListener()) : mShrinkLayoutOnClickAndroidViewViewOnClickListener).setValue(shrinkLayout));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is applied even when it is null, which removes any earlier listener
            // from both views.
            this.rightIcon.setOnClickListener(androidViewViewOnClickListener);
            this.rlContent.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.ixledex.battery.widget.ShrinkLayout value;
        public ClickListener setValue(com.ixledex.battery.widget.ShrinkLayout value) {
            this.value = value;
            // Returns null for a null value, so executeBindings leaves the views without a
            // listener instead of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, which is either rightIcon or rlContent, on to the
            // ShrinkLayout.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shrinkLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
