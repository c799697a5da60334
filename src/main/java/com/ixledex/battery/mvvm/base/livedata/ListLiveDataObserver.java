/*
 * Observer of list events that turns CHANGED into a full adapter refresh and STOP_REFRESH into
 * ending the swipe-refresh spinner; its event type matches ListLiveData's mLiveData.
 */
package com.ixledex.battery.mvvm.base.livedata;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import rikka.shizuku.hv0;

public class ListLiveDataObserver implements Observer<hv0> {

    private final RecyclerView.Adapter<BaseViewHolder> adapter;
    /**
     * May be null, in which case STOP_REFRESH has no effect.
     */
    private SwipeRefreshLayout refreshLayout;

    public ListLiveDataObserver(RecyclerView.Adapter<BaseViewHolder> adapter, SwipeRefreshLayout refreshLayout) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onChanged(hv0 event) {
        // A null event is ignored; event.a() yields a ListLiveDataState, and notifyDataSetChanged
        // rebinds every row.
        if (event != null)
            switch (event.a()) {
                case CHANGED:
                    adapter.notifyDataSetChanged();
                    break;
                case STOP_REFRESH:
                    if (refreshLayout != null)
                        refreshLayout.setRefreshing(false);
                    break;
            }
    }
}
