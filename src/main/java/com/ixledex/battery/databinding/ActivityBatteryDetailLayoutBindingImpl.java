/*
 * Binds the battery detail layout: fifteen id-tagged views plus the LinearLayout root, with no
 * variables or expressions. The public constructor has mapBindings fill a sixteen-slot array. The
 * private constructor casts each slot to its view type and passes them to the superclass
 * constructor. It then tags the root with this binding and requests a first rebind, and the dirty
 * flag records only whether that rebind is still pending.
 */
package com.ixledex.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.R;

public class ActivityBatteryDetailLayoutBindingImpl extends ActivityBatteryDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 follow the order of this table, and slot 0 is the root view.
        sViewsWithIds.put(R.id.toolbar_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.save_view, 5);
        sViewsWithIds.put(R.id.present_text, 6);
        sViewsWithIds.put(R.id.get_text, 7);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.time_text, 9);
        sViewsWithIds.put(R.id.ele_text, 10);
        sViewsWithIds.put(R.id.health_text, 11);
        sViewsWithIds.put(R.id.volt_text, 12);
        sViewsWithIds.put(R.id.temp_text, 13);
        sViewsWithIds.put(R.id.tech_text, 14);
        sViewsWithIds.put(R.id.view10, 15);
    }
    private long mDirtyFlags = -1L;

    public ActivityBatteryDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 is the array length: one slot for the root and one for each id above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 15
        // (view10) is cast to QMUIButton and passed first, slot 1 (toolbar_view) becomes the
        // ScrollView, and slot 2 (toolbar) becomes the last TextView. A slot whose view is not the
        // cast type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag so that only the binding attached by setRootTag stays on it.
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
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
