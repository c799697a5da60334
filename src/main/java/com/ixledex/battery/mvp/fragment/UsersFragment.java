/*
 * Shows a battery discharge screen: usage and standby values from a UsageBean, discharge capacity,
 * top apps, average discharge, a discharge-time counter and a CPU floating-window switch. initData
 * gets the ChargeModel, starts timing, runs setupAll and then pulls usage data once; setupAll must
 * run first because every update path calls notifyDataSetChanged on the adapters it creates. Later
 * data arrives through EventBus: sticky UsageBean posts go to updateUsage, and BATTERY_DISCHARGE
 * messages go to onDischargeUpdated and the chart list. Screen and power callbacks share the
 * timing fields with onDischargeUpdated, which turns them into dischargeTimeText. onDestroy
 * unregisters the receiver and CPU listener and releases the float window.
 */
package com.ixledex.battery.mvp.fragment;

import android.content.Context;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppInfo;
import com.ixledex.battery.bean.DisChargeBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.UsageBean;
import com.ixledex.battery.bean.UsersValues;
import com.ixledex.battery.databinding.CustomDischargeCpuBinding;
import com.ixledex.battery.databinding.FragmentDischargeBinding;
import com.ixledex.battery.mvp.adapter.ProgressAdapter;
import com.ixledex.battery.mvp.adapter.UsersAdapter;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.mvvm.charge.ChargeModel;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.ixledex.battery.widget.ShrinkLayout;
import com.github.iielse.switchbutton.SwitchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.ScreenEventReceiver;
import rikka.shizuku.bn2;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.FloatWindowController;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.BatteryTracker;
import rikka.shizuku.CpuMonitor;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.TagWindowManager;

/**
 * Also acts as the CpuMonitor temperature listener, so CPU usage and temperature are written
 * straight into the switch layout's content binding.
 */
@UserEvent
public class UsersFragment extends BaseFragment<FragmentDischargeBinding> implements CpuMonitor.CpuTempListener {
    /* ================= 数据与组件 ================= */
    private ChargeModel presenter;
    /**
     * Obtained with getInstance(context) in setupFloatSwitch and released in onDestroy.
     */
    private FloatWindowController floatWindowController;

    /**
     * Each adapter is given a different type code and bound to its own list and layout. The code
     * values are passed through unchanged, so one adapter class serves usage, standby, capacity
     * and chart rows.
     */
    private UsersAdapter pageAdapter;
    private UsersAdapter trendAdapter;
    private UsersAdapter dischargeAdapter;
    private UsersAdapter chartAdapter;

    private ProgressAdapter appProgressAdapter;
    private ProgressAdapter usageProgressAdapter;

    /**
     * These lists are handed to the adapters once. Every update clears and refills the same
     * instance and never reassigns the field, so the adapters keep seeing current data.
     */
    private List<UsersValues> pageList = new ArrayList<>();
    private List<UsersValues> trendList = new ArrayList<>();
    private List<UsersValues> dischargeList = new ArrayList<>();
    private List<UsersValues> chartList = new ArrayList<>();

    private List<AppInfo> appList = new ArrayList<>();
    private List<AppInfo> usageAppList = new ArrayList<>();

    private ScreenEventReceiver stateReceiver;
    private BatteryHelper batteryHelper;
    private BatteryDataRepository batteryRepository = new BatteryDataRepository();

    /**
     * Reset to false in initData and set to true in onDestroy. The discharge and sticky-usage
     * handlers return early when it is true.
     */
    private boolean destroyed = false;

    /* ================= 放电计时 ================= */
    private long sessionStartTime = 0L;   // 放电开始时间
    /**
     * Used as the start point only while sessionStartTime is still 0. See onDischargeUpdated.
     */
    private long chargeStartTime = 0L;   // 初始计时起点
    private long pausedAt = 0L;   // 挂起起始时间
    private long pausedDuration = 0L;   // 累计挂起时间（不计入放电时长）
    private boolean counting = true;  // 当前是否在计时

    String startTimeText; // 计时开始时间
    String dischargeTimeText; // 数据刷新放电时间

    int refreshCount = 0;// 数据刷新次数

