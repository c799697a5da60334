package com.ixledex.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of the about page: version text, app bar and toolbar, logo, copyright and the
 * four entries (update, feedback, privacy, user terms).
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView appVersion;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView appLogo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView copyright;
    /**
     * The four info TextViews share one type, so only the constructor's argument order tells them
     * apart.
     */
    @NonNull
    public final android.widget.TextView infoUpdate;
    @NonNull
    public final android.widget.TextView infoFeedback;
    @NonNull
    public final android.widget.TextView infoPrivacy;
    @NonNull
    public final android.widget.TextView infoUser;
    /**
     * Parameter order must match the subclass call that passes the looked-up views; swapping two
     * TextView arguments still compiles but binds the wrong views.
     */
    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appVersion
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.ImageView appLogo
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView copyright
        , android.widget.TextView infoUpdate
        , android.widget.TextView infoFeedback
        , android.widget.TextView infoPrivacy
        , android.widget.TextView infoUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersion = appVersion;
        this.appBarLayout = appBarLayout;
        this.appLogo = appLogo;
        this.toolbar = toolbar;
        this.copyright = copyright;
        this.infoUpdate = infoUpdate;
        this.infoFeedback = infoFeedback;
        this.infoPrivacy = infoPrivacy;
        this.infoUser = infoUser;
    }
}
