package com.ixledex.battery.mvp.fragment;

import com.ixledex.battery.mvp.base.BaseFragment;

import rikka.shizuku.fd;
import rikka.shizuku.RequestManager;

/**
 * Base for simple fragments. It owns a RequestManager request helper and uses an fd presenter built from the
 * application.
 */
public abstract class SimpleFragment extends BaseFragment<Object, fd<Object>> {

    public RequestManager requestHelper = new RequestManager();

    @Override
    public void onDestroy() {
        // Releases the helper's requests after the base class has finished its own teardown.
        super.onDestroy();
        if (requestHelper != null) {
            requestHelper.cancelAll();
        }
    }

    @Override
    public fd<Object> createPresenter() {
        return new fd<>(getApp());
    }
}
