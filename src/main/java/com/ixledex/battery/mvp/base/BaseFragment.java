/*
 * Base for fragments that inflate getLayoutId and call initView in onCreateView, then call
 * initData later in onActivityCreated, so views exist before data is loaded. Subclasses annotated
 * with UserEvent are registered with EventBus when the view is created and unregistered in
 * onDestroy.
 */
package com.ixledex.battery.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixledex.battery.App;
import com.ixledex.battery.utils.anno.UserEvent;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import rikka.shizuku.fd;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V, T extends fd<V>> extends MvpFragment<V, T> {
    private View rootView;
    protected Context context;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context is set here, so startActivity(Class) only works once onCreateView has run.
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        if (this.getClass().isAnnotationPresent(UserEvent.class)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return rootView;
    }

    public abstract void initData();

    public abstract void initView();

    public App getApp() {
        // Valid only while attached, since getActivity returns null otherwise.
        return (App) getActivity().getApplication();
    }

    protected void startActivity(Class<?> clazz) {
        Intent intent = new Intent(this.context, clazz);
        startActivity(intent);
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.getClass().isAnnotationPresent(UserEvent.class)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
