/*
 * Binds the custom video setting layout and routes clicks on three of its views to the activity
 * variable. setActivity, reached directly or through setVariable, stores the activity, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock
 * and, if any is set, attaches one shared listener to the clear, back and custom views. Bit 0
 * marks the activity as changed and bit 1 marks a full invalidation, so either one reinstalls the
 * listener.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.BR;
import com.ixledex.battery.R;

public class ActivityCustomVideoSettingLayoutBindingImpl  extends com.ixledex.battery.databinding.ActivityCustomVideoSettingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without click bindings are found by id, in slots 4 to 6; the clickable views
        // sit in slots 1 to 3 and are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.flashView, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityCustomVideoSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCustomVideoSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.ixledex.battery.widget.ChargingFlashView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixledex.battery.widget.video.VideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find these views, now that the binding holds them in
        // fields.
        this.clearBtn.setTag(null);
        this.btnBack.setTag(null);
        this.customBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone means the whole layout is stale; executeBindings tests it together
                // with bit 0 through the mask 0x3.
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
        // Any other id returns false to tell the caller this layout has no such variable; a value
        // of the wrong type fails at the cast.
        if (BR.activity == variableId) {
            setActivity((com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding itself are notified before the rebind is requested.
        notifyPropertyChanged(BR.activity);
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
            // Clearing the flags inside the lock means a setActivity arriving during this rebind
            // sets a fresh bit and is picked up by the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity activity = mActivity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and reused across rebinds; with a null
                // activity the local stays null, so the three setOnClickListener calls below
                // remove click handling from those views.
                if (activity != null) {
                    // activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.clearBtn.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.customBtn.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity value;
        public OnClickListenerImpl setValue(com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity value) {
            this.value = value;
            // Returns null for a null value so a caller never installs a listener whose onClick
            // would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
