/*
 * Gives each activity built on it a fixed startup order and optional EventBus wiring. onCreate
 * calls preInit, stores the context and saved state, inflates getLayoutId, then runs
 * initStatusBar, initView and initData in that order, and finally registers the instance with
 * EventBus if its class carries UserEvent; onDestroy removes that registration. The status bar
 * color goes through setStatusBarColor3, which uses a fixed resource color in night mode.
 */
package com.ixledex.battery.mvp.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;
import com.ixledex.battery.utils.anno.UserEvent;
import com.hannesdorfmann.mosby.mvp.MvpActivity;

import rikka.shizuku.fd;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.nh2;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V, T extends fd<V>> extends MvpActivity<V, T> {

    /**
     * Holds the Bundle passed to onCreate, so it is null on a first launch and is set only after
     * preInit has returned.
     */
    public Bundle savedState;
    protected Context context;

    // Allow vector drawables to be loaded from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * In night mode the argument is ignored and R.color.title_bg is used instead.
     */
    public void setStatusBarColor3(@ColorInt int statusColor) {
        if (ThemeHelper.isNightMode()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.title_bg));
        } else {
            // When ThemeHelper.isNightMode() is false, a pure white color is skipped and the window keeps its
            // current status bar color.
            if (statusColor != Color.WHITE) {
                getWindow().setStatusBarColor(statusColor);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preInit runs before context, savedState and the content view are set, so overrides must
        // not read those fields or look up views.
        preInit();
        context = this;
        this.savedState = savedInstanceState;
        setContentView(getLayoutId());
        initStatusBar();
        // initView runs after setContentView so findViewById works, and initData runs after
        // initView so it can fill the views found there.
        initView();
        initData();
        // Only classes annotated with UserEvent are registered with EventBus; the isRegistered check avoids
        // registering the same instance twice.
        if (this.getClass().isAnnotationPresent(UserEvent.class)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    public abstract int getLayoutId();

    public void preInit() {
    }

    public abstract void initData();

    public abstract void initView();

    public void initStatusBar() {
        setStatusBarColor3(nh2.c(this, R.color.title_bg));
    }

    public void layoutSetColor(View view) {
        view.setBackgroundColor(nh2.c(this, R.color.primaryColor));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.getClass().isAnnotationPresent(UserEvent.class)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
