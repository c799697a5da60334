/*
 * Turns the activity and user variables into view state for the membership screen. Each setter
 * stores its value, sets its dirty bit under a lock, notifies observers and requests a rebind.
 * executeBindings later takes all the bits at once and applies only the groups they touch: one
 * shared click listener on three text views, and the user's nickname on an unnamed text view. The
 * bits are 0x1 for the activity, 0x2 for the user and 0x4 for a full invalidation. Each group
 * therefore tests its own bit together with 0x4.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.BR;
import com.ixledex.battery.R;

public class ActivityMemberpayLayoutBindingImpl  extends com.ixledex.battery.databinding.ActivityMemberpayLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only four views are looked up by id. Slots 1 to 4 (the nickname text and the three
        // clickable texts) are found by their layout tags instead, which is why the constructor
        // clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_icon_view, 5);
        sViewsWithIds.put(R.id.first_recycler_view, 6);
        sViewsWithIds.put(R.id.second_recycler_view, 7);
        sViewsWithIds.put(R.id.agree_check_box, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityMemberpayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 4 are the tagged views, and 5 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMemberpayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The three clickable texts arrive through the base constructor, so their tags are cleared
        // through the inherited fields rather than through local ones.
        this.secondTextView.setTag(null);
        this.textViewOption.setTag(null);
        this.vipButton.setTag(null);
        setRootTag(root);
        // Sets only 0x4. That bit overlaps both masks 0x5 and 0x6, so the first pass fills the
        // listeners and the nickname together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Routes a value by its BR id. An id this layout does not declare returns false and leaves
        // the binding unchanged. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.ixledex.battery.mvvm.pay.MemberPayActivity) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.ixledex.battery.bean.LoginBean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.ixledex.battery.mvvm.pay.MemberPayActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR keeps bits set by earlier setters whose pass has not run yet. So setting both
            // variables before one rebind makes that pass apply both groups.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about the activity change before the scheduled rebind
        // runs.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setUser(@Nullable com.ixledex.battery.bean.LoginBean.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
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
        // Copies both variables into locals so one pass works on a single pair of values, even if
        // a setter runs during the pass.
        com.ixledex.battery.mvvm.pay.MemberPayActivity activity = mActivity;
        com.ixledex.battery.bean.LoginBean.UserBean user = mUser;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        java.lang.String userUserNickname = null;

        // Example: after only setUser, the flags are 0x2. 0x2 & 0x5 is 0, so the listeners are
        // left as they were. 0x2 & 0x6 is nonzero, so the nickname is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A single OnClickListenerImpl is created on first use and then reused, with
                // setValue pointing it at the current activity. When activity is null, the local
                // stays null, and the three views below receive a null listener.
                if (activity != null) {
                    // activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.secondTextView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.textViewOption.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.vipButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null user, the local stays null and the nickname view is given null text.
                if (user != null) {
                    // read user.getUser_nickname()
                    userUserNickname = user.getUser_nickname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userUserNickname);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. It is replaced on each pass whose flags
         * overlap 0x5.
         */
        private com.ixledex.battery.mvvm.pay.MemberPayActivity value;
        public OnClickListenerImpl setValue(com.ixledex.battery.mvvm.pay.MemberPayActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener instead of one
            // whose value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the activity's onClick(View). The same handler
            // therefore receives clicks from all three views.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
