/*
 * Keeps references to the island settings views so screen code can read and update them without
 * lookups; each is assigned once in the constructor and never reassigned.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dynamic island settings: preview, four count seek bars with their value texts
 * and the four state buttons.
 */
public abstract class ActivityIslandsetLayoutBinding extends ViewDataBinding {
    /**
     * Plain framework buttons; this binding attaches no listener to any of the four.
     */
    @NonNull
    public final android.widget.Button btnFinish;
    @NonNull
    public final android.widget.Button btnFull;
    @NonNull
    public final android.widget.Button btnNotification;
    @NonNull
    public final android.widget.Button btnRemove;
    /**
     * Only the reference is held here; what the preview draws is decided by its own class.
     */
    @NonNull
    public final com.ixledex.battery.mvvm.island.IsLandCenterView centerView;
    /**
     * Each CountSeekBar field has a TextView with the same prefix beside it; this binding copies
     * no value between them.
     */
    @NonNull
    public final com.ixledex.battery.widget.CountSeekBar heightSeekBar;
    @NonNull
    public final android.widget.TextView heightText;
    @NonNull
    public final com.ixledex.battery.widget.CountSeekBar leftSeekBar;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final com.ixledex.battery.widget.CountSeekBar topSeekBar;
    @NonNull
    public final android.widget.TextView topText;
    @NonNull
    public final com.ixledex.battery.widget.CountSeekBar widthSeekBar;
    @NonNull
    public final android.widget.TextView widthText;

    /**
     * Parameters are in alphabetical field order, which differs from slot order; the subclass
     * supplies each cast view in this order, so adding a view means changing both signatures
     * together.
     */
    protected ActivityIslandsetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnFinish
        , android.widget.Button btnFull
        , android.widget.Button btnNotification
        , android.widget.Button btnRemove
        , com.ixledex.battery.mvvm.island.IsLandCenterView centerView
        , com.ixledex.battery.widget.CountSeekBar heightSeekBar
        , android.widget.TextView heightText
        , com.ixledex.battery.widget.CountSeekBar leftSeekBar
        , android.widget.TextView leftText
        , com.ixledex.battery.widget.CountSeekBar topSeekBar
        , android.widget.TextView topText
        , com.ixledex.battery.widget.CountSeekBar widthSeekBar
        , android.widget.TextView widthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.btnFull = btnFull;
        this.btnNotification = btnNotification;
        this.btnRemove = btnRemove;
        this.centerView = centerView;
        this.heightSeekBar = heightSeekBar;
        this.heightText = heightText;
        this.leftSeekBar = leftSeekBar;
        this.leftText = leftText;
        this.topSeekBar = topSeekBar;
        this.topText = topText;
        this.widthSeekBar = widthSeekBar;
        this.widthText = widthText;
    }
}
