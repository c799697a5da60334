/*
 * Shows battery life data: a health readout comparing measured to design capacity, four charge
 * charts, a spinner of past charge sessions, and a list of one-percent records for a chosen date.
 * initData creates chartManager and loads charges first, then sets up the capacity text, the
 * listeners, the charts and the list, in that order. The callbacks and setupCharts read charges
 * and chartManager, so they must be set before those steps run. parentObjId chooses the chart
 * source: 0 means the live session fed by BATTERY_CHART_UPDATE events, and a nonzero id means a
 * stored session read from the repository.
 */
package com.ixledex.battery.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.LifeStickyEvent;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.Statue;
import com.ixledex.battery.databinding.FragmentLifeBinding;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.ChargeElectric;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.mvp.activity.ChargeChatActivity;
import com.ixledex.battery.mvp.activity.ChartShowActivity;
import com.ixledex.battery.mvp.activity.OnePercentListActivity;
import com.ixledex.battery.mvp.adapter.OnePercentAdapter;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.github.mikephil.charting.data.Entry;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.ScreenEventReceiver;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.BatteryChartBuilder;
import rikka.shizuku.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.CollectionUtils;

@UserEvent
public class LifeFragment extends BaseFragment<FragmentLifeBinding> {

    /**
     * Set in onDestroy; once it is true, getMessage drops every event.
     */
    private boolean destroyed = false;
    private BatteryDataRepository database = new BatteryDataRepository();
    private OnePercentAdapter onePercentAdapter;
    private List<OnePercentInfo> onePercentInfos = new ArrayList<>();
    /**
     * Date whose one-percent records are listed. It starts as today and changes with spinnerDate.
     */
    private String selectedDate;
    /**
     * 0 keeps the charts on the live charge. Any other value is the base id of the stored
     * ChargeChart being shown, and it is passed to ChargeChatActivity as parentId.
     */
    private long parentObjId;
    /**
     * Read once in initData, then kept in step by the power connect and disconnect callbacks.
     */
    private boolean charging;
    /**
     * Charge sessions behind spinnerCharge. While charging, the first entry gets a status suffix
     * added to its date.
     */
    private List<ChargeChart> charges;
    private BatteryHelper batteryHelper;
    private BatteryChartBuilder chartManager;
    private ScreenEventReceiver refreshHelper;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_life;
    }

    private void setupCharts() {
        chartManager.setupCapacityChart(binding.chartCharge);
        chartManager.setupCurrentChart(binding.chartPower);
        chartManager.setupChargeChart(binding.chartLevel);
        chartManager.setupTemperatureChart(binding.chartTemp);

        // Requests live chart data 100 ms after setup, only if charging is still true when the
        // delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (charging){
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_CHART_DATA));
                }
            }
        },100);
    }

    private void bindClickListeners() {
        // Index 0 to 3 tells ChargeChatActivity which chart was tapped. parentObjId goes along
        // with it, so the activity opens the same session.
        binding.chartCharge.setOnClickListener(v -> openChargeChart(0));
        binding.chartPower.setOnClickListener(v -> openChargeChart(1));
        binding.chartLevel.setOnClickListener(v -> openChargeChart(2));
        binding.chartTemp.setOnClickListener(v -> openChargeChart(3));

        refreshHelper = new ScreenEventReceiver(context);
        refreshHelper.register(new ScreenEventReceiver.Listener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {

            }

            @Override
            public void onUserPresent() {

            }

            @Override
            public void onPowerDisconnected() {
                //断电
                charging = false;
                // If a stored session exists, the charts switch from live mode to the first
                // session's id.
                if (charges.size() > 0) {
                    charges.get(0).setDate(charges.get(0).getDate());

                    parentObjId = charges.get(0).getBaseObjId();
                }
                // The adapter is rebuilt even when charges is empty.
                binding.spinnerCharge.setAdapter(new MaterialSpinnerAdapter<>(context, charges));
            }

            @Override
            public void onHomeKey() {
            }

            @Override
            public void onRecentApps() {
            }

            @Override
            public void onPowerConnected() {
                //充电
                charging = true;
                // After 1.5 s, reloads the sessions with getCharts and marks the first one as the
                // current charge. It then returns the charts to live mode with parentObjId 0 and
                // asks for live data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.spinnerCharge.setVisibility(View.VISIBLE);
                        binding.chargeSelectLayout.setVisibility(View.VISIBLE);
                        charges = new ArrayList<>(chartManager.getCharts());
                        if (charges.size() > 0) {
                            charges.get(0).setDate(charges.get(0).getDate() + "(现在)");
                            binding.spinnerCharge.setAdapter(new MaterialSpinnerAdapter<>(context, charges));
                            binding.spinnerCharge.setSelectedIndex(0);
                        } else {
                            binding.spinnerCharge.setAdapter(new MaterialSpinnerAdapter<>(context, charges));
                        }
                        parentObjId = 0;
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_CHART_DATA));
                    }
                }, 1500);
            }

            @Override
            public void onBatteryLow() {

            }
        });


        // Opens ChartShowActivity for the date currently picked in spinnerDate.
        binding.btnChartShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChartShowActivity.class);
                intent.putExtra("date", selectedDate);
                startActivity(intent);
            }
        });
    }

    /**
     * The date list is built from DateFormatUtils.getLastSevenDays() with today's date, from DateFormatUtils.getCurrentDate(), put first at index 0.
     * Spinner position n therefore maps to dates.get(n).
     */
    private void initListViews() {
        selectedDate = DateFormatUtils.getCurrentDate();

        onePercentAdapter = new OnePercentAdapter(onePercentInfos);
        binding.rvOnePercent.setLayoutManager(new LinearLayoutManager(context));
        onePercentAdapter.bindToRecyclerView(binding.rvOnePercent);
        onePercentAdapter.setEmptyView(R.layout.empty_view);
        onePercentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same OnePercentListActivity; the tapped position is not
                // passed.
                startActivity(OnePercentListActivity.class);
            }
        });
        // Fills the list for today before the date spinner is set up, so the first screen shows
        // today's records.
        refreshOnePercentList();
        List<String> dates = DateFormatUtils.getLastSevenDays();
        // This inserts into the list DateFormatUtils.getLastSevenDays() returned, so that list must be mutable.
        dates.add(0, selectedDate);
        binding.spinnerDate.setAdapter(new MaterialSpinnerAdapter<>(context, dates));
        binding.spinnerDate.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                selectedDate = dates.get(position);
                // Reloads the list from the repository on each new pick.
                refreshOnePercentList();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateChargeInfo() {
        // Returns early when the binding has no capacity view.
        if (binding.tvCapacity==null){
            return;
        }

        // Totals kept in preferences: charge count, charged percentage and last measured capacity
        // in mAh. Each defaults to 0 if it was never written.
        int chargeCount = PrefsHelper.getInstance().getInt("charge_count", 0);
        int chargePercent = PrefsHelper.getInstance().getInt("charge_percent", 0);
        float lastCapacity = PrefsHelper.getInstance().getFloat("last_capacity",0f);
        double serialCapacity = batteryHelper.getProfileBatteryCapacity();
        binding.tvCapacity.setText(serialCapacity + "mAh");

        // Measured figures appear only once a capacity was stored and the charged percentage is at
        // least 30. Otherwise those views keep their previous content.
        if (lastCapacity != 0 && chargePercent >= 30) {
            binding.tvActualCapacity.setText(ChartUtils.round(lastCapacity) + "mAh");
            if (serialCapacity != 0) {
                // Health is measured capacity over design capacity, truncated. For example, 3590 /
                // 4000 * 100 = 89.75 gives 89. The text shows the raw value, which can exceed 100,
                // while the bar is capped at 100.
                int nowPercent = (int) (lastCapacity / serialCapacity * 100);
                binding.progressHealth.setProgress(Math.min(nowPercent, 100));
                binding.tvHealthPercent.setText(nowPercent + "%");
            } else {
                // With a design capacity of 0 the division is skipped and health shows as 100%.
                binding.progressHealth.setProgress(100);
                binding.tvHealthPercent.setText("100%");
            }

            // Charged amount is last_capacity * charge_percent / 100. For example, 4000 mAh and
            // 150 percent give 6000 mAh.
            Spanned text = Html.fromHtml("基于<font color='#6FC411'>" + chargeCount + "次</font>充电,"
                    + "总充电百分比<font color='#6FC411'>" + chargePercent + "%</font>,总充电量<font color='#6FC411'>"
                    + ChartUtils.round(lastCapacity * (chargePercent / 100f)) + "mAh</font>");
            binding.tvCapacityDetail.setText(text);
        }
    }

    private void openChargeChart(int index) {
        Intent intent = new Intent(context, ChargeChatActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("parentId", parentObjId);
        startActivity(intent);
    }

    private void refreshOnePercentList() {
        // Clears and refills onePercentInfos in place, because onePercentAdapter was built on this
        // same list object.
        List<OnePercentInfo> list = database.getOnePercentInfos(selectedDate);
        onePercentInfos.clear();
        onePercentInfos.addAll(list);
        onePercentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Stops the screen and power callbacks registered in bindClickListeners.
        refreshHelper.unregister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(LifeStickyEvent event) {
        if (!destroyed) {
            // Capacity events act on status 2 or 1. Chart updates feed the live charts and today's
            // list. Discharge updates only refresh today's list.
            if (event.getType() == LifeStickyEvent.BATTERY_CAPACITY) {
                Statue statue = event.getStatue();
                // Status 2 refreshes the capacity readout. In live mode it also reloads the
                // sessions and marks the first one as fully charged.
                if (statue.getStatue() == 2) {
                    updateChargeInfo();

                    if (parentObjId == 0) {
                        //更新充电列表
                        charges = new ArrayList<>(chartManager.getCharts());
                        if (charges.size() > 0) {
                            charges.get(0).setDate(charges.get(0).getDate() + "(已充满)");
                            binding.spinnerCharge.setAdapter(new MaterialSpinnerAdapter<>(context, charges));
                            binding.spinnerCharge.setSelectedIndex(0);
                        }
                    }
                } else if (statue.getStatue() == 1) {
                    // Status 1 only redraws the capacity chart.
                    if (chartManager != null) {
                        chartManager.refreshCapacityChart(binding.chartCharge);
                    }
                }
            } else if (event.getType() == LifeStickyEvent.BATTERY_CHART_UPDATE) {
                // Live data reaches the charts only while parentObjId is 0, so a stored session
                // picked in the spinner is not overwritten. The three lists go to the same charts
                // as the stored-session path in initData.
                if (chartManager != null && parentObjId == 0) {
                    chartManager.updateTimeData(binding.chartLevel, event.getLevelData());
                    chartManager.updateChargeData(binding.chartPower, event.getElectricData());
                    chartManager.updateLevelData(binding.chartTemp, event.getTempData());
                }
                // The list is reloaded only while the selected date is today.
                if (CollectionUtils.isEqual(selectedDate, DateFormatUtils.getCurrentDate())) {
                    refreshOnePercentList();
                }
            } else if (event.getType() == LifeStickyEvent.BATTERY_DISCHART_UPDATE) {
                if (CollectionUtils.isEqual(selectedDate, DateFormatUtils.getCurrentDate())) {
                    refreshOnePercentList();
                }
            }
        }
    }

    @Override
    public void initData() {
        batteryHelper = BatteryHelper.getInstance();
        charging = batteryHelper.isCharging();
        chartManager = new BatteryChartBuilder(context);
        // Sessions come from reloadCharts here; later refreshes call getCharts.
        charges = new ArrayList<>(chartManager.reloadCharts());


        int size = charges.size();

        //充电中
        if (charging) {
            if (size > 0) {
                // While charging, the first session is labeled fully charged at level 100 and
                // current otherwise.
                if (batteryHelper.getLevel() == 100){
                    charges.get(0).setDate(charges.get(0).getDate() + "(已充满)");
                }else{
                    charges.get(0).setDate(charges.get(0).getDate() + "(当前)");
                }
            } else {
                // With no sessions, the session selector is hidden.
                binding.chargeSelectLayout.setVisibility(View.GONE);
                binding.spinnerCharge.setVisibility(View.GONE);
            }
            // Charging always starts the charts in live mode.
            parentObjId = 0;
        } else {
            //没在充电
            if (size == 0) {
                binding.chargeSelectLayout.setVisibility(View.GONE);
                binding.spinnerCharge.setVisibility(View.GONE);
            } else {
                //如果有记录就把第一个记录的Id作为标示
                parentObjId = charges.get(0).getBaseObjId();
            }
        }

        binding.spinnerCharge.setAdapter(new MaterialSpinnerAdapter<>(context, charges));
        binding.spinnerCharge.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                //点击下滑框
                if (position >= charges.size()) {
                    return;
                }
                // Position 0 while charging returns to the live session. Any other valid pick
                // loads that stored session's samples by its base id.
                if (position == 0 && charging) {
                    //切换到现在充电
                    parentObjId = 0;
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_CHART_DATA));
                } else {
                    ChargeChart chart = charges.get(position);
                    parentObjId = chart.getBaseObjId();
                    //读取本次充电数据
                    List<ChargeElectric> list = database.getChargeElectrics(parentObjId);
                    List<Entry> entrieList = new ArrayList<>();
                    List<Entry> currentList = new ArrayList<>();

                    List<Entry> tempList = new ArrayList<>();

                    // Each sample gives up to three points: level over minutes, current against
                    // level, and temperature against level. A point is kept only when its values
                    // are positive, except that minutes may be 0. For example, min 5, level 40,
                    // power 0 and temp 31 add (5,40) and (40,31) but no current point.
                    for (ChargeElectric ele : list) {
                        int xValue = ele.getMin();
                        float yValue = ele.getLevel();
                        double zValue = ele.getPower();
                        float zTempValue = ele.getTemp();

                        if (xValue >= 0 && yValue > 0) {
                            entrieList.add(new Entry(xValue, yValue));
                        }

                        if (yValue > 0 && zValue > 0) {
                            currentList.add(new Entry(yValue, (float) zValue));
                        }

                        if (yValue > 0 && zTempValue > 0) {
                            tempList.add(new Entry(yValue, zTempValue));
                        }
                    }
                    chartManager.updateTimeData(binding.chartLevel, entrieList);
                    chartManager.updateChargeData(binding.chartPower, currentList);
                    chartManager.updateLevelData(binding.chartTemp, tempList);
                }
            }
        });

        // These run after charges and chartManager are set, because the listeners and setupCharts
        // read both.
        updateChargeInfo();
        bindClickListeners();

        setupCharts();

        initListViews();
    }

}
