/*
 * Typed access to the settings page: two SwitchViews, four TextView rows, the thirdItem
 * LinearLayout and a bindable SettingFragment. The subclass passes the seven views to the
 * constructor and implements setFragment, which fills mFragment for its rebind to read.
 * getFragment returns that field, so it is null until a fragment is set.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the settings page: two switches and the rows whose clicks go to the fragment
 * variable's onClick.
 */
public abstract class SettingFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.github.iielse.switchbutton.SwitchView firstSwitch;
    @NonNull
    public final com.github.iielse.switchbutton.SwitchView secondSwitch;
    @NonNull
    public final android.widget.TextView settingAutostart;
    @NonNull
    public final android.widget.TextView settingBackground;
    @NonNull
    public final android.widget.TextView settingBattery;
    @NonNull
    public final android.widget.TextView settingRomGuide;
    @NonNull
    public final android.widget.LinearLayout thirdItem;
    @Bindable
    protected com.ixledex.battery.mvp.fragment.SettingFragment mFragment;

    protected SettingFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.iielse.switchbutton.SwitchView firstSwitch
        , com.github.iielse.switchbutton.SwitchView secondSwitch
        , android.widget.TextView settingAutostart
        , android.widget.TextView settingBackground
        , android.widget.TextView settingBattery
        , android.widget.TextView settingRomGuide
        , android.widget.LinearLayout thirdItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.settingAutostart = settingAutostart;
        this.settingBackground = settingBackground;
        this.settingBattery = settingBattery;
        this.settingRomGuide = settingRomGuide;
        this.thirdItem = thirdItem;
    }

    /**
     * The subclass's version also marks the binding dirty and requests a rebind, so the new
     * fragment's click handler reaches the rows.
     */
    public abstract void setFragment(@Nullable com.ixledex.battery.mvp.fragment.SettingFragment fragment);

    @Nullable
    public com.ixledex.battery.mvp.fragment.SettingFragment getFragment() {
        return mFragment;
    }
}
