/*
 * Declares the user center binding: four views exposed as final fields for callers to wire up,
 * plus the bindable user variable. The subclass writes that user's nickname into a text view that
 * is not exposed. setUser is abstract so the subclass can mark the binding dirty; getUser returns
 * the stored value, which is null until one is set.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the user center: the user variable fills the nickname; member row, logout and
 * account cancel buttons.
 */
public abstract class ActivityUserCenterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelAccountButton;
    @NonNull
    public final android.widget.Button logoutButton;
    @NonNull
    public final android.widget.LinearLayout memberLayout;
    @NonNull
    public final android.widget.TextView memberStatusText;
    /**
     * Protected so the subclass setter can write it; it is read back through getUser.
     */
    @Bindable
    protected com.ixledex.battery.bean.LoginBean.UserBean mUser;

    protected ActivityUserCenterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelAccountButton
        , android.widget.Button logoutButton
        , android.widget.LinearLayout memberLayout
        , android.widget.TextView memberStatusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelAccountButton = cancelAccountButton;
        this.logoutButton = logoutButton;
        this.memberLayout = memberLayout;
        this.memberStatusText = memberStatusText;
    }

    public abstract void setUser(@Nullable com.ixledex.battery.bean.LoginBean.UserBean user);

    @Nullable
    public com.ixledex.battery.bean.LoginBean.UserBean getUser() {
        // Returns the last value set, which may be null.
        return mUser;
    }
}
