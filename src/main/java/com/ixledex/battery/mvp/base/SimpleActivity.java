/*
 * Activity base for screens with no view or presenter types of their own: it builds an fd
 * presenter from App.getInstance and cancels everything in subscriptions once the activity is
 * destroyed.
 */
package com.ixledex.battery.mvp.base;

import androidx.annotation.NonNull;

import com.ixledex.battery.App;

import rikka.shizuku.fd;
import rikka.shizuku.RequestManager;

public abstract class SimpleActivity extends BaseActivity<Object, fd<Object>> {
    public RequestManager subscriptions = new RequestManager();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.cancelAll();
    }

    @NonNull
    @Override
    public fd<Object> createPresenter() {
        return new fd(App.getInstance());
    }
}
