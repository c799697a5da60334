/*
 * Exposes eight child views of a layout whose root is a LinearLayout, each found through the id
 * table in the static block. The public constructor has mapBindings walk the root view and fill a
 * nine-slot array. Slot 0 holds the root and slots 1 to 8 hold the listed views. The private
 * constructor casts each slot and passes it to the superclass. The only state is mDirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under the
 * object's lock; no variables or observable fields are bound, so a rebind changes no view.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomExpectTimeBindingImpl extends CustomExpectTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

                /**
                 * Starts at -1, so every bit is set and hasPendingBindings reports true until the
                 * first executeBindings clears it.
                 */
                private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout view ids and their binding indexes
        sViewsWithIds.put(2131297347, 1);
        sViewsWithIds.put(2131296807, 2);
        sViewsWithIds.put(2131297108, 3);
        sViewsWithIds.put(2131297560, 4);
        sViewsWithIds.put(2131297349, 5);
        sViewsWithIds.put(2131297557, 6);
        sViewsWithIds.put(2131297561, 7);
        sViewsWithIds.put(2131297348, 8);
    }

    public CustomExpectTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: eight table entries plus slot 0 for the root. It must stay one
        // above the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here, because no data is bound to any view.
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
            // Any non-zero value counts as pending, so 1 is enough for hasPendingBindings to
            // report true until executeBindings runs.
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
        return variableSet;
    }

    private CustomExpectTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the table's order. For example,
        // the view the table maps to index 1 lands in bindings[1] and is passed third as a
        // TextView. A cast fails with ClassCastException if the view at that id has another type.
        super(bindingComponent, root, 0
            ,(android.widget.LinearLayout) bindings[2]
            ,(android.widget.RelativeLayout) bindings[3]
            ,(android.widget.TextView) bindings[1]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[5]
            ,(android.view.View) bindings[6]
            ,(android.view.View) bindings[4]
            ,(android.view.View) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first requested rebind finds the binding already attached
        // to its root.
        invalidateAll();
    }

}
