/*
 * Exposes seventeen views of a charge page as public final fields: two LinearLayout rows, a
 * particle BatteryLayout, a seek bar, seven ShrinkLayout cards, a ScrollView and five TextViews.
 * The constructor only stores what it is given, so all view lookup happens before it runs, and the
 * fields never change afterwards. Passing the root and local field count to ViewDataBinding comes
 * first, before any assignment.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of the charge page: music tips and status rows, battery animation, target level
 * seek bar, the seven cards, the root scroll view and the five texts.
 */
public abstract class FragmentChargeUiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout musicTips;
    @NonNull
    public final android.widget.LinearLayout statusLayout;
    @NonNull
    public final com.ixledex.battery.widget.particle.BatteryLayout batteryLayout;
    /**
     * progressSeekBar uses the AppCompat seek bar type, so its range and change listener come from
     * the standard SeekBar API.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar progressSeekBar;
    /**
     * The seven cards share the ShrinkLayout type; the constructor's argument order alone maps
     * each to speed, complete, expected time, caption, loss, battery use and statue.
     */
    @NonNull
    public final com.ixledex.battery.widget.ShrinkLayout speedCard;
    @NonNull
    public final com.ixledex.battery.widget.ShrinkLayout completeCard;
    @NonNull
    public final com.ixledex.battery.widget.ShrinkLayout expectTimeCard;
    @NonNull
    public final com.ixledex.battery.widget.ShrinkLayout captionCard;
    @NonNull
    public final com.ixledex.battery.widget.ShrinkLayout lossCard;
    @NonNull
    public final com.ixledex.battery.widget.ShrinkLayout batteryUseCard;
    @NonNull
    public final com.ixledex.battery.widget.ShrinkLayout statueCard;
    /**
     * scrollView is the only scrolling container held here, so code that reads or resets the
     * page's scroll position goes through it.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * The five TextViews are also one type, so argument order decides which text each field shows.
     */
    @NonNull
    public final android.widget.TextView targetLevelTitle;
    @NonNull
    public final android.widget.TextView chargeTipText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView chargeStatusText;
    @NonNull
    public final android.widget.TextView powerText;
    protected FragmentChargeUiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout musicTips
        , android.widget.LinearLayout statusLayout
        , com.ixledex.battery.widget.particle.BatteryLayout batteryLayout
        , androidx.appcompat.widget.AppCompatSeekBar progressSeekBar
        , com.ixledex.battery.widget.ShrinkLayout speedCard
        , com.ixledex.battery.widget.ShrinkLayout completeCard
        , com.ixledex.battery.widget.ShrinkLayout expectTimeCard
        , com.ixledex.battery.widget.ShrinkLayout captionCard
        , com.ixledex.battery.widget.ShrinkLayout lossCard
        , com.ixledex.battery.widget.ShrinkLayout batteryUseCard
        , com.ixledex.battery.widget.ShrinkLayout statueCard
        , android.widget.ScrollView scrollView
        , android.widget.TextView targetLevelTitle
        , android.widget.TextView chargeTipText
        , android.widget.TextView levelText
        , android.widget.TextView chargeStatusText
        , android.widget.TextView powerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicTips = musicTips;
        this.statusLayout = statusLayout;
        this.batteryLayout = batteryLayout;
        this.progressSeekBar = progressSeekBar;
        this.speedCard = speedCard;
        this.completeCard = completeCard;
        this.expectTimeCard = expectTimeCard;
        this.captionCard = captionCard;
        this.lossCard = lossCard;
        this.batteryUseCard = batteryUseCard;
        this.statueCard = statueCard;
        this.scrollView = scrollView;
        this.targetLevelTitle = targetLevelTitle;
        this.chargeTipText = chargeTipText;
        this.levelText = levelText;
        this.chargeStatusText = chargeStatusText;
        this.powerText = powerText;
    }
}
