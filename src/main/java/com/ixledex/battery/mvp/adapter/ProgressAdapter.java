/*
 * Lists apps with a name, an icon and one value whose meaning is fixed by mode at construction.
 * Mode 2 shows a drain rate in percent per hour; any other mode shows the mAh value.
 */
package com.ixledex.battery.mvp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppInfo;

import java.util.List;

/**
 * @ClassName ProgressAdapter
 * @Description: 数据进度条展示使用的展示adapter
 */
public class ProgressAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    private int mode;

    public ProgressAdapter(@Nullable List<AppInfo> data, int mode) {
        super(R.layout.item_progress_show, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        if (mode == 2) {
            // A zero rate counts as not yet measured and shows "等待测量" instead of a number.
            if (item.getSpeed() == 0) {
                helper.setText(R.id.item_history_progress_name, item.getAppname())
                        .setText(R.id.item_history_progress_electric, "等待测量");
            } else {
                helper.setText(R.id.item_history_progress_name, item.getAppname())
                        .setText(R.id.item_history_progress_electric, item.getSpeed() + "%/小时");
            }
        } else {
            helper.setText(R.id.item_history_progress_name, item.getAppname())
                    .setText(R.id.item_history_progress_electric, item.getMah() + "mAh");
        }
        // The icon is set on every row, whatever the mode.
        helper.setImageDrawable(R.id.item_history_progress_icon, item.getDrawable());
    }

}
