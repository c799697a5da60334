/*
 * Shows a battery summary (configured capacity, capacity measured over the last charge, health
 * percentage, charge count and percent) and a list of per-percent records for a date picked in a
 * spinner. initData gets the battery helper and chart builder, fills the summary, wires the chart
 * button and then builds the list and spinner. The date field is shared by the spinner, the list
 * reload and the chart activity launch. Sticky events on the main thread refresh the summary when
 * the status value is 2, and reload the list on chart updates only while the selected date is
 * today.
 */
package com.ixledex.battery.mvvm.statistics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.LifeStickyEvent;
import com.ixledex.battery.bean.Statue;
import com.ixledex.battery.databinding.FragmentBatteryStatisicsLayoutBinding;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.mvp.activity.ChartShowActivity;
import com.ixledex.battery.mvp.activity.OnePercentListActivity;
import com.ixledex.battery.mvp.adapter.OnePercentAdapter;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.BatteryChartBuilder;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.CollectionUtils;

@UserEvent
public class BatteryStatisticsFragment extends BaseFragment<FragmentBatteryStatisicsLayoutBinding> {
    private OnePercentAdapter onePercentAdapter;
    private BatteryHelper batteryHelper;
    private boolean charging;
    private BatteryChartBuilder chartHelper;
    private List<ChargeChart> chargeCharts;
    /**
     * While true, getMessage returns before looking at any event.
     */
    private boolean ignoreEvents = false;

    private BatteryDataRepository onePercentStore = new BatteryDataRepository();
    /**
     * Backing list handed to the adapter; reloads replace its contents in place so the adapter
     * keeps the same reference.
     */
    private List<OnePercentInfo> onePercentInfos = new ArrayList<>();
    /**
     * Selected day as produced by DateFormatUtils; starts as the current date and changes only
     * through the spinner.
     */
    private String date;

    private void setupViews() {
        date = DateFormatUtils.getCurrentDate();

        // The adapter gets onePercentInfos itself, which is why reloadOnePercent mutates that list
        // instead of assigning a new one.
        onePercentAdapter = new OnePercentAdapter(onePercentInfos);
        binding.onePercentList.setLayoutManager(new LinearLayoutManager(context));
        onePercentAdapter.bindToRecyclerView(binding.onePercentList);
        onePercentAdapter.setEmptyView(R.layout.fragment_history_empty);
        onePercentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item opens the same list activity; the clicked position is not passed on.
                startActivity(OnePercentListActivity.class);
            }
        });
        // First load uses the current date assigned above, before the spinner exists.
        reloadOnePercent();

        final List<String> dates = DateFormatUtils.getLastSevenDays();
        // The current date goes in at index 0 so the spinner's first entry matches the data
        // already loaded, and spinner positions index straight into this captured list.
        dates.add(0, date);
        binding.dateSpinner.setAdapter(new MaterialSpinnerAdapter(context, dates));
        binding.dateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                date = dates.get(position);
                reloadOnePercent();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateSummary() {
        int count = PrefsHelper.getInstance().getInt("charge_count", 0);
        int percent = PrefsHelper.getInstance().getInt("charge_percent", 0);
        float ampere = PrefsHelper.getInstance().getFloat("last_capacity", 0f);
        // Must come after batteryHelper is set in initData, which is why initData assigns it
        // before calling updateSummary.
        double capacity = batteryHelper.getCustomCapacity();

        binding.capacityText.setText(capacity + "mAh");

        // Only show the measured capacity when the last charge covered at least 30%
        if (ampere != 0f && percent >= 30) {
            binding.measuredCapacityText.setText(ChartUtils.round(ampere) + "mAh");
            // Calculate and update percentage
            if (capacity != 0) {
                // Example: ampere 3600, capacity 4000 gives 0.9 * 100 = 90, so progress 90 and
                // text "90%"; with ampere 4400 the bar is capped at 100 while the text reads
                // "110%".
                int percentage = (int) ((ampere / capacity) * 100);
                binding.healthProgress.setProgress(Math.min(percentage, 100));
                binding.healthText.setText(percentage + "%");
            } else {
                // With no custom capacity the ratio cannot be formed, so health is shown as full.
                binding.healthProgress.setProgress(100);
                binding.healthText.setText("100%");
            }
        }

        binding.chargeCountText.setText(count + "次");
        binding.chargePercentText.setText(percent + "%");
        // Float division keeps fractions: 3600 mAh at 50% gives 3600 * 0.5 = 1800; integer percent
        // / 100 would be 0 below 100%.
        binding.chargedCapacityText.setText(ChartUtils.round(ampere * (percent / 100.f)) + "mAh");
    }

    private void reloadOnePercent() {
        List<OnePercentInfo> onePercents = onePercentStore.getOnePercentInfos(date);
        onePercentInfos.clear();
        onePercentInfos.addAll(onePercents);
        // Needed because the backing list was changed in place rather than replaced.
        onePercentAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(LifeStickyEvent event) {
        if (ignoreEvents) return;

        if (event.getType() == LifeStickyEvent.BATTERY_CAPACITY) {
            Statue statue = event.getStatue();
            // Only status value 2 refreshes the summary; other statuses are ignored here.
            if (statue.getStatue() == 2) {
                updateSummary();
            }
        } else if (event.getType() == LifeStickyEvent.BATTERY_CHART_UPDATE) {
            // Records for past days do not change, so only a view of today is reloaded.
            if (CollectionUtils.isEqual(date, DateFormatUtils.getCurrentDate())) {
                reloadOnePercent();
            }
        } else if (event.getType() == LifeStickyEvent.BATTERY_DISCHART_UPDATE) {
            if (CollectionUtils.isEqual(date, DateFormatUtils.getCurrentDate())) {
                reloadOnePercent();
            }
        }
    }

    @Override
    public void initData() {
        batteryHelper = BatteryHelper.getInstance();
        charging = batteryHelper.isCharging();

        chartHelper = new BatteryChartBuilder(context);
        chargeCharts = new ArrayList<>(chartHelper.reloadCharts());

        binding.healthProgress.setMODE(2);
        updateSummary();
        setupChartButton();
        // Runs last; it also loads the list for the current date.
        setupViews();
    }

    public static BatteryStatisticsFragment newInstance() {
        return new BatteryStatisticsFragment();
    }

    private void setupChartButton() {
        binding.chartEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChartShowActivity.class);
                // Passes whichever date the spinner currently holds, so the chart opens on the
                // same day as the list.
                intent.putExtra("date", date);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_statisics_layout;
    }
}
