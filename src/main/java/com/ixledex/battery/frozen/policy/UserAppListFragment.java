/*
 * Shows the user-app list held by PolicyViewModel in a RecyclerView and keeps it current. Updates
 * arrive in several ways: the view model's LiveData feeds onDataChanged, EventBus messages add or
 * remove apps or ask for a refresh, and a refresh also follows pull-to-refresh, the first
 * non-empty load and each return from pause. initData must run before any event or callback,
 * because it sets viewModel, adapter and popWindow, which every other method uses. The fields
 * refreshCount, dataLoaded and paused each gate when another notifyChanged(TYPE_USER) is
 * requested.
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import rikka.shizuku.uv1;
import rikka.shizuku.CollectionUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@UserEvent
public class UserAppListFragment extends BaseFragment<RecyclerviewLayoutBinding> {

    /**
     * Becomes true after the first full refresh that has items, which triggers one extra
     * notifyChanged. It is never reset, so that extra refresh happens at most once per fragment
     * instance.
     */
    private boolean dataLoaded = false;
    private PolicyViewModel viewModel;
    private AppPopWindow popWindow;
    private AppAdapter adapter;
    /**
     * Counts the POLICY_REFRESH events that were acted on. Counts 0 through 10 let 11 ordinary
     * events through; from 11 on, only events whose content is "refreshNow" still pass and keep
     * incrementing it.
     */
    private long refreshCount;

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Runs on the main thread because it drives view-model updates that end in adapter
     * notifications. It needs viewModel from initData, so events must not arrive before initData
     * has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.CUSTOM_POLICY_ADD_SUCCESS) {
            // The cast assumes add and delete events carry an AppBean; a null payload is ignored.
            AppBean appBean = (AppBean) event.getObj();
            if (appBean != null) {
                viewModel.addToAllowed(appBean);
            }
        } else if (event.getType() == MessageEvent.CUSTOM_POLICY_DELETE_SUCCESS) {
            AppBean appBean = (AppBean) event.getObj();
            if (appBean != null) {
                viewModel.removeFromFrozen(appBean);
            }
        } else if (event.getType() == MessageEvent.POLICY_REFRESH){
            // PolicyService sets "refreshNow" when the process count changed or a countdown
            // expired, so those refreshes are never throttled.
            boolean refreshNow = CollectionUtils.isEqual(event.getContent(), "refreshNow");
            if (refreshCount > 10 && !refreshNow) {
               return;
            }
            viewModel.notifyChanged(PolicyViewModel.TYPE_USER);
            refreshCount ++;
        }
    }


    @Override
    public void initData() {
        viewModel = obtainActivityViewModel(PolicyViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // onItemChildClick indexes viewModel.getUserList() by the adapter position, so the adapter
        // and the click handler rely on this same list.
        adapter = new AppAdapter(viewModel.getUserList(), PolicyViewModel.TYPE_USER);
        adapter.bindToRecyclerView(binding.recyclerView);
        // The fragment is the lifecycle owner, so updates reach onDataChanged only while the
        // fragment's lifecycle is active.
        viewModel.getUserResourcesLiveData().observe(this, this::onDataChanged);
        // 添加PopWindow
        popWindow = new AppPopWindow(context);
        popWindow.setViewModel(viewModel);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Pull-to-refresh only asks the view model to recompute the user list; the result comes
        // back through onDataChanged.
        binding.autoRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.notifyChanged(PolicyViewModel.TYPE_USER);
            }
        });
    }

    /**
     * Toggles the empty state, then applies the kind of adapter notification that the view model
     * chose, so that only the affected rows rebind.
     */
    private void onDataChanged(AppDataResources dataResources) {
        List<AppBean> userList = dataResources.mData;
        // An empty list shows linearLayout in place of the RecyclerView, and the reverse when
        // items exist.
        binding.linearLayout.setVisibility(userList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(userList.isEmpty() ? View.GONE : View.VISIBLE);
        uv1.c(binding.autoRefreshLayout);
        AppDataResources.NotifyDataSetType notifyType = dataResources.notifyDataSetType;
        if (notifyType == AppDataResources.NotifyDataSetType.notifyDataSetChanged) {
            adapter.notifyDataSetChanged();
            // 首次拿到数据后再刷新一次
            if (!dataLoaded && !userList.isEmpty()) {
                viewModel.notifyChanged(PolicyViewModel.TYPE_USER);
                dataLoaded = true;
            }
        } else if (notifyType == AppDataResources.NotifyDataSetType.move) {
            int fromPos = dataResources.fromPos;
            int endPos = dataResources.endPos;
            // -1 marks a missing position, and the move is skipped unless both are set. After
            // notifyItemMoved, notifyItemChanged(endPos) rebinds the moved row at its new place.
            if (fromPos != -1 && endPos != -1) {
                adapter.notifyItemMoved(fromPos, endPos);
                adapter.notifyItemChanged(endPos);
            }
        } else if (notifyType == AppDataResources.NotifyDataSetType.itemChange) {
            int fromPos = dataResources.fromPos;
            if (fromPos != -1) {
                adapter.notifyItemChanged(fromPos);
            }
        }
    }

    /**
     * position comes from the adapter and is used directly as an index into getUserList().
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppBean appBean = viewModel.getUserList().get(position);
        switch (view.getId()) {
            case R.id.enter:
                viewModel.forceStopApp(PolicyViewModel.TYPE_USER, appBean);
                break;
            case R.id.freeze_btn:
                // freeze_btn only flips the bean's check flag and redraws that row; it does not
                // call the view model.
                appBean.setCheck(!appBean.isCheck());
                this.adapter.notifyItemChanged(position);
                break;
            case R.id.unfreeze_btn:
                // The pop-up already holds the view model from initData and is given the tapped
                // bean before it is shown anchored to the button.
                popWindow.setAppData(appBean, PolicyViewModel.TYPE_USER);
                popWindow.showPopupWindow(view);
                break;
            default:
                break;
        }
    }

    /**
     * onResume refreshes only when a pause came first, so the first resume after creation does not
     * request an extra recompute.
     */
    private boolean paused;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            // 回到页面时重新刷新一次
            viewModel.notifyChanged(PolicyViewModel.TYPE_USER);
            paused = false;
        }
    }

    /**
     * Takes no arguments; all of its state is set up in initData.
     */
    public static UserAppListFragment newInstance() {
        return new UserAppListFragment();
    }


}
