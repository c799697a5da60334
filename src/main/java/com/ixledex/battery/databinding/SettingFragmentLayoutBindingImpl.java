/*
 * Binds the settings layout so its four TextView rows forward clicks to the SettingFragment
 * variable. setFragment, or setVariable with BR.fragment, stores the fragment and sets dirty bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings takes the flags and wraps the fragment in
 * one reused OnClickListenerImpl. It puts that listener on all four rows, or clears their
 * listeners when the fragment is null.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.BR;
import com.ixledex.battery.R;

public class SettingFragmentLayoutBindingImpl  extends com.ixledex.battery.databinding.SettingFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are the clickable rows and have no entries here; the ids listed take slots
        // 5 to 7.
        sViewsWithIds.put(R.id.firstSwitch, 5);
        sViewsWithIds.put(R.id.secondSwitch, 6);
        sViewsWithIds.put(R.id.thirdItem, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public SettingFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the four rows and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: background 1, battery 2, autostart 3, rom guide
        // 4, the switches 5 and 6, thirdItem 7.
        super(bindingComponent, root, 0
            , (com.github.iielse.switchbutton.SwitchView) bindings[5]
            , (com.github.iielse.switchbutton.SwitchView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingBackground.setTag(null);
        this.settingBattery.setTag(null);
        this.settingAutostart.setTag(null);
        this.settingRomGuide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable; it forces a full rebind, since executeBindings
                // tests the mask 0x3.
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
        // Only BR.fragment is accepted and other ids return false; a value of another type fails
        // the cast with ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.ixledex.battery.mvp.fragment.SettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.ixledex.battery.mvp.fragment.SettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR-ing keeps any pending invalidateAll bit; for example, right after construction
            // the flags are 0x2 and become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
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
        // Reading the field once keeps all four rows on the same fragment even if setFragment runs
        // meanwhile; that call sets the flag again for another pass.
        com.ixledex.battery.mvp.fragment.SettingFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null, so the rows below have their click
                // listeners removed.
                if (fragment != null) {
                    // fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.settingBackground.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.settingBattery.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.settingAutostart.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.settingRomGuide.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixledex.battery.mvp.fragment.SettingFragment value;
        public OnClickListenerImpl setValue(com.ixledex.battery.mvp.fragment.SettingFragment value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row through; all four rows share this one instance.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
