/*
 * Binds the user center layout and its single user variable. The tree scan fills six slots: root
 * 0, the nickname text 1, and 2 to 5 for the views handed to the parent. The nickname text has no
 * id entry, so the scan places it by its binding tag. setUser, or setVariable with BR.user, stores
 * the user, raises flag 0x1 and queues a pass; invalidateAll raises 0x2. executeBindings then
 * reads the nickname from the user and writes it to text view 1 whenever either flag is set.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.BR;
import com.ixledex.battery.R;

public class ActivityUserCenterLayoutBindingImpl  extends com.ixledex.battery.databinding.ActivityUserCenterLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at 2 because slot 1 is the nickname text, which is not mapped by id.
        sViewsWithIds.put(R.id.memberLayout, 2);
        sViewsWithIds.put(R.id.memberStatusText, 3);
        sViewsWithIds.put(R.id.logoutButton, 4);
        sViewsWithIds.put(R.id.cancelAccountButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityUserCenterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserCenterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-values flag; on its own it passes the 0x3 mask in
                // executeBindings, so the nickname is refreshed even if setUser was never called.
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
        // Only BR.user is accepted, and the cast throws ClassCastException if another type is
        // passed for it. Any other id returns false.
        if (BR.user == variableId) {
            setUser((com.ixledex.battery.bean.LoginBean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.ixledex.battery.bean.LoginBean.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; a plain assignment would drop it.
            mDirtyFlags |= 0x1L;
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
        com.ixledex.battery.bean.LoginBean.UserBean user = mUser;
        java.lang.String userUserNickname = null;

        // Mask 0x3 covers both flags. For example, after only setUser the flags are 0x1, and 0x1 &
        // 0x3 = 0x1, so the nickname is read and set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves the nickname null, so the text view is cleared rather than
                // left with old text.
                if (user != null) {
                    // read user.getUser_nickname()
                    userUserNickname = user.getUser_nickname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userUserNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
