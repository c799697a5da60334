/*
 * Base activity that turns a layout id into a data binding and runs a fixed setup order. onCreate
 * stores the context and saved state, calls preInit, locks the orientation, inflates getLayoutId()
 * into binding, paints the status bar with getDefaultStatusBarColor(), then calls initView. Last,
 * it registers on the default EventBus when the class carries UserEvent, and onDestroy
 * unregisters. getViewModel gives BaseViewModel instances this activity as their owner.
 */
package com.ixledex.battery.mvvm.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixledex.battery.R;
import com.ixledex.battery.mvvm.base.model.BaseViewModel;
import com.ixledex.battery.mvvm.base.model.RefreshBinder;
import com.ixledex.battery.utils.anno.UserEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import rikka.shizuku.nh2;

/**
 * Base for data-bound activities: onCreate runs preInit, binds getLayoutId(), colours the status
 * bar, then runs initView; classes annotated with UserEvent are registered on the event bus.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B binding;
    public Bundle savedState;
    protected Context context;

    static {
        // Runs once, when the class loads and before any subclass inflates a layout, so vector
        // drawables can be loaded from resources on the compat path.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        savedState = savedInstanceState;
        // Runs before setContentView, so binding is still null inside preInit.
        preInit();
        setRequestedOrientation(isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData used in layout expressions update the views while this activity is
        // started.
        binding.setLifecycleOwner(this);
        setStatusBarColor2(getDefaultStatusBarColor());
        // Runs after the default status bar colour is set, so initView may replace it, for example
        // with setTransparentStatusBar.
        initView();
        // The isRegistered check keeps EventBus from throwing when a subclass already registered
        // itself in preInit or initView.
        if (getClass().isAnnotationPresent(UserEvent.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void preInit() {
    }

    /** Screens are portrait unless they say otherwise. */
    public boolean isPortrait() {
        return true;
    }

    /** The title bar's back action. */
    public void back(View view) {
        finish();
    }

    /** Applies a changed night mode to this screen. */
    public void applyTheme() {
        getDelegate().applyDayNight();
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Scoped to this activity, so repeat calls with the same class return the same instance
        // until the activity finishes for good.
        T model = new ViewModelProvider(this).get(modelClass);
        if (model instanceof BaseViewModel) {
            ((BaseViewModel) model).setOwner(this);
        }
        return model;
    }

    public <T extends BaseViewModel> T getViewModelWithRefresh(Class<T> modelClass, SmartRefreshLayout refreshLayout) {
        return RefreshBinder.bindViewModel(this, modelClass, refreshLayout);
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /** The theme's main colour, used for the status bar, title bars and buttons. */
    @ColorInt
    public int getDefaultStatusBarColor() {
        return nh2.c(this, R.color.theme_color_primary);
    }

    public void setStatusBarColor2(@ColorInt int color) {
        getWindow().setStatusBarColor(color);
    }

    /** Lets the content draw under a transparent status bar. */
    public void setTransparentStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters whenever registered, which also covers a subclass that registered without
        // the annotation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
