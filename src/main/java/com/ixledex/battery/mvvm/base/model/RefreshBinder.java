/*
 * Obtains an activity-scoped view model, records the activity as its owner, and maps its UI events
 * onto a SmartRefreshLayout or onto finishing the activity.
 */
package com.ixledex.battery.mvvm.base.model;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rikka.shizuku.uv1;

public class RefreshBinder {

    public static <ViewModel extends BaseViewModel> ViewModel bindViewModel(
            FragmentActivity activity, @NonNull Class<ViewModel> viewModelClass, SmartRefreshLayout refreshLayout) {
        // ViewModelProvider returns the same instance for this activity scope, so repeated calls
        // share one model and the owner is overwritten each time.
        ViewModel viewModel = new ViewModelProvider(activity).get(viewModelClass);
        viewModel.setOwner(activity);
        viewModel.uiEvents.observeData(activity, uiEvent -> handleUiEvent(activity, refreshLayout, uiEvent));
        return viewModel;
    }

    /**
     * 处理ViewModel的UI事件
     */
    private static void handleUiEvent(FragmentActivity activity, SmartRefreshLayout refreshLayout, BaseViewModel.UiEvent uiEvent) {
        // Action values not listed fall through with no effect, and a null layout skips actions 1
        // and 3.
        switch (uiEvent.getAction()) {
            case 1:
                if (refreshLayout != null)
                    uv1.c(refreshLayout);
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                if (refreshLayout != null)
                    uv1.b(refreshLayout);
                break;
        }
    }
}
