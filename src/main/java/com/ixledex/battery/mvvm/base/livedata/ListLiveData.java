/*
 * An ArrayList whose bulk additions publish a CHANGED event through a companion live data, so an
 * observer can refresh a list view after new items arrive.
 */
package com.ixledex.battery.mvvm.base.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;

import rikka.shizuku.hv0;

public class ListLiveData<T> extends ArrayList<T> {
    public MutableLiveData<hv0> mLiveData = new MutableLiveData<>();

    @Override
    public boolean addAll(@NonNull Collection<? extends T> c) {
        boolean res = super.addAll(c);
        // An empty input makes super.addAll return false, so no event is published; setValue must
        // be called on the main thread.
        if (res)
            mLiveData.setValue(new hv0(ListLiveDataState.CHANGED));
        return res;
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> c) {
        boolean res = super.addAll(index, c);
        if (res)
            mLiveData.setValue(new hv0(ListLiveDataState.CHANGED));
        return res;
    }

    /**
     * Publishes any state directly, such as STOP_REFRESH, because the other inherited mutators
     * publish nothing.
     */
    public void post(ListLiveDataState state) {
        mLiveData.setValue(new hv0(state));
    }
}
