/*
 * Mutable live data that passes each emitted value to a pv0 observer's onNext, either unchanged or
 * with null values replaced by an error toast.
 */
package com.ixledex.battery.mvvm.base.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixledex.battery.App;

import rikka.shizuku.pv0;

public class BaseLiveData<T> extends MutableLiveData<T> {

    /**
     * A non-null value goes to onNext, while a null value is never forwarded.
     */
    private static void dispatchValue(pv0 pvtObserver, Object bean) {
        if (bean != null)
            pvtObserver.onNext(bean);
        else
            App.showToastAsync("数据解析失败");
    }

    public void observeData(LifecycleOwner owner, pv0<T> pvdObserver) {
        BaseLiveData.this.observe(owner, pvdObserver::onNext);
    }

    public void observeChecked(LifecycleOwner owner, pv0<T> pvtObserver) {
        BaseLiveData.this.observe(owner, data -> dispatchValue(pvtObserver, data));
    }
}
