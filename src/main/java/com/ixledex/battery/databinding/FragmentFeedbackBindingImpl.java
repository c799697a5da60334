/*
 * Exposes seven views of a LinearLayout-rooted layout, found through the id table in the static
 * block. The public constructor has mapBindings fill an eight-slot array with the root at slot 0,
 * and the private constructor casts each slot to the type the superclass constructor expects.
 * mDirtyFlags marks whether a rebind is pending. It is read and written only under the object's
 * lock, and executeBindings just clears it because nothing is bound to data.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

                /**
                 * The initial -1 keeps hasPendingBindings true until executeBindings first runs.
                 */
                private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout view ids and their binding indexes
        sViewsWithIds.put(2131296903, 1);
        sViewsWithIds.put(2131296808, 2);
        sViewsWithIds.put(2131297235, 3);
        sViewsWithIds.put(2131297123, 4);
        sViewsWithIds.put(2131296746, 5);
        sViewsWithIds.put(2131296560, 6);
        sViewsWithIds.put(2131296425, 7);
    }

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven table entries plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending work until the rebind that requestRebind schedules
            // resets it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields are registered, so nothing can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments run in reverse of table order for several slots. The SuperTextView from index
        // 7 goes first, and the TitleBar from index 1 goes fifth. A cast fails with
        // ClassCastException if a layout view at that id has another type.
        super(bindingComponent, root, 0
            ,(com.coorchice.library.SuperTextView) bindings[7]
            ,(android.widget.EditText) bindings[6]
            ,(android.widget.ImageView) bindings[5]
            ,(android.widget.LinearLayout) bindings[2]
            ,(com.ixledex.battery.widget.TitleBar) bindings[1]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[4]
            ,(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // The root comes from slot 0; the cast fails if the layout's top view is not a
        // LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind after the root is tagged and all fields are set.
        invalidateAll();
    }

}
