/*
 * View model that, when cleared, lets a subclass add its hd objects to a list and then calls a()
 * on each one.
 */
package com.ixledex.battery.mvvm.base.model;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.hd;

public abstract class BaseRepositoryViewModel extends BaseViewModel {

    private List<hd> cancelables = new ArrayList<>();

    public abstract void collectCancelables(List<hd> dataStoreds);

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs after the base class has called cancelAll on its requests.
        collectCancelables(cancelables);    // 给子类收集资源
        for (hd cancelable : cancelables) {
            cancelable.a();
        }
    }
}
