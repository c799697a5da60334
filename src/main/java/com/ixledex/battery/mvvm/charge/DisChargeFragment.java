/*
 * Shows discharge statistics: top-app tabs, usage, standby, capacity and average lists, a CPU
 * float-window switch and the elapsed discharge time. initData gets the ChargeModel, starts the
 * screen receiver and the start time, wires every adapter, then fills the usage lists. After that,
 * EventBus drives the updates: BATTERY_DISCHARGE refreshes capacity, top apps, averages and
 * duration; a sticky UsageBean refreshes usage and standby; CHANGE_FLOAT_SETTING keeps the switch
 * in step with other screens. The screen-receiver callbacks write the timing fields, and
 * updateDischargeData reads them.
 */
package com.ixledex.battery.mvvm.charge;

import android.content.Context;
import android.content.DialogInterface;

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
 * 耗电页面
 */
@UserEvent
public class DisChargeFragment extends BaseFragment<FragmentDischargeBinding> implements CpuMonitor.CpuTempListener {

    /**
     * Each adapter is refreshed by clearing and refilling its matching list field, then calling
     * notifyDataSetChanged.
     */
    private UsersAdapter usageAdapter;
    private UsersAdapter standbyAdapter;
    private UsersAdapter chargeAdapter;

    /**
     * Set true in onDestroy; both event handlers drop incoming events once it is set.
     */
    private boolean isDestroy = false;
    private BatteryHelper batteryHelper;
    //统计使用的毫秒
    private long screenOnMillis = 0;
    /**
     * Start of the current discharge period. It is set in initStartTime only when not charging,
     * and again on every power disconnect.
     */
    private long startMillis = 0;
    /**
     * Time the screen went off while not charging. A value of 0 means no off span is waiting to be
     * added.
     */
    private long screenOffMillis = 0;
    /**
     * Total of the screen-off spans, subtracted from the elapsed time when durationText is built.
     */
    private long pausedDuration = 0;
    /**
     * False while the screen is off. During that time updateDischargeData leaves durationText at
     * its last value.
     */
    private boolean counting = true;
    /**
     * Incremented once for each discharge update that is applied.
     */
    int refreshCount = 0;
    private UsersAdapter averageAdapter;
    private ProgressAdapter topChargeAdapter;
    private ProgressAdapter topDischargeAdapter;
    //耗电统计的时间
    String durationText, startTimeText;
    /**
     * These lists back the adapters and are only changed in place, so the adapters keep pointing
     * at the same objects.
     */
    private List<AppInfo> topChargeApps = new ArrayList<>();
    private List<AppInfo> topDischargeApps = new ArrayList<>();
    private List<UsersValues> usageValues = new ArrayList<>();
    private List<UsersValues> standbyValues = new ArrayList<>();
    private List<UsersValues> chargeValues = new ArrayList<>();
    private List<UsersValues> averageValues = new ArrayList<>();
    /**
     * Cleared when the user confirms the reset from the usage label.
     */
    private BatteryDataRepository storedData = new BatteryDataRepository();
    private FloatWindowController floatWindowManager;
    private ScreenEventReceiver screenReceiver;
    /**
     * Assigned in initData; updateUsageLists skips its work while this is still null.
     */
    ChargeModel model;

    /**
     * The adapters are all created here before any event can refresh them. setupFloatSwitch also
     * registers this fragment as the CPU temperature listener.
     */
    private void setupAllLists() {
        setupTopAppsList();
        setupUsageList();
        setupStandbyList();
        setupChargeList();
        setupAverageList();
        setupFloatSwitch();
    }

    /**
     * When charging at startup, startMillis keeps its previous value (0 on first run) until
     * onPowerDisconnected sets it.
     */
    private void initStartTime() {
        setupScreenReceiver(getActivity());
        if (!batteryHelper.isCharging()) {
            startMillis = System.currentTimeMillis();
            startTimeText = DateFormatUtils.formatDateAndTime(startMillis);
        }
    }

    private void setupScreenReceiver(Context context) {
        screenReceiver = new ScreenEventReceiver(context);
        screenReceiver.register(new ScreenEventReceiver.Listener() {
            @Override
            public void onBatteryLow() {

            }

            @Override
            public void onPowerConnected() {

            }

            @Override
            public void onRecentApps() {

            }

            @Override
            public void onHomeKey() {

            }

            @Override
            public void onUserPresent() {

            }

            // Adds the finished off span to pausedDuration: off at 10:00:00 and on at 10:05:00
            // adds 300000 ms. Resetting screenOffMillis to 0 stops the same span being counted
            // twice.
            @Override
            public void onScreenOn() {
                counting = true;
                if (!batteryHelper.isCharging() && screenOffMillis != 0) {
                    pausedDuration += (System.currentTimeMillis() - screenOffMillis);
                }
                screenOffMillis = 0;
            }

            @Override
            public void onScreenOff() {
                counting = false;
                if (!batteryHelper.isCharging()) {
                    screenOffMillis = System.currentTimeMillis();
                }
            }

            // Restarts the period at unplug time. Setting screenOffMillis to startMillis means
            // that if the screen is still off, the next screen-on counts the time since unplugging
            // as paused.
            @Override
            public void onPowerDisconnected() {
                startMillis = System.currentTimeMillis();
                screenOnMillis = System.currentTimeMillis();
                pausedDuration = 0;
                screenOffMillis = startMillis;
            }
        });
    }


