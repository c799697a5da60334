/*
 * Base view model holding a UI-event stream, the lifecycle owner set by RefreshBinder, and a
 * lazily created RequestManager shared by getRequestScope and request. Clearing the model calls
 * cancelAll on that manager and drops the owner reference.
 */
package com.ixledex.battery.mvvm.base.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.ixledex.battery.bean.Result;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;

import io.reactivex.rxjava3.core.Observable;
import rikka.shizuku.ApiService;
import rikka.shizuku.RequestManager;
import rikka.shizuku.RequestCallback;

public abstract class BaseViewModel extends ViewModel {

    public BaseLiveData<UiEvent> uiEvents = new BaseLiveData<>();

    private LifecycleOwner owner;

    private RequestManager requestHelper;

    /**
     * Creates the manager on first use, so either method may be called first and both share one
     * instance.
     */
    public ApiService getRequestScope() {
        if (requestHelper == null)
            requestHelper = new RequestManager();
        return requestHelper.getApi();
    }

    /**
     * 简单请求
     */
    public <T> void request(Observable<Result<T>> source, RequestCallback<T> callback) {
        if (requestHelper == null)
            requestHelper = new RequestManager();
        requestHelper.request(source, callback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null when neither request nor getRequestScope was ever called, so there is nothing to
        // cancel.
        if (requestHelper != null)
            requestHelper.cancelAll();
        owner = null;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static class UiEvent {
        private int action;     // 1、3:控制刷新控件  2:finish
        public int getAction() {
            return action;
        }
    }
}
