/*
 * Wires the views' clicks to a MineActivity. Setting the activity flags a rebind, and the next
 * executeBindings gives one cached listener to the back image and one shared listener to ten rows.
 * Each listener forwards the tapped view to the activity. Dirty bits link the setters to the
 * rebind pass: 0x1 for activity, 0x2 for unlock, 0x4 for a full invalidate. The field starts at
 * all ones and is reset by the constructor's invalidateAll. Only bits within 0x5 lead to any view
 * change, so unlock is stored but alters no view.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.BR;
import com.ixledex.battery.R;

public class FragmentMoreBindingImpl  extends com.ixledex.battery.databinding.FragmentMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 12 to 18. Slots 0 to 11 come from the
        // binding tags on the root, the back image and the ten clickable rows, which gives the 19
        // entries passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textFirst, 12);
        sViewsWithIds.put(R.id.imageBottom, 13);
        sViewsWithIds.put(R.id.textFifth, 14);
        sViewsWithIds.put(R.id.textThird, 15);
        sViewsWithIds.put(R.id.textFourth, 16);
        sViewsWithIds.put(R.id.imageTop, 17);
        sViewsWithIds.put(R.id.textSixth, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, with no public field. It only receives the back listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mActivityBackAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on first need and then reused on every later pass, pointed at
     * the current activity.
     */
    private OnClickListenerImpl1 mActivityOnViewClickedAndroidViewViewOnClickListener;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class's alphabetical parameters, not slot order. For example,
        // imageBottom is 13, linearFirst 2 and moreVip 5. Any change to the layout's ids or tags
        // must keep each index and type in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared, so those marker strings are not left
        // behind as view tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.linearFirst.setTag(null);
        this.linearFourth.setTag(null);
        this.linearSecond.setTag(null);
        this.moreVip.setTag(null);
        this.moreTheme.setTag(null);
        this.moreSetting.setTag(null);
        this.moreAbout.setTag(null);
        this.moreFeedback.setTag(null);
        this.moreScore.setTag(null);
        this.moreShare.setTag(null);
        // setRootTag stores this binding on the root for DataBindingUtil.getBinding. invalidateAll
        // then sets 0x4, so the first pass assigns listeners, which are null if no activity is set
        // yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. 0x4 alone still passes the 0x5 test,
                // so listeners are rebound.
                mDirtyFlags = 0x4L;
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
        // Dispatches on generated BR ids. A value of the wrong type throws ClassCastException at
        // the cast, and an unknown id stores nothing and returns false.
        if (BR.activity == variableId) {
            setActivity((com.ixledex.battery.mvp.activity.MineActivity) variable);
        }
        else if (BR.unlock == variableId) {
            setUnlock((com.ixledex.battery.bean.UnLockBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.ixledex.battery.mvp.activity.MineActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps bits already pending. After setUnlock then setActivity the flags are 0x3,
            // and 0x3 & 0x5 = 0x1, so the listeners are still rebound.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn the activity property changed. requestRebind then
        // schedules the pass instead of running it at once.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setUnlock(@Nullable com.ixledex.battery.bean.UnLockBean Unlock) {
        this.mUnlock = Unlock;
        synchronized(this) {
            // 0x2 lies outside the 0x5 mask. A pass caused only by setUnlock sees 0x2 & 0x5 = 0
            // and leaves every view unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.unlock);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the base got 0, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter running after this point sets its bit
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both listeners bind the same activity even if setActivity
        // runs meanwhile.
        com.ixledex.battery.mvp.activity.MineActivity activity = mActivity;
        OnClickListenerImpl activityBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 activityOnViewClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null activity both locals stay null, so the block below clears every
                // click listener. After setActivity(null) neither the back image nor the rows
                // respond.
                if (activity != null) {
                    // activity::back
                    activityBackAndroidViewViewOnClickListener = (((mActivityBackAndroidViewViewOnClickListener == null) ? (mActivityBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityBackAndroidViewViewOnClickListener).setValue(activity));
                    // activity::onViewClicked
                    activityOnViewClickedAndroidViewViewOnClickListener = (((mActivityOnViewClickedAndroidViewViewOnClickListener == null) ? (mActivityOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityOnViewClickedAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(activityBackAndroidViewViewOnClickListener);
            // All ten rows share one listener, so onViewClicked gets the tapped view and must tell
            // rows apart by it.
            this.linearFirst.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.linearFourth.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.linearSecond.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.moreVip.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.moreTheme.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.moreSetting.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.moreAbout.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.moreFeedback.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.moreScore.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
            this.moreShare.setOnClickListener(activityOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixledex.battery.mvp.activity.MineActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener.
         * The same instance is reused on the next pass.
         */
        public OnClickListenerImpl setValue(com.ixledex.battery.mvp.activity.MineActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while attached, and the listener is attached only after setValue got a
            // non-null activity.
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixledex.battery.mvp.activity.MineActivity value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but for the onViewClicked listener.
         */
        public OnClickListenerImpl1 setValue(com.ixledex.battery.mvp.activity.MineActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The passed view is the only thing that identifies which row was pressed.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): unlock
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
