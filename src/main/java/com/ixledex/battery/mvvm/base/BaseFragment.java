/*
 * Base fragment that inflates getLayoutId() into binding in onCreateView and calls initData from
 * onViewCreated, once the binding exists. The context comes from onAttach and is used by the
 * startActivity and getThemeColor helpers. Event bus registration happens when the view is created
 * but is undone only in onDestroy, so it outlives a destroyed view while the fragment stays.
 */
package com.ixledex.battery.mvvm.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixledex.battery.R;
import com.ixledex.battery.mvvm.base.model.BaseViewModel;
import com.ixledex.battery.utils.anno.UserEvent;

import org.greenrobot.eventbus.EventBus;

import rikka.shizuku.nh2;

/**
 * Base for data-bound fragments: binds getLayoutId() and runs initData once the view exists;
 * classes annotated with UserEvent are registered on the event bus.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    public B binding;
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null until attached; startActivity(Class) and getThemeColor depend on it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // This is the view's lifecycle, not the fragment's, so binding observers stop when the
        // view is destroyed even if the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // onViewCreated runs again when the view is rebuilt, but the first registration lasts
        // until onDestroy; the isRegistered check prevents a second register.
        if (getClass().isAnnotationPresent(UserEvent.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        T model = new ViewModelProvider(this).get(modelClass);
        // The owner passed is the view lifecycle, so this must be called between onCreateView and
        // onDestroyView, because getViewLifecycleOwner throws outside that span.
        if (model instanceof BaseViewModel) {
            ((BaseViewModel) model).setOwner(getViewLifecycleOwner());
        }
        return model;
    }

    public <T extends ViewModel> T obtainActivityViewModel(Class<T> modelClass) {
        // Scoped to the host activity, so the instance is shared with it and its other fragments;
        // no owner is set here.
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    @ColorInt
    public int getThemeColor() {
        return nh2.c(context, R.color.theme_color_primary);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(context, activityClass));
    }

    public void finishHost() {
        // requireActivity throws when the fragment is not attached.
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
