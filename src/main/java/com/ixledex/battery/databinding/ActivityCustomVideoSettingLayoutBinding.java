/*
 * Declares the view fields and the activity variable for the custom video setting screen, leaving
 * setActivity to the subclass, which also schedules the rebind that installs the click listeners.
 */
package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the custom video animation screen. Clicks on the overlay, back and set views go
 * to the activity variable's onClick.
 */
public abstract class ActivityCustomVideoSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final android.view.View clearBtn;
    @NonNull
    public final android.widget.TextView customBtn;
    @NonNull
    public final com.ixledex.battery.widget.ChargingFlashView flashView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final com.ixledex.battery.widget.video.VideoView videoView;
    /**
     * Written only through setActivity and may be null, in which case the subclass leaves the
     * clickable views without a listener.
     */
    @Bindable
    protected com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity mActivity;

    /**
     * Called by the subclass with views already cast from the mapped array; each field is final,
     * so the references stay fixed for the life of the binding.
     */
    protected ActivityCustomVideoSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnBack
        , android.view.View clearBtn
        , android.widget.TextView customBtn
        , com.ixledex.battery.widget.ChargingFlashView flashView
        , android.widget.LinearLayout linearLayout
        , com.ixledex.battery.widget.video.VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.clearBtn = clearBtn;
        this.customBtn = customBtn;
        this.flashView = flashView;
        this.linearLayout = linearLayout;
        this.videoView = videoView;
    }

    public abstract void setActivity(@Nullable com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity activity);

    /**
     * Returns the last value given to setActivity, or null before the first call.
     */
    @Nullable
    public com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity getActivity() {
        return mActivity;
    }
}
