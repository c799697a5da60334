/*
 * Lists the whitelisted apps of the activity-scoped PolicyViewModel under TYPE_FROZEN. The adapter
 * is built on the view model's whitelist list, and the frozen-resources live data tells
 * refreshData how to notify that adapter. Row buttons open AppPopWindow, force-stop the app
 * through the view model, or toggle a row's check flag. A POLICY_REFRESH event or a
 * pull-to-refresh asks the view model to reload the TYPE_FROZEN list.
 */
package com.ixledex.battery.frozen.policy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppBean;
import com.ixledex.battery.bean.AppDataResources;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.RecyclerviewLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.utils.anno.UserEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.pv0;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import rikka.shizuku.uv1;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@UserEvent
public class PolicyAppListFragment extends BaseFragment<RecyclerviewLayoutBinding> {

    private PolicyViewModel viewModel;
    private AppPopWindow appPopWindow;
    private AppAdapter adapter;

    public static PolicyAppListFragment newInstance() {

        return new PolicyAppListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * The adapter's list is the view model's list, so only a notify call is needed. A move, for
     * example fromPos 3 and endPos 0, animates the row to the top and then rebinds it at position
     * 0 so it shows its new state.
     */
    private void refreshData(AppDataResources dataResources) {
        List list = dataResources.mData;
        // An empty list shows the placeholder layout in place of the list.
        binding.linearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        uv1.c(binding.autoRefreshLayout);

        if (dataResources.notifyDataSetType == AppDataResources.NotifyDataSetType.notifyDataSetChanged) {
            adapter.notifyDataSetChanged();
        } else if (dataResources.notifyDataSetType == AppDataResources.NotifyDataSetType.move) {
            adapter.notifyItemMoved(dataResources.fromPos, dataResources.endPos);
            adapter.notifyItemChanged(dataResources.endPos);
        } else if (dataResources.notifyDataSetType == AppDataResources.NotifyDataSetType.itemChange) {
            adapter.notifyItemChanged(dataResources.fromPos);
        }
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same list the adapter displays, so the row and the bean always
        // match.
        AppBean appBean = (AppBean) viewModel.getWhitelist().get(position);
        switch (view.getId()) {
            case R.id.unfreeze_btn:
                appPopWindow.setAppData(appBean, PolicyViewModel.TYPE_FROZEN);
                appPopWindow.showPopupWindow(view);
                break;
            case R.id.enter:
                viewModel.forceStopApp(PolicyViewModel.TYPE_FROZEN, appBean);
                break;
            case R.id.freeze_btn:
                // Only the in-memory flag is flipped and that single row is rebound; nothing is
                // saved here.
                appBean.setCheck(!appBean.isCheck());
                this.adapter.notifyItemChanged(position);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEvent event) {
        // Every refresh event triggers a reload, unlike the system list, which limits them.
        if (event.getType() == MessageEvent.POLICY_REFRESH) {
            viewModel.notifyChanged(PolicyViewModel.TYPE_FROZEN);
        }
    }

    @Override
    public void initData() {
        // The view model belongs to the activity, so this fragment shares it and its lists with
        // AppPopWindow and the other policy list.
        viewModel = obtainActivityViewModel(PolicyViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created before the observer below is registered, because refreshData
        // calls the adapter.
        adapter = new AppAdapter(viewModel.getWhitelist(), PolicyViewModel.TYPE_FROZEN);
        adapter.bindToRecyclerView(binding.recyclerView);

        //监听
        viewModel.getFrozenResourcesLiveData().observeData(this, new pv0<AppDataResources>() {
            @Override
            public void onNext(AppDataResources dataResources) {
                refreshData(dataResources);
            }
        });

        appPopWindow = new AppPopWindow(context);
        appPopWindow.setViewModel(viewModel);

        adapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));

        binding.autoRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the same TYPE_FROZEN list; refreshData then finishes
                // the refresh animation through uv1.c.
                viewModel.notifyChanged(PolicyViewModel.TYPE_FROZEN);
            }
        });
    }
}
