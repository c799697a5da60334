/*
 * Binds a layout whose LinearLayout root holds a battery view, a progress layout and two text
 * views, with no variables. mapBindings gathers the views into a five-slot array using the id
 * table. The private constructor casts each slot into the inherited fields, and the first rebind
 * only clears the dirty flag.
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

public class ActivityCbatteryLayoutBindingImpl extends ActivityCbatteryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.battery_view, 1);
        sViewsWithIds.put(R.id.progress_layout, 2);
        // title_text takes slot 3 and value_text slot 4. The constructor passes these slots as
        // firstText and secondText, so the field names differ from these ids.
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.value_text, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityCbatteryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 slots: the root plus four id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCbatteryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order match: slots 1 to 4 fill batteryView,
        // progressLayout, firstText and secondText.
        super(bindingComponent, root, 0
            , (com.ixledex.battery.mvvm.screen.widget.CBatteryView) bindings[1]
            , (com.ixledex.battery.widget.progress.ProgressLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit, instead of clearing the flags, keeps hasPendingBindings true
                // until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the views stay as the layout inflated them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
