/*
 * Lists the system apps of the activity-scoped PolicyViewModel under TYPE_SYSTEM, using the same
 * adapter, popup and notify handling as the whitelist fragment. Reloads come from a
 * pull-to-refresh, from resuming after a pause, and from POLICY_REFRESH events. The events are
 * limited by refreshCount, so after the first few only events carrying "refreshNow" reload the
 * list.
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
import rikka.shizuku.CollectionUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@UserEvent
public class SystemAppListFragment extends BaseFragment<RecyclerviewLayoutBinding> {

    private PolicyViewModel viewModel;
    private AppPopWindow appPopWindow;
    private AppAdapter adapter;
    /**
     * Counts the reloads started by events. It starts at 0 and is never reset here, so the limit
     * applies for the fragment's lifetime.
     */
    private long refreshCount;

    /**
     * Stays false until the first pause, so the initial resume does not trigger an extra reload.
     */
    private boolean isPaused;

    public static SystemAppListFragment newInstance() {

        return new SystemAppListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * The same notify handling as the whitelist fragment: a move rebinds the destination row after
     * moving it, and an empty list shows the placeholder.
     */
    private void refreshData(AppDataResources dataResources) {
        List list = dataResources.mData;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.POLICY_REFRESH) {
            // Only the content "refreshNow" bypasses the limit; any other content counts as an
            // ordinary event.
            boolean isRefresh = CollectionUtils.isEqual(event.getContent(), "refreshNow");
            // 前几次事件自动刷新，带 refreshNow 时总是刷新
            if (refreshCount <= 10 || isRefresh) {
                viewModel.notifyChanged(PolicyViewModel.TYPE_SYSTEM);
                refreshCount++;
            }
        }
    }

    @Override
    public void initData() {
        viewModel = obtainActivityViewModel(PolicyViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built on the view model's system list, which the click handler below also
        // indexes.
        adapter = new AppAdapter(viewModel.getSystemList(), PolicyViewModel.TYPE_SYSTEM);
        adapter.bindToRecyclerView(binding.recyclerView);

        //监听
        viewModel.getSystemResourcesLiveData().observeData(this, new pv0<AppDataResources>() {
            @Override
            public void onNext(AppDataResources dataResources) {
                refreshData(dataResources);
            }
        });

        appPopWindow = new AppPopWindow(context);
        appPopWindow.setViewModel(viewModel);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppBean appBean = (AppBean) viewModel.getSystemList().get(position);
                switch (view.getId()) {
                    case R.id.unfreeze_btn:
                        appPopWindow.setAppData(appBean, PolicyViewModel.TYPE_SYSTEM);
                        appPopWindow.showPopupWindow(view);
                        break;
                    case R.id.enter:
                        viewModel.forceStopApp(PolicyViewModel.TYPE_SYSTEM, appBean);
                        break;
                    case R.id.freeze_btn:
                        // Flips only the in-memory check flag and rebinds that one row.
                        appBean.setCheck(!appBean.isCheck());
                        SystemAppListFragment.this.adapter.notifyItemChanged(position);
                        break;
                }
            }
        });

        binding.autoRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.notifyChanged(PolicyViewModel.TYPE_SYSTEM);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a real pause, not on the first resume.
        if (isPaused) {
            // Reloads to pick up changes made while the fragment was paused, then clears the flag
            // so the next resume without a pause does nothing.
            viewModel.notifyChanged(PolicyViewModel.TYPE_SYSTEM);
            isPaused = false;
        }
    }
}
