package com.ixledex.battery.mvvm.base.livedata;

/**
 * Event kinds a ListLiveData emits and its observer acts on.
 */
public enum ListLiveDataState {
    CHANGED, STOP_REFRESH
}
