package com.ixledex.battery.mvp.base;

import androidx.annotation.NonNull;

import com.ixledex.battery.App;

import rikka.shizuku.fd;
import rikka.shizuku.wi0;

/**
 * Activity base for screens without a real view contract; the presenter is a plain fd bound to the
 * App instance.
 */
public abstract class SimpleActivity extends BaseActivity<Object, fd<Object>> {
    public wi0 subscriptions = new wi0();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base onDestroy, so UserEvent unregistering happens before the
        // subscriptions are cleared.
        subscriptions.c();
    }

    @NonNull
    @Override
    public fd<Object> createPresenter() {
        return new fd(App.getInstance());
    }
}
