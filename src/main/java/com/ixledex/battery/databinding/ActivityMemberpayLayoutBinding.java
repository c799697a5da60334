/*
 * Exposes the membership screen's seven id-bearing views as final fields, plus two bindable
 * variables, the activity and the user. The abstract setters are implemented by the concrete
 * subclass. Each setter marks the views that the variable affects as dirty and schedules a rebind.
 * The getters only return the stored values and do no work. Fields and variables are independent:
 * callers may set either variable at any time after construction.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the membership screen. Clicks on the expiry text, purchase history and pay button go
 * to the activity variable's onClick; the user variable fills the nickname.
 */
public abstract class ActivityMemberpayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.ImageView backIconView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView textViewOption;
    @NonNull
    public final android.widget.TextView vipButton;
    @Bindable
    protected com.ixledex.battery.mvvm.pay.MemberPayActivity mActivity;
    @Bindable
    protected com.ixledex.battery.bean.LoginBean.UserBean mUser;

    protected ActivityMemberpayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox agreeCheckBox
        , android.widget.ImageView backIconView
        , androidx.recyclerview.widget.RecyclerView firstRecyclerView
        , androidx.recyclerview.widget.RecyclerView secondRecyclerView
        , android.widget.TextView secondTextView
        , android.widget.TextView textViewOption
        , android.widget.TextView vipButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.backIconView = backIconView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.secondTextView = secondTextView;
        this.textViewOption = textViewOption;
        this.vipButton = vipButton;
    }

    /**
     * Null is accepted; the next rebind then gives the three clickable texts a null listener,
     * which removes their clicks.
     */
    public abstract void setActivity(@Nullable com.ixledex.battery.mvvm.pay.MemberPayActivity activity);

    @Nullable
    public com.ixledex.battery.mvvm.pay.MemberPayActivity getActivity() {
        return mActivity;
    }

    /**
     * Null is accepted; the next rebind then sets null text on the nickname view, which leaves it
     * empty.
     */
    public abstract void setUser(@Nullable com.ixledex.battery.bean.LoginBean.UserBean user);

    @Nullable
    public com.ixledex.battery.bean.LoginBean.UserBean getUser() {
        return mUser;
    }
}
