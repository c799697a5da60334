/*
 * Shows four charge charts (current, level, temperature, capacity) and a spinner of stored charge
 * records. While charging, parentId is 0 and the charts follow live data arriving as
 * BATTERY_CHART_UPDATE events; picking a past record sets parentId to that record's object id and
 * fills the charts from its stored ChargeElectric rows. A screen and power receiver switches
 * between these two modes on plug and unplug. parentId is also handed to the chart detail activity
 * so it opens the same record. The destroyed flag stops event handling after onDestroy, which also
 * unregisters the receiver.
 */
package com.ixledex.battery.mvvm.statistics;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.LifeStickyEvent;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.Statue;
import com.ixledex.battery.databinding.FragmentBatteryUserLayoutBinding;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.ChargeElectric;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.mvp.activity.ChargeChatActivity;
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

import rikka.shizuku.ScreenEventReceiver;
import rikka.shizuku.BatteryChartBuilder;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.BatteryDataRepository;

@UserEvent
public class BatteryUserFragment extends BaseFragment<FragmentBatteryUserLayoutBinding> {
    private final List<OnePercentInfo> onePercentInfos = new ArrayList<>();
    private final BatteryDataRepository onePercentStore = new BatteryDataRepository();

    /**
     * Set in onDestroy; getMessage returns at once when it is true so sticky events delivered late
     * do not touch the view.
     */
    private boolean destroyed = false;
    private ScreenEventReceiver chargeListener;
    private boolean charging;
    private BatteryChartBuilder chartHelper;
    /**
     * Spinner contents; while charging, index 0 is treated as the ongoing charge and shown with a
     * suffix on its date.
     */
    private List<ChargeChart> charges;

    /**
     * 0 means live mode, where incoming chart events are drawn; any other value is the base object
     * id of the stored record being shown.
     */
    private long parentId;

