/*
 * Declares the abstract binding for a screen of seventeen views: two ImageViews, four
 * LinearLayouts and eleven TextViews. A subclass constructor passes each view in, already found in
 * the inflated tree, and the fields then stay fixed for the binding's life. Two bindable
 * variables, a MineActivity and an UnLockBean, are held in protected fields. Writing them is left
 * to the subclass's setters, while the getters here only read back what was set.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the "mine" screen. The back view calls the activity variable's back and the rows call
 * its onViewClicked; the unlock variable holds the unlock quota.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
    /**
     * Public final references let callers reach views without findViewById. Each is non-null once
     * the constructor has run.
     */
    @NonNull
    public final android.widget.ImageView imageBottom;
    @NonNull
    public final android.widget.ImageView imageTop;
    @NonNull
    public final android.widget.LinearLayout linearFirst;
    @NonNull
    public final android.widget.LinearLayout linearFourth;
    @NonNull
    public final android.widget.LinearLayout linearSecond;
    @NonNull
    public final android.widget.TextView moreAbout;
    @NonNull
    public final android.widget.TextView moreFeedback;
    @NonNull
    public final android.widget.TextView moreScore;
    @NonNull
    public final android.widget.TextView moreSetting;
    @NonNull
    public final android.widget.TextView moreShare;
    @NonNull
    public final android.widget.TextView moreTheme;
    /**
     * moreVip is a LinearLayout, unlike the TextView rows sharing its prefix, so code that handles
     * all more* fields alike must not cast it to TextView.
     */
    @NonNull
    public final android.widget.LinearLayout moreVip;
    @NonNull
    public final android.widget.TextView textFifth;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textFourth;
    @NonNull
    public final android.widget.TextView textSixth;
    @NonNull
    public final android.widget.TextView textThird;
    @Bindable
    protected com.ixledex.battery.mvp.activity.MineActivity mActivity;
    /**
     * Null until setUnlock runs, so any reader must handle that case.
     */
    @Bindable
    protected com.ixledex.battery.bean.UnLockBean mUnlock;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The view parameters are
     * alphabetical by field name and positional, so a subclass must pass views in exactly this
     * order.
     */
    protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageBottom
        , android.widget.ImageView imageTop
        , android.widget.LinearLayout linearFirst
        , android.widget.LinearLayout linearFourth
        , android.widget.LinearLayout linearSecond
        , android.widget.TextView moreAbout
        , android.widget.TextView moreFeedback
        , android.widget.TextView moreScore
        , android.widget.TextView moreSetting
        , android.widget.TextView moreShare
        , android.widget.TextView moreTheme
        , android.widget.LinearLayout moreVip
        , android.widget.TextView textFifth
        , android.widget.TextView textFirst
        , android.widget.TextView textFourth
        , android.widget.TextView textSixth
        , android.widget.TextView textThird
    ) {
        // The base constructor runs first, so every view field is still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBottom = imageBottom;
        this.imageTop = imageTop;
        this.linearFirst = linearFirst;
        this.linearFourth = linearFourth;
        this.linearSecond = linearSecond;
        this.moreAbout = moreAbout;
        this.moreFeedback = moreFeedback;
        this.moreScore = moreScore;
        this.moreSetting = moreSetting;
        this.moreShare = moreShare;
        this.moreTheme = moreTheme;
        this.moreVip = moreVip;
        this.textFifth = textFifth;
        this.textFirst = textFirst;
        this.textFourth = textFourth;
        this.textSixth = textSixth;
        this.textThird = textThird;
    }

    /**
     * Abstract, so the subclass both stores the value and decides which views need rebinding.
     */
    public abstract void setActivity(@Nullable com.ixledex.battery.mvp.activity.MineActivity activity);

    /**
     * Returns the last value given to setActivity, or null if none was given.
     */
    @Nullable
    public com.ixledex.battery.mvp.activity.MineActivity getActivity() {
        return mActivity;
    }

    public abstract void setUnlock(@Nullable com.ixledex.battery.bean.UnLockBean unlock);

    /**
     * Returns the last value given to setUnlock, or null if none was given.
     */
    @Nullable
    public com.ixledex.battery.bean.UnLockBean getUnlock() {
        return mUnlock;
    }
}