    /**
     * The confirm handler clears every list and adapter, even ones created later in setupAllLists.
     * This works because the handler only runs on a click, after all setup has finished.
     */
    private void setupUsageList() {
        usageAdapter = new UsersAdapter(usageValues, 2);
        binding.usageLayout.setAdapter(usageAdapter);
        binding.usageLayout.setOnLabelClick(v -> {
            DialogHelper.showConfirmDialog(context, "重置数据会使放电数据重新计算，最近7天的数据将会清空,是否确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    storedData.clearDischargeData();
                    topChargeApps.clear();
                    topChargeAdapter.notifyDataSetChanged();
                    topDischargeApps.clear();
                    topDischargeAdapter.notifyDataSetChanged();
                    usageValues.clear();
                    usageAdapter.notifyDataSetChanged();
                    standbyValues.clear();
                    standbyAdapter.notifyDataSetChanged();
                    chargeValues.clear();
                    chargeAdapter.notifyDataSetChanged();
                    averageValues.clear();
                    averageAdapter.notifyDataSetChanged();
                    BatteryTracker.getInstance().resetDischarge();
                    App.showToast("重置成功");

                }
            }, (dialog, which) -> dialog.dismiss());

        });
    }


    /**
     * Both window callbacks turn the switch off and post arg1 1 tagged "UsersFragment". getMessage
     * skips events carrying that tag, so this fragment does not react to its own posts.
     */
    private void setupFloatSwitch() {
        floatWindowManager = FloatWindowController.getInstance(context);
        floatWindowManager.setOnFloatWindowListener(new FloatWindowController.FloatWindowListener() {
            @Override
            public void onClosedBySwitch() {
                if (binding.cpuLayout != null) {
                    binding.cpuLayout.setOpen(false);
                    MessageEvent event = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
                    event.setContent("UsersFragment");
                    event.setArg1(1);
                    EventBus.getDefault().post(event);


                }
            }

            @Override
            public void onWindowDismissed() {
                if (binding.cpuLayout != null) {
                    binding.cpuLayout.setOpen(false);
                    MessageEvent event = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
                    event.setContent("UsersFragment");
                    event.setArg1(1);
                    EventBus.getDefault().post(event);

                }
            }
        });

        CpuMonitor.getInstance().registerListener(this);
        // Restores the switch and reopens the window when the "openFloat" preference was left on.
        boolean isExits = PrefsHelper.getInstance().getBoolean("openFloat");
        if (isExits) {
            binding.cpuLayout.setOpen(true);
            floatWindowManager.reopenFloatWindow();
        }
        // Turning the switch off stores false and hides circle_tag or else detail_tag. When
        // circle_tag exists, the early return skips posting the event; otherwise arg1 is 0 for
        // open and 1 for closed.
        binding.cpuLayout.setOnCheckedChangeListener(v -> {
            SwitchView switchView = (SwitchView) v;
            boolean open = switchView.isOpened();
            if (open) {
                floatWindowManager.reopenFloatWindow();
            } else {
                PrefsHelper.getInstance().putBoolean("openFloat", false);
                if (TagWindowManager.get("circle_tag") != null) {
                    TagWindowManager.get("circle_tag").hide();
                    return;
                } else if (TagWindowManager.get("detail_tag") != null) {
                    TagWindowManager.get("detail_tag").hide();
                }


            }

            MessageEvent event = new MessageEvent(MessageEvent.CHANGE_FLOAT_SETTING);
            event.setContent("UsersFragment");
            event.setArg1(open ? 0 : 1);
            EventBus.getDefault().post(event);

        });

    }

    private void setupChargeList() {
        chargeAdapter = new UsersAdapter(chargeValues, 4);
        binding.chargeLayout.setAdapter(chargeAdapter);
    }

    /**
     * Both progress adapters are built up front, but only the charge one is attached at first; the
     * tab callbacks swap them.
     */
    private void setupTopAppsList() {
        topChargeAdapter = new ProgressAdapter(topChargeApps, 1);
        binding.appsLayout.setAdapter(topChargeAdapter);
        topDischargeAdapter = new ProgressAdapter(topDischargeApps, 2);
        binding.appsLayout.setOnBottonNavigationListener(new ShrinkLayout.NavigationListener() {
            @Override
            public void onLeftTabSelected() {
                binding.appsLayout.setAdapter(topChargeAdapter);
            }

            @Override
            public void onRightTabSelected() {
                binding.appsLayout.setAdapter(topDischargeAdapter);
            }
        });
    }

    private void setupAverageList() {
        averageAdapter = new UsersAdapter(averageValues, 5);
        binding.averageLayout.setAdapter(averageAdapter);
    }

    private void setupStandbyList() {
        standbyAdapter = new UsersAdapter(standbyValues, 3);
        binding.standbyLayout.setAdapter(standbyAdapter);
    }


    /**
     * Both tabs are filled from the same ranking through the same top-five rule and differ only in
     * the adapter's mode argument.
     */
    private void updateTopApps(DisChargeBean data) {
        topChargeApps.clear();
        topChargeApps.addAll(model.getTopPowerApps(data));
        topChargeAdapter.notifyDataSetChanged();
        topDischargeApps.clear();
        topDischargeApps.addAll(model.getTopDrainApps(data));
        topDischargeAdapter.notifyDataSetChanged();
    }


    /**
     * Elapsed time is measured from screenOnMillis once a power disconnect has set it, otherwise
     * from startMillis, minus paused time. For example, unplugged 3600000 ms ago with 600000 ms
     * paused gives 3000000 ms, which is 50 minutes.
     */
    private void updateDischargeData(DisChargeBean disChargeBean) {
        chargeValues.clear();
        chargeValues.addAll(model.buildDischargeCapacityValues(disChargeBean));
        chargeAdapter.notifyDataSetChanged();

        refreshCount++;
        if (counting) {
            if (screenOnMillis == 0) {
                long usePowerMillis = System.currentTimeMillis() - startMillis;
                durationText = DateFormatUtils.formatDurationChinese(usePowerMillis - pausedDuration);

            } else {
                durationText = DateFormatUtils.formatDurationChinese(System.currentTimeMillis() - screenOnMillis - pausedDuration);
            }
        }
        updateTopApps(disChargeBean);
    }

    /**
     * A null bean is ignored. A bean arriving before initData has assigned model is dropped too.
     */
    private void updateUsageLists(UsageBean usageBean) {
        if (usageBean == null) {
            return;
        }
        if (model != null) {
            usageValues.clear();
            usageValues.addAll(model.buildUsageValues(usageBean));
            usageAdapter.notifyDataSetChanged();
            standbyValues.clear();
            standbyValues.addAll(model.buildStandbyValues(usageBean));
            standbyAdapter.notifyDataSetChanged();

        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_discharge;
    }

    @Override
    public void initData() {
        model = (ChargeModel) obtainViewModel(ChargeModel.class);
        isDestroy = false;
        batteryHelper = BatteryHelper.getInstance();
        initStartTime();
        setupAllLists();
        // Fills the usage and standby lists once at startup, before any sticky UsageBean is
        // delivered.
        updateUsageLists(new bn2().a());
    }

    @Override
    public void onCpuTempChanged(double temp) {
        CpuMonitor cpuMonitor = CpuMonitor.getInstance();
        // This local binding shadows the fragment's binding and points to the custom content view
        // of the CPU switch.
        CustomDischargeCpuBinding binding = (CustomDischargeCpuBinding) (this.binding.cpuLayout.getContentBinding());
        // The cast truncates the usage, so 37.8 is shown as 37%.
        int cpuUsage = (int) cpuMonitor.getCpuUsage();
        binding.firstText.setText(cpuUsage + "%");
        String value = ChartUtils.round(temp) + "°";
        binding.secondText.setText(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appsLayout.updateActionLabel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenReceiver != null) {
            screenReceiver.unregister();
        }
        isDestroy = true;
        // Removing the sticky UsageBean keeps later subscribers from receiving this last value.
        EventBus.getDefault().removeStickyEvent(UsageBean.class);
        FloatWindowController.getInstance(context).release();
        CpuMonitor.getInstance().unregisterListener(this);
    }

    /**
     * Runs on the main thread, so the adapter updates below are safe to make directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent event) {


        if (event.getType() == MessageEvent.BATTERY_DISCHARGE) {

            if (!isDestroy) {
                DisChargeBean disChargeBean = (DisChargeBean) event.getObj();
                // Discharge data is applied only when the charge state is 0.
                if (BatteryTracker.getInstance().getChargeState() == 0) {
                    updateDischargeData(disChargeBean);

                    averageValues.clear();
                    averageValues.addAll(model.buildAverageDischargeValues(disChargeBean));
                    averageAdapter.notifyDataSetChanged();

                }
            }

        } else if (event.getType() == MessageEvent.CHANGE_FLOAT_SETTING) {

            if (binding.cpuLayout != null && !CollectionUtils.isEqual("UsersFragment", event.getContent())) {
                // arg1 0 opens the switch and any other value closes it, matching the values
                // posted in setupFloatSwitch.
                binding.cpuLayout.setOpen(event.getArg1() == 0);

            }

        }

    }


    /**
     * Because the subscription is sticky, the latest posted UsageBean is delivered right after
     * registration, and again on each later post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getStickyMessage(UsageBean usageBean) {

        if (!isDestroy) {
            updateUsageLists(usageBean);
        }

    }


    public static DisChargeFragment newInstance() {
        return new DisChargeFragment();
    }
}
