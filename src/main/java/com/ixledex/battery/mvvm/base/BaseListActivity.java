/*
 * Builds a single-column list inside BaseActivity's initView. An adapter starts over an empty
 * list, with rows filled by convert3, and is attached to getRecyclerView() with a vertical
 * LinearLayoutManager; setupViews runs after that. Data goes in through setData and is shown after
 * notifyDataChanged.
 */
package com.ixledex.battery.mvvm.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that shows one list: subclasses name the list, the row layout and how a row is
 * filled, then hand their data to setData.
 */
public abstract class BaseListActivity<T, B extends ViewDataBinding> extends BaseActivity<B> {

    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    protected abstract RecyclerView getRecyclerView();

    protected abstract int getItemLayoutId();

    protected abstract void convert3(BaseViewHolder holder, T item);

    protected abstract void setupViews();

    @Override
    public void initView() {
        // getItemLayoutId is read once here; changing it later has no effect on this adapter.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convert3(helper, item);
            }
        };
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(getRecyclerView());
        setupViews();
    }

    /**
     * Null until initView has run.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * Replaces the adapter's list in place, and null leaves it empty. The rows on screen change
     * only after notifyDataChanged.
     */
    protected void setData(List<T> data) {
        adapter.getData().clear();
        if (data != null) {
            adapter.getData().addAll(data);
        }
    }

    protected void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }
}
