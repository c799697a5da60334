/*
 * Fills one row per OnePercentInfo with the level, the time formatted as HH:mm, a charging or
 * discharging label and a rate in percent per hour.
 */
package com.ixledex.battery.mvp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.db.table.OnePercentInfo;

import java.util.List;

import rikka.shizuku.ChartUtils;
import rikka.shizuku.DateFormatUtils;

public class OnePercentAdapter extends BaseQuickAdapter<OnePercentInfo, BaseViewHolder> {
    public OnePercentAdapter(@Nullable List<OnePercentInfo> data) {
        super(R.layout.item_one_percent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnePercentInfo item) {
        String speedShow = "测量中";
        // A speed of 0 is read as not yet measured and shows "测量中" instead of a rate.
        if (item.getSpeed() != 0) {
            speedShow = ChartUtils.formatNumber(item.getSpeed()) + "%/h";
        }
        helper.setText(R.id.item_percent_one, item.getLevel() + "%")
                .setText(R.id.item_percent_two, DateFormatUtils.formatTimestamp(item.getTime(), "HH:mm"))
                .setText(R.id.item_percent_three, item.getIsCharge() == 0 ? "充电中" : "放电中")
                .setText(R.id.item_percent_four, speedShow);
    }
}