    private void setupCharts() {
        chartHelper.setupCurrentChart(binding.electricChart);
        chartHelper.setupChargeChart(binding.levelChart);
        chartHelper.setupTemperatureChart(binding.tempChart);
        chartHelper.setupCapacityChart(binding.capacityChart);

        // While charging, request the live charge data once the charts are set up
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (charging) {
                    // Runs 100 ms after the charts are set up and reads charging at that moment,
                    // so an unplug in between sends no request.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_CHART_DATA));
                }
            }
        }, 100);
    }

    private void setupListeners() {
        binding.electricChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chart indexes passed to the detail activity: 1 current, 2 level, 3 temperature,
                // and 0 for the capacity chart below.
                openChart(1);
            }
        });

        binding.levelChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChart(2);
            }
        });

        binding.tempChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChart(3);
            }
        });

        // Created here and released in onDestroy, so initData must have run before the fragment is
        // destroyed.
        chargeListener = new ScreenEventReceiver(context);
        chargeListener.register(new ScreenEventReceiver.Listener() {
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
                charging = false;
                // The charge is over: the records are read again, without the live suffix;
                // parentId then points at the newest record, so the charts stop taking live
                // updates.
                charges = new ArrayList<>(chartHelper.reloadCharts());
                // With no records parentId keeps its old value, which may still be 0.
                if (charges.size() > 0) {
                    parentId = charges.get(0).getBaseObjId();
                }
                binding.recordSpinner.setAdapter(new MaterialSpinnerAdapter(context, charges));
            }

            @Override
            public void onHomeKey() {

            }

            @Override
            public void onRecentApps() {

            }

            @Override
            public void onPowerConnected() {
                // Set at once so a spinner pick of index 0 goes live immediately; the record list
                // itself is read 1500 ms later.
                charging = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shown again because initData hides both when there were no records at
                        // start.
                        binding.recordSpinner.setVisibility(View.VISIBLE);
                        binding.recordTitle.setVisibility(View.VISIBLE);

                        charges = new ArrayList<>(chartHelper.getCharts());
                        if (charges.size() > 0) {
                            // The first record's date gets a suffix so the spinner shows it as the
                            // ongoing charge; with no records the empty adapter is still set.
                            charges.get(0).setDate(charges.get(0).getDate() + "(现在)");
                            binding.recordSpinner.setAdapter(new MaterialSpinnerAdapter(context, charges));
                            binding.recordSpinner.setSelectedIndex(0);
                        } else {
                            binding.recordSpinner.setAdapter(new MaterialSpinnerAdapter(context, charges));
                        }
                        // Back to live mode, and the posted request asks for fresh chart data to
                        // draw.
                        parentId = 0;
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_CHART_DATA));
                    }
                }, 1500);
            }

            @Override
            public void onBatteryLow() {

            }
        });

        binding.capacityChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChart(0);
            }
        });
    }

    private void openChart(int index) {
        Intent intent = new Intent(context, ChargeChatActivity.class);
        intent.putExtra("index", index);
        // parentId is 0 while live, otherwise the id of the record selected in the spinner.
        intent.putExtra("parentId", parentId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(LifeStickyEvent event) {
        if (destroyed) return;

        if (event.getType() == LifeStickyEvent.BATTERY_CAPACITY) {
            Statue statue = event.getStatue();
            // On status 2 in live mode, the records are re-read and the first one is marked with a
            // different suffix and selected.
            if (statue.getStatue() == 2) {
                if (parentId == 0) {
                    charges = new ArrayList<>(chartHelper.getCharts());
                    if (charges.size() > 0) {
                        charges.get(0).setDate(charges.get(0).getDate() + "(已充满)");
                        binding.recordSpinner.setAdapter(new MaterialSpinnerAdapter(context, charges));
                        binding.recordSpinner.setSelectedIndex(0);
                    }
                }
            } else if (statue.getStatue() == 1) {
                // Status 1 only refreshes the capacity chart.
                if (chartHelper != null) chartHelper.refreshCapacityChart(binding.capacityChart);
            }
        } else if (event.getType() == LifeStickyEvent.BATTERY_CHART_UPDATE) {
            // Live data is drawn only in live mode, so a chosen past record is not overwritten.
            // The level, current and temperature series go to the same charts as in the spinner
            // handler.
            if (chartHelper != null && parentId == 0) {
                chartHelper.updateTimeData(binding.levelChart, event.getLevelData());
                chartHelper.updateChargeData(binding.electricChart, event.getElectricData());
                chartHelper.updateLevelData(binding.tempChart, event.getTempData());
            }
        }
    }

    @Override
    public void initData() {
        BatteryHelper batteryHelper = BatteryHelper.getInstance();
        charging = batteryHelper.isCharging();

        chartHelper = new BatteryChartBuilder(context);

        charges = new ArrayList<>(chartHelper.reloadCharts());
        int size = charges.size();
        // Charging: the first record is labelled by battery level (100 gives one suffix, anything
        // else another) and the charts start in live mode. Not charging: the newest record's id is
        // shown; with no records both spinner and title are hidden.
        if (charging) {
            if (size > 0) {
                if (batteryHelper.getLevel() == 100) {
                    charges.get(0).setDate(charges.get(0).getDate() + "(已充满)");
                } else {
                    charges.get(0).setDate(charges.get(0).getDate() + "(当前)");
                }
            } else {
                binding.recordTitle.setVisibility(View.GONE);
                binding.recordSpinner.setVisibility(View.GONE);
            }
            parentId = 0;

        } else {
            if (size == 0) {
                binding.recordTitle.setVisibility(View.GONE);
                binding.recordSpinner.setVisibility(View.GONE);
            } else {
                parentId = charges.get(0).getBaseObjId();
            }
        }

        binding.recordSpinner.setAdapter(new MaterialSpinnerAdapter(context, charges));
        binding.recordSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Rejects a position past the current list, whose size may differ after a power
                // event replaced it.
                if (position >= charges.size()) return;
                // Index 0 while charging means the ongoing charge, so this returns to live mode
                // instead of reading stored rows.
                if (position == 0 && charging) {
                    parentId = 0;
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_CHART_DATA));
                } else {
                    ChargeChart chargeChart = charges.get(position);
                    parentId = chargeChart.getBaseObjId();

                    List<ChargeElectric> electrics = onePercentStore.getChargeElectrics(parentId);
                    List<Entry> levels = new ArrayList<>();
                    List<Entry> currents = new ArrayList<>();
                    List<Entry> temps = new ArrayList<>();

                    // Each sample feeds three series: level over minutes, power over level,
                    // temperature over level. Example: min 12, level 45, power 1500, temp 33 gives
                    // (12,45), (45,1500) and (45,33); a sample with level 0 is left out of all
                    // three.
                    for (ChargeElectric electric : electrics) {
                        int minute = electric.getMin();
                        float level = electric.getLevel();
                        double power = electric.getPower();
                        float temp = electric.getTemp();

                        if (minute >= 0 && level > 0)
                            levels.add(new Entry(minute, level));
                        if (level > 0 && power > 0)
                            currents.add(new Entry(level, (float) power));
                        if (level > 0 && temp > 0)
                            temps.add(new Entry(level, temp));
                    }

                    // Same chart and update method pairing as the live path in getMessage.
                    chartHelper.updateTimeData(binding.levelChart, levels);
                    chartHelper.updateChargeData(binding.electricChart, currents);
                    chartHelper.updateLevelData(binding.tempChart, temps);
                }
            }
        });

        setupListeners();
        setupCharts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so any event arriving from here on is dropped.
        destroyed = true;
        chargeListener.unregister();
    }

    public static BatteryUserFragment newInstance() {
        return new BatteryUserFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_user_layout;
    }
}
