/*
 * Shows discharge statistics rows in which the first three positions carry fixed labels and bar
 * colours. The texts and progress depend on a mode fixed at construction. convert first sets the
 * per-position label and colour and makes the extra text view visible. The mode then decides which
 * values fill the two or three texts and the bar.
 */
package com.ixledex.battery.mvp.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.UsersValues;

import java.util.List;

import rikka.shizuku.yd;

public class UsersAdapter extends BaseQuickAdapter<UsersValues, BaseViewHolder> {
    private int mode;

    public UsersAdapter(@Nullable List<UsersValues> data, int mode) {
        super(R.layout.item_dis_charge_common_new, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsersValues item) {
        // The label and colour depend on the row's adapter position, not on the item; positions
        // other than 0, 1 and 2 skip this block and set neither.
        int pos = helper.getAdapterPosition();
        if (pos == 0) {
            helper.setText(R.id.item_charge_time_two, "结合使用");
            helper.setBackgroundColor(R.id.item_charge_percent, ContextCompat.getColor(mContext, R.color.percent_one));
        } else if (pos == 1) {
            helper.setText(R.id.item_charge_time_two, "屏幕开启");
            helper.setBackgroundColor(R.id.item_charge_percent, ContextCompat.getColor(mContext, R.color.percent_two));
        } else if (pos == 2) {
            helper.setText(R.id.item_charge_time_two, "屏幕关闭");
            helper.setBackgroundColor(R.id.item_charge_percent, ContextCompat.getColor(mContext, R.color.percent_three));
        }
        // Reset to visible before the switch: modes 2 and 4 fill this view, while modes 1, 3 and 5
        // hide it again with setGone(..., false).
        helper.setVisible(R.id.item_discharge_electric, true);
        switch (mode) {
            case 1:
                //速度和耗电容量
                helper.setProgress(R.id.item_charge_progress, (int) item.disChargeSpeed);
                helper.setText(R.id.item_discharge_speed, "速度:" + yd.b(item.disChargeSpeed));
                helper.setText(R.id.item_discharge_time, "耗电容量:" + item.disChargeCapital + "mA");
                helper.setGone(R.id.item_discharge_electric, false);
                break;
            case 2:
                helper.setProgress(R.id.item_charge_progress, (int) item.disChargeSpeed);
                helper.setText(R.id.item_discharge_speed, "速度:" + yd.b(item.disChargeSpeed));
                helper.setText(R.id.item_discharge_time, "时间:" + item.date);
                helper.setText(R.id.item_discharge_electric, "耗电:" + item.disChargeLevel + "%");
                break;
            case 3:
                //耗电速度
                helper.setProgress(R.id.item_charge_progress, (int) item.disChargeSpeed);
                helper.setText(R.id.item_discharge_speed, "预计使用:" + item.date);
                helper.setText(R.id.item_discharge_time, "耗电速度:" + yd.b(item.disChargeSpeed));
                helper.setGone(R.id.item_discharge_electric, false);
                break;
            case 4:
                //容量和百分比
                helper.setProgress(R.id.item_charge_progress, item.disChargeLevel);
                helper.setText(R.id.item_discharge_speed, "耗电:" + item.disChargeLevel + "%");
                helper.setText(R.id.item_discharge_time, "时间:" + item.date);
                helper.setText(R.id.item_discharge_electric, "耗电容量:" + item.disChargeCapital + "mA");
                break;
            case 5:
                //速度和耗电电流
                helper.setProgress(R.id.item_charge_progress, (int) item.disChargeSpeed);
                helper.setText(R.id.item_discharge_speed, "速度:" + yd.b(item.disChargeSpeed));
                helper.setText(R.id.item_discharge_time, "耗电电流:" + yd.a(item.disChargeElectric));
                helper.setGone(R.id.item_discharge_electric, false);
                break;
            // Any other mode leaves the progress and the three texts as the layout or a previous
            // binding set them.
            default:
        }
    }
}