    /* ================= 数据更新 ================= */
    private void onDischargeUpdated(DisChargeBean bean) {

        // Capacity rows are rebuilt from scratch on each event rather than merged, so stale rows
        // from an earlier bean never remain.
        dischargeList.clear();
        dischargeList.addAll(presenter.buildDischargeCapacityValues(bean));
        dischargeAdapter.notifyDataSetChanged();

        // Incremented on every discharge update, including updates that arrive while counting is
        // false.
        refreshCount++;

        // When counting is false (screen off), dischargeTimeText keeps its last value. Example:
        // start 1,000,000 ms, now 4,600,000 ms, pausedDuration 600,000 ms gives 3,000,000 ms,
        // which is 50 minutes.
        if (counting) {
            // A sessionStartTime of 0 means callback onPowerDisconnected() never ran, so timing falls back to
            // chargeStartTime set in initTracking.
            if (sessionStartTime == 0L) {
                dischargeTimeText = DateFormatUtils.formatDurationChinese(
                        System.currentTimeMillis()
                                - chargeStartTime
                                - pausedDuration
                );
            } else {
                dischargeTimeText = DateFormatUtils.formatDurationChinese(
                        System.currentTimeMillis()
                                - sessionStartTime
                                - pausedDuration
                );
            }
        }

        // Top-app lists are refreshed from the same bean after the capacity rows.
        updateProgress(bean);
    }

    /* ================= 计时初始化 ================= */
    private void initTracking() {

        // The receiver is registered before the initial start time is chosen, so a power
        // disconnect after this point resets timing.
        setupStateReceiver(getActivity());

        // Timing starts only when not charging at init; while charging, chargeStartTime stays 0
        // until onPowerDisconnected() sets it.
        if (!batteryHelper.isCharging()) {
            chargeStartTime = System.currentTimeMillis();
            startTimeText = DateFormatUtils.formatDateAndTime(chargeStartTime);
        }
    }

    /* ================= 状态接收 ================= */
    private void setupStateReceiver(Context context) {
        stateReceiver = new ScreenEventReceiver(context);
        stateReceiver.register(new ScreenEventReceiver.Listener() {
            @Override
            public void onScreenOff() {
                // Stops the elapsed-time update in onDischargeUpdated; the pause start is always
                // recorded, so onScreenOn() has a valid start even if charging ended meanwhile.
                counting = false;
                pausedAt = System.currentTimeMillis();
            }

            @Override
            public void onScreenOn() {
                counting = true;
                // While charging, the pause span is not added, but counting is still switched back
                // on.
                if (!batteryHelper.isCharging()) {
                    // Adds the span since pausedAt to the running total; pausedAt is set by onScreenOff()
                    // or by onPowerDisconnected() when a new session starts.
                    pausedDuration = System.currentTimeMillis()
                            - pausedAt
                            + pausedDuration;
                }
            }

            @Override
            public void onUserPresent() {
            }

            @Override
            public void onHomeKey() {
            }

            @Override
            public void onRecentApps() {
            }

            @Override
            public void onPowerConnected() {
            }

            @Override
            public void onBatteryLow() {
            }

            @Override
            public void onPowerDisconnected() {
                // Both start points are reset together, so elapsed time restarts from this moment;
                // pausedDuration is cleared and any current pause is measured from here.
                chargeStartTime = System.currentTimeMillis();
                sessionStartTime = System.currentTimeMillis();
                pausedDuration = 0L;
                pausedAt = sessionStartTime;
            }
        });
    }

    /* ================= UI 初始化 ================= */
    private void setupResetLabel() {
        pageAdapter = new UsersAdapter(pageList, 2);
        binding.usageLayout.setAdapter(pageAdapter);

        // The confirmed action clears the repository, all six lists with their adapters, and the
        // tracker's discharge state. The lists stay empty until the next usage or discharge event
        // refills them.
        binding.usageLayout.setOnLabelClick(v ->
                DialogHelper.showConfirmDialog(
                        context,
                        "重置数据会使放电数据重新计算，最近7天的数据将会清空,是否确认",
                        (dialog, which) -> {
                            dialog.dismiss();
                            batteryRepository.clearDischargeData();
                            appList.clear();
                            appProgressAdapter.notifyDataSetChanged();
                            usageAppList.clear();
                            usageProgressAdapter.notifyDataSetChanged();
                            pageList.clear();
                            pageAdapter.notifyDataSetChanged();
                            trendList.clear();
                            trendAdapter.notifyDataSetChanged();
                            dischargeList.clear();
                            dischargeAdapter.notifyDataSetChanged();
                            chartList.clear();
                            chartAdapter.notifyDataSetChanged();
                            BatteryTracker.getInstance().resetDischarge();
                            App.showToastAsync("重置成功");
                        },
                        (dialog, which) -> dialog.dismiss()
                )
        );
    }

