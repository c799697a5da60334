/*
 * Binds each Electric record to a history row with a two-value progress bar and charge or usage
 * texts. convert first orders the bar's two values and picks red or green colours by whether the
 * level fell. It then fills the texts in one of two formats, chosen by getNewTable().
 */
package com.ixledex.battery.mvp.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.db.table.Electric;
import com.ixledex.battery.widget.BarPercentView;

/**
 * @ClassName HistoryAdapter
 * @Description: 历史adapter
 */
public class HistoryAdapter extends BaseQuickAdapter<Electric, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Electric item) {
        BarPercentView barPercentView = helper.getView(R.id.item_start_progress);
        // A falling level means discharge: the bar's main value becomes the higher start and its
        // start marker the lower end, so the bar always runs from the lower to the higher level,
        // drawn in red. Example: start 80, end 30 gives setPct(80) and setStart_pct(30).
        if (item.getStart_pct() > item.getEnd_pct()) {
            barPercentView.setPct(item.getStart_pct());
            barPercentView.setStart_pct(item.getEnd_pct());
            barPercentView.setPgColor(Color.parseColor("#ffed7171"));
            barPercentView.setStart_Color(Color.parseColor("#ffbc0404"));
            helper.setTextColor(R.id.item_zx_sum_tv,Color.parseColor("#ffbc0404"));
        } else {
            /*总电量设置*/
            barPercentView.setPct(item.getEnd_pct());
            barPercentView.setStart_pct(item.getStart_pct());
            barPercentView.setPgColor(Color.parseColor("#998BC34A"));
            barPercentView.setStart_Color(Color.parseColor("#6FC411"));
            helper.setTextColor(R.id.item_zx_sum_tv,Color.parseColor("#6FC411"));
        }
        // 0 selects the older format, where time, date, loss and capacity are shown as stored
        // strings with no labels; any other value builds the labelled texts in the else branch.
        if (item.getNewTable() == 0) {
            TextView chargeStartTime = helper.getView(R.id.item_time_dragon);
            TextView chargeDate = helper.getView(R.id.item_data_tv);
            TextView startCharge = helper.getView(R.id.item_start_charge_tv);
            TextView chargeSum = helper.getView(R.id.item_zx_sum_tv);
            TextView chargeLoss = helper.getView(R.id.item_zx_electric_lose);
            TextView cap = helper.getView(R.id.item_zx_electric_tv);

            chargeStartTime.setText(item.getCharge_date());
            chargeDate.setText(item.getDate());
            startCharge.setText("从 " + item.getStart_pct() + "% 到 " + item.getEnd_pct() + "%");
            // The difference is signed, so a discharge shows a negative sum: 80% to 30% gives
            // "-50%".
            chargeSum.setText((item.getEnd_pct() - item.getStart_pct()) + "%");
            chargeLoss.setText(item.getStart_time());
            cap.setText(item.getCapacitance());
        } else {
            helper.setText(R.id.item_data_tv, item.getDate())
                    .setText(R.id.item_start_charge_tv, "从 " + item.getStart_pct() + "% 到 " + item.getEnd_pct() + "%")
                    .setText(R.id.item_zx_sum_tv, (item.getEnd_pct() - item.getStart_pct()) + "%");
            // isIscharge chooses between charging labels with a "+" capacity and usage labels with
            // screen-on time and a "-" capacity; the capacity value itself is printed as stored.
            if (item.isIscharge()) {
                helper.setText(R.id.item_zx_electric_lose, "电池损耗: " + item.getLoss() + "周期")
                        .setText(R.id.item_time_dragon, "充电时间 " + item.getCharge_date_new())
                        .setText(R.id.item_zx_electric_tv, "+" + item.getCapacitance_new() + "mAh");
            } else {
                helper.setText(R.id.item_zx_electric_lose, "屏幕开启时间: " + item.getDischage_on_time())
                        .setText(R.id.item_time_dragon, "使用时间 " + item.getUser_time())
                        .setText(R.id.item_zx_electric_tv, "-" + item.getCapacitance_new() + "mAh");
            }
        }

    }

    protected HistoryAdapter() {
        super(0);
    }
}
