/*
 * Shows the user's membership purchase history loaded through PayViewModel, one row per purchase
 * with length, date and amount. When the list is empty, an explanatory text view is shown in place
 * of the RecyclerView.
 */
package com.ixledex.battery.mvvm.pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.VipBuyBean;
import com.ixledex.battery.databinding.AcitivityPayBinding;
import com.ixledex.battery.mvvm.base.BaseListActivity;

import java.util.List;

import rikka.shizuku.CollectionUtils;

public class PayListActivity extends BaseListActivity<VipBuyBean, AcitivityPayBinding> {
    private PayViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_pay;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_pay;
    }

    @Override
    protected void convert3(BaseViewHolder holder, VipBuyBean item) {
        holder.setText(R.id.textView_day, "会员购买天数 (" + item.getTime_length() + ")")
                .setText(R.id.textView_date, "购买日期: " + item.getCreateTime())
                .setText(R.id.textView_money, "\uffe5" + item.getMoney());
    }

    @Override
    protected void setupViews() {
        // Turns off the adapter's built-in empty view, because updateList shows its own text view
        // for the empty case.
        getAdapter().isUseEmpty(false);
        viewModel = getViewModel(PayViewModel.class);
        // Each emission replaces the displayed list through updateList; the load starts right
        // after the observer is attached.
        viewModel.vipBuyList.observeData(this, this::updateList);
        viewModel.loadVipBuyList();
    }

    private void updateList(List<VipBuyBean> list) {
        // Both null and empty lists show the text view in place of the RecyclerView.
        if (CollectionUtils.isEmpty(list)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.textView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.GONE);
        }
        // The data is set before the adapter is notified, so the refresh draws the new list.
        setData(list);
        notifyDataChanged();
    }
}
