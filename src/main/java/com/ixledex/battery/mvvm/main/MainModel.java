/*
 * View model that puts its single vm2 instance into the base class's cancelables list and exposes
 * refresh, which calls dataLoader.b().
 */
package com.ixledex.battery.mvvm.main;

import com.ixledex.battery.mvvm.base.model.BaseRepositoryViewModel;

import java.util.List;

import rikka.shizuku.hd;
import rikka.shizuku.vm2;

public class MainModel extends BaseRepositoryViewModel {

    private vm2 dataLoader = new vm2();

    @Override
    public void collectCancelables(List<hd> cancelables) {
        cancelables.add(dataLoader);
    }

    public void refresh() {
        dataLoader.b();
    }
}