    /* ================= 悬浮窗 ================= */
    private void setupFloatSwitch() {
        floatWindowController = FloatWindowController.getInstance(context);
        // Both callbacks do the same thing: turn the switch off and broadcast arg1 1 (closed),
        // tagged "UsersFragment" so getMessage here ignores its own post.
        floatWindowController.setOnFloatWindowListener(new FloatWindowController.FloatWindowListener() {
            @Override
            public void onWindowDismissed() {
                if (binding.cpuLayout != null) {
                    binding.cpuLayout.setOpen(false);
                    MessageEvent messageEvent = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
                    messageEvent.setContent("UsersFragment");
                    messageEvent.setArg1(1);
                    EventBus.getDefault().post(messageEvent);
                }
            }

            @Override
            public void onClosedBySwitch() {
                if (binding.cpuLayout != null) {
                    binding.cpuLayout.setOpen(false);
                    MessageEvent messageEvent = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
                    messageEvent.setContent("UsersFragment");
                    messageEvent.setArg1(1);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });

        // Registers this fragment for CpuMonitor callbacks; onCpuTempChanged(double) then fills the float content.
        // Unregistered in onDestroy.
        CpuMonitor.getInstance().registerListener(this);

        // The switch and the window are restored from the saved "openFloat" preference. Only the
        // close path below writes this preference.
        if (PrefsHelper.getInstance().getBoolean("openFloat")) {
            binding.cpuLayout.setOpen(true);
            floatWindowController.reopenFloatWindow();
        }

        binding.cpuLayout.setOnCheckedChangeListener(v -> {
            boolean open = ((SwitchView) v).isOpened();
            if (open) {
                floatWindowController.reopenFloatWindow();
            } else {
                PrefsHelper.getInstance().putBoolean("openFloat", false);
                // The circle window takes precedence. The detail window is hidden only when no
                // circle window exists.
                if (TagWindowManager.get("circle_tag") != null) {
                    // 关闭圆形悬浮窗后不再广播开关状态
                    TagWindowManager.get("circle_tag").hide();
                    return;
                }
                if (TagWindowManager.get("detail_tag") != null) {
                    TagWindowManager.get("detail_tag").hide();
                }
            }

            MessageEvent messageEvent = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
            messageEvent.setContent("UsersFragment");
            // arg1 0 means opened and 1 means closed. getMessage reads it the same way.
            messageEvent.setArg1(open ? 0 : 1);
            EventBus.getDefault().post(messageEvent);
        });
    }

    private void setupDischargeAdapter() {
        dischargeAdapter = new UsersAdapter(dischargeList, 4);
        binding.chargeLayout.setAdapter(dischargeAdapter);
    }

    private void setupProgressAdapters() {
        appProgressAdapter = new ProgressAdapter(appList, 1);
        binding.appsLayout.setAdapter(appProgressAdapter);

        // Not attached at first. The tab listener swaps it in on the left tab and puts
        // appProgressAdapter back on the right tab.
        usageProgressAdapter = new ProgressAdapter(usageAppList, 2);

        binding.appsLayout.setOnBottonNavigationListener(new ShrinkLayout.NavigationListener() {
            @Override
            public void onLeftTabSelected() {
                binding.appsLayout.setAdapter(usageProgressAdapter);
            }

            @Override
            public void onRightTabSelected() {
                binding.appsLayout.setAdapter(appProgressAdapter);
            }
        });
    }

    private void setupChartAdapter() {
        chartAdapter = new UsersAdapter(chartList, 5);
        binding.averageLayout.setAdapter(chartAdapter);
    }

    /**
     * All adapters are created here, before any update path can call notifyDataSetChanged on them.
     * setupFloatSwitch runs last, so CPU callbacks start only after the adapters are set up.
     */
    private void setupAll() {
        setupProgressAdapters();
        setupResetLabel();
        setupTrendAdapter();
        setupDischargeAdapter();
        setupChartAdapter();
        setupFloatSwitch();
    }

    private void setupTrendAdapter() {
        trendAdapter = new UsersAdapter(trendList, 3);
        binding.standbyLayout.setAdapter(trendAdapter);
    }

    private void updateUsage(UsageBean usageBean) {
        // presenter is null until initData has run. A null bean, such as from the direct pull in
        // initData, leaves both lists unchanged.
        if (usageBean == null || presenter == null) return;

        pageList.clear();
        pageList.addAll(presenter.buildUsageValues(usageBean));
        pageAdapter.notifyDataSetChanged();

        trendList.clear();
        trendList.addAll(presenter.buildStandbyValues(usageBean));
        trendAdapter.notifyDataSetChanged();
    }

    /**
     * Called only from onDischargeUpdated, so presenter and both progress adapters already exist.
     */
    private void updateProgress(DisChargeBean disChargeBean) {
        appList.clear();
        appList.addAll(presenter.getTopPowerApps(disChargeBean));
        appProgressAdapter.notifyDataSetChanged();

        usageAppList.clear();
        usageAppList.addAll(presenter.getTopDrainApps(disChargeBean));
        usageProgressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCpuTempChanged(double temp) {
        // The cast assumes the switch layout was inflated with the CPU content layout. The usage
        // and temperature go into its first and second text views.
        CustomDischargeCpuBinding contentBinding =
                (CustomDischargeCpuBinding) binding.cpuLayout.getContentBinding();
        // CpuMonitor.getInstance().getCpuUsage() is cut to a whole number, not rounded, before the percent sign is added.
        String usage = (int) CpuMonitor.getInstance().getCpuUsage() + "%";
        contentBinding.firstText.setText(usage);

        String tempVal = ChartUtils.round(temp) + "°";
        contentBinding.secondText.setText(tempVal);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        // Only two message types are handled here. Any other type is ignored.
        if (messageEvent.getType() == MessageEvent.BATTERY_DISCHARGE) {
            if (destroyed) return;
            DisChargeBean disChargeBean = (DisChargeBean) messageEvent.getObj();
            // Discharge data and chart are refreshed only when the charge state is 0; other values
            // drop the event.
            if (BatteryTracker.getInstance().getChargeState() == 0) {
                onDischargeUpdated(disChargeBean);
                chartList.clear();
                chartList.addAll(presenter.buildAverageDischargeValues(disChargeBean));
                chartAdapter.notifyDataSetChanged();
            }
        } else if (messageEvent.getType() == MessageEvent.CHANGE_FLOAT_SETTING) {
            // The bound view may not be present, in which case the float-setting message is
            // dropped.
            if (binding.cpuLayout == null) return;
            // Skips messages this fragment posted itself and mirrors the switch state broadcast by
            // other senders (arg1 0 opens it).
            if (!CollectionUtils.isEqual("UsersFragment", messageEvent.getContent())) {
                binding.cpuLayout.setOpen(messageEvent.getArg1() == 0);
            }
        }
    }

    /**
     * Because the subscription is sticky, the last posted UsageBean is delivered as soon as the
     * subscription becomes active, as well as every later post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getStickyMessage(UsageBean usageBean) {
        if (destroyed) return;
        updateUsage(usageBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discharge;
    }

    @Override
    public void initData() {
        presenter = obtainViewModel(ChargeModel.class);
        destroyed = false;
        batteryHelper = BatteryHelper.getInstance();

        // 放电计时
        initTracking();

        setupAll();
        // Usage is pulled once directly instead of waiting for a sticky post. The null guard in
        // updateUsage covers an empty result.
        updateUsage(new bn2().a()); // 主动执行
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stateReceiver != null) {
            stateReceiver.unregister();
        }
        destroyed = true;
        // Removing the stored sticky UsageBean means a later subscriber does not receive this
        // stale value on registration.
        EventBus.getDefault().removeStickyEvent(UsageBean.class);
        FloatWindowController.getInstance(context).release();
        // Stops CpuMonitor from calling onCpuTempChanged, which would otherwise touch the binding
        // after destruction.
        CpuMonitor.getInstance().unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action label on the apps layout is refreshed each time the fragment returns to the
        // foreground.
        binding.appsLayout.updateActionLabel();
    }
}
