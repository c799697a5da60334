/*
 * Runs a floating overlay of device stats: a compact window listing the enabled metrics, and a
 * detail window with CPU, core and battery readings. Only one window is kept at a time, because
 * each build destroys the other's tag first. A one-second Rx timer on the main thread refreshes
 * CPU data, rebuilds the compact list from floatBeanMap and, while the detail window exists,
 * updates its text views. CPU temperature arrives separately through onCpuTempChanged. Boolean
 * preferences, written by the detail window's switches, decide which metrics appear, and window
 * positions are saved per orientation.
 */
package rikka.shizuku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.App;
import com.ixledex.battery.bean.FloatValueBean;
import com.ixledex.battery.mvp.activity.WelcomeActivity;
import com.ixledex.battery.mvvm.floatset.FloatSettingActivity;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.github.iielse.switchbutton.SwitchView;
import com.vector.update_app.view.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import com.ixledex.battery.R;

/**
 * Implements CpuMonitor.CpuTempListener so CpuMonitor can push temperatures to onCpuTempChanged
 * once the constructor registers it; release unregisters it.
 */
public class FloatWindowController implements CpuMonitor.CpuTempListener {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * controller; release resets it to null.
     */
    private static volatile FloatWindowController instance;
    /**
     * Used to inflate both windows and start activities; only the context from the creating
     * getInstance call is kept, and release nulls it.
     */
    private Context context;
    private BatteryHelper batteryHelper;
    private Disposable disposable;
    /**
     * Views of the detail window, set by createDetailWindow and null-checked by the timer and
     * onCpuTempChanged because the detail window may not exist.
     */
    private TextView cpuUsageText;
    private TextView cpuTempText;
    private TextView electricText;
    private TextView powerText;
    /**
     * Created with the detail window; its data is coreFrequencies, which the timer clears and
     * refills in place.
     */
    private BaseQuickAdapter<Long, BaseViewHolder> cpuCoreAdapter;
    /**
     * Told when a window's permission request fails or when the float switch turns the overlay
     * off; may be null.
     */
    private FloatWindowListener floatListener;
    /**
     * Must exist before refreshFloatBeans or rebuildFloatList runs, since both end in
     * notifyDataSetChanged on it; createFloatWindow assigns it before its first refresh.
     */
    private FloatValueAdapter floatAdapter;
    /**
     * Holds the four metric switches but not the float switch, so onSwitchToggled can check
     * whether any other metric is still on.
     */
    private SwitchView [] switchViews;

    /**
     * Backs cpuCoreAdapter, so it is cleared and refilled in place, never reassigned.
     */
    private List<Long> coreFrequencies = new ArrayList<>();
    /**
     * Backs floatAdapter and is refilled in place from floatBeanMap by rebuildFloatList.
     */
    private List<FloatValueBean> floatValues = new ArrayList<>();
    /**
     * Holds one bean per shown metric, keyed by the same preference names the matching switches
     * write; entries are added or removed as those preferences change.
     */
    private ArrayMap<String, FloatValueBean> floatBeanMap = new ArrayMap<>();

    /**
     * Saved top-left coordinates of the compact window for each orientation; 0,0 is treated as no
     * position yet.
     */
    private int portraitX, portraitY;
    private int landscapeX, landscapeY;
    /**
     * Is 0 while drags of the compact window should be saved. A click on the compact window sets
     * it to 1 before the window is replaced, so later position callbacks are ignored. It returns
     * to 0 whenever the compact window is rebuilt.
     */
    private int moveState = 0;

    /**
     * Stores the landscape coordinates in default preferences; called after a drag in landscape
     * and when updateWindowPosition picks a default.
     */
    private void saveLandscapePosition() {
        PrefsHelper.getInstance().putInt("float_h_x", landscapeX);
        PrefsHelper.getInstance().putInt("float_h_y", landscapeY);
    }

    /**
     * Stores the portrait coordinates in default preferences; called after a drag in portrait and
     * when createFloatWindow picks a default.
     */
    private void savePortraitPosition() {
        PrefsHelper.getInstance().putInt("float_p_x", portraitX);
        PrefsHelper.getInstance().putInt("float_p_y", portraitY);
    }

    /**
     * Adds, updates or removes one bean per metric to match the switch preferences, then rebuilds
     * the list. CPU temperature is handled in a(double) instead, because it arrives by
     * callback.
     */
    private void refreshFloatBeans() {
        // The CPU row uses the integer part of usage as both progress and text, e.g. usage 37.9
        // gives 37 and "37%".
        if (isCpuFreqEnabled()) {
            int used = (int) CpuMonitor.getInstance().getCpuUsage();
            // Reuses the existing bean when present; a new one is made only on first use or after
            // the metric was switched off.
            FloatValueBean valueBean = floatBeanMap.get("cpu_switch");
            if (valueBean == null) {
                valueBean = new FloatValueBean();
            }
            valueBean.setTitle("CPU频率");
            valueBean.setProgress(used);
            valueBean.setValue(used + "%");
            floatBeanMap.put("cpu_switch", valueBean);
        } else {
            FloatValueBean bean = floatBeanMap.get("cpu_switch");
            if (bean != null) {
                floatBeanMap.remove("cpu_switch");
            }
        }


        if (isElectricEnabled()) {
            // The sign of the current is dropped so charging and discharging scale against the
            // same maximum.
            double electric = Math.abs(batteryHelper.getCurrent());
            // The running maximum lives in the lp_time preference file, defaults to 1000 mA and
            // only grows: 500 against 1000 gives progress 50, while 1500 raises the maximum to
            // 1500 and gives progress 100.
            int max = PrefsHelper.getInstance("lp_time").getInt("maxElectric", 1000);
            if (max < electric) {
                max = (int) electric;
                PrefsHelper.getInstance("lp_time").putInt("maxElectric", max);
            }
            int progress = (int) ((100.0 * electric) / max);

            FloatValueBean valueBean = floatBeanMap.get("electric_switch");
            if (valueBean == null) {
                valueBean = new FloatValueBean();
            }
            valueBean.setTitle("电流");
            valueBean.setProgress(progress);
            valueBean.setValue((int)electric + "mA");
            floatBeanMap.put("electric_switch", valueBean);
        } else {
            FloatValueBean bean = floatBeanMap.get("electric_switch");
            if (bean != null) {
                floatBeanMap.remove("electric_switch");
            }
        }


        if (isPowerEnabled()) {
            FloatValueBean valueBean = floatBeanMap.get("power_switch");
            if (valueBean == null) {
                valueBean = new FloatValueBean();
            }
            valueBean.setTitle("功率");
            // Power has no scale to measure against, so its bar stays at 0.
            valueBean.setProgress(0);
            valueBean.setValue(batteryHelper.getEstimatedHours() + "W");
            floatBeanMap.put("power_switch", valueBean);
        } else {
            FloatValueBean bean = floatBeanMap.get("power_switch");
            if (bean != null) {
                floatBeanMap.remove("power_switch");
            }
        }

        // Runs once after all three metrics are updated, so the adapter is notified once per
        // refresh.
        rebuildFloatList();

    }

    /**
     * Refills floatValues from floatBeanMap and stamps each bean with the float_percent preference
     * (default true), which decides whether its bar is shown. Rows follow ArrayMap's own iteration
     * order, not the order in which metrics were added.
     */
    private void rebuildFloatList() {
        floatValues.clear();
        boolean isOpen = PrefsHelper.getInstance().getBoolean("float_percent", true);
        for (Map.Entry<String, FloatValueBean> entry : floatBeanMap.entrySet()) {
            FloatValueBean valueBean = entry.getValue();
            valueBean.setOpenProgress(isOpen);
            floatValues.add(valueBean);
        }
        floatAdapter.notifyDataSetChanged();
    }

    /**
     * Registers for temperature callbacks and starts the timer before building the compact window.
     * The timer's first tick comes a second later and calls refreshFloatBeans, which needs the
     * floatAdapter that createFloatWindow assigns.
     */
    private FloatWindowController(Context context) {
        this.context = context;

        batteryHelper = BatteryHelper.getInstance();

        // 注册CPU监听器
        CpuMonitor.getInstance().registerListener(this);

        // 启动定时更新
        disposable = Flowable.interval(1L, TimeUnit.SECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            // Ticks are delivered on the main thread by observeOn, so views can be touched
            // directly; onBackpressureDrop discards ticks that pile up while the main thread is
            // busy.
            @Override
            @SuppressLint("SetTextI18n")
            public void accept(Long aLong) throws Exception {
                // CPU data is refreshed first so that refreshFloatBeans reads current usage.
                CpuMonitor.getInstance().refresh();
                refreshFloatBeans();
                // Detail views are updated only while the detail_tag window exists, and each view
                // is still null-checked.
                if (TagWindowManager.get("detail_tag") != null) {
                    int i = (int) CpuMonitor.getInstance().getCpuUsage();
                    if (cpuUsageText != null) {
                        cpuUsageText.setText("cpu使用频率:\t" + i + "%");
                    }
                    if (cpuCoreAdapter != null) {
                        // The core list is rebuilt on every tick from getCoreCount and
                        // getCoreFrequency, and then the whole adapter is redrawn.
                        int cpuCores = CpuMonitor.getInstance().getCoreCount();
                        coreFrequencies.clear();
                        for (int j = 0; j < cpuCores; j++) {
                            long coreFreq = CpuMonitor.getInstance().getCoreFrequency(j);
                            coreFrequencies.add(coreFreq);
                        }
                        cpuCoreAdapter.notifyDataSetChanged();
                    }
                    if (electricText != null) {
                        // Charging state only changes the suffix; here the current is shown signed
                        // and rounded, while the compact row shows its absolute value.
                        if (batteryHelper.isCharging()) {
                            electricText.setText("电池电流: " + ChartUtils.round(batteryHelper.getCurrent()) + "mA" + "(充电中)");
                        } else {
                            electricText.setText("电池电流: " + ChartUtils.round(batteryHelper.getCurrent()) + "mA" + "(放电中)");
                        }
                    }
                    if (powerText != null) {
                        powerText.setText("功率: " + batteryHelper.getEstimatedHours() + "W");
                    }
                }
            }
        });

        createFloatWindow();
    }

    /**
     * @param isOpen   true:打开 false关闭
     * @param id        开关id
     */
    private void onSwitchToggled(boolean isOpen, int id) {
        if (isOpen) { // 打开开关，相应数据put成true
            // Each switch id maps to the preference key of the same name, which refreshFloatBeans
            // and onCpuTempChanged read on their next run.
            switch (id) {
                case R.id.cpu_switch:
                    PrefsHelper.getInstance().putBoolean("cpu_switch", true);
                    break;
                case R.id.cpu_temp_switch:
                    PrefsHelper.getInstance().putBoolean("cpu_temp_switch", true);
                    break;
                case R.id.power_switch:
                    PrefsHelper.getInstance().putBoolean("power_switch", true);
                    break;
                case R.id.electric_switch:
                    PrefsHelper.getInstance().putBoolean("electric_switch", true);
                    break;
            }
        } else { // 关闭开关，遍历switchViews，查看其他项是否有开启的
            // Turning a switch off is allowed only while another metric switch is still on; the
            // float switch is not in switchViews and does not count.
            boolean isOpen0 = false;
            SwitchView switchView = null;
            // The same pass also finds the clicked switch, so it can be turned back on if the
            // change is refused.
            for (SwitchView switchView_ : switchViews) {
                if (switchView_.getId() != id) {
                    if (switchView_.isOpened()) {
                        isOpen0 = true;
                    }
                } else {
                    switchView = switchView_;
                }
            }
            if (isOpen0) { // 如果有一项被选中，就关闭此项
                switch (id) {
                    case R.id.cpu_switch:
                        PrefsHelper.getInstance().putBoolean("cpu_switch", false);
                        break;
                    case R.id.cpu_temp_switch:
                        PrefsHelper.getInstance().putBoolean("cpu_temp_switch", false);
                        break;
                    case R.id.power_switch:
                        PrefsHelper.getInstance().putBoolean("power_switch", false);
                        break;
                    case R.id.electric_switch:
                        PrefsHelper.getInstance().putBoolean("electric_switch", false);
                        break;
                }
            } else { // 如果都没被选中，就不能关闭
                // On refusal the preference stays true, and the clicked switch is turned back on
                // after 100 ms through a Handler on the current thread's looper. For example, with
                // only the current switch on, turning it off shows the toast and it switches back
                // on.
                App.showToastAsync("至少要开启一项");
                SwitchView finalSwitchView = switchView;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finalSwitchView != null) {
                            finalSwitchView.setOpened(true);
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * Lazily creates the single controller with double-checked locking. The context argument is
     * used only by the call that creates it; later calls return the existing instance whatever
     * they pass. After release, the next call builds a new controller and new windows.
     */
    public static FloatWindowController getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatWindowController.class) {
                if (instance == null) {
                    instance = new FloatWindowController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the compact window: it destroys any detail window, binds floatAdapter to a new list
     * view and fills it, then positions and sizes the window before building it.
     */
    private void createFloatWindow() {
        TagWindowManager.destroy("detail_tag");
        View view = DisplayUtils.inflateView(context, R.layout.xml_float);
        View close = view.findViewById(R.id.close);
        RecyclerView recyclerView = view.findViewById(R.id.rc_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setFocusable(false);
        floatAdapter = new FloatValueAdapter(floatValues);
        floatAdapter.bindToRecyclerView(recyclerView);

        // The list is filled before sizing, because the height below comes from
        // floatValues.size().
        refreshFloatBeans();

        // 读取记忆位置
        portraitX = PrefsHelper.getInstance().getInt("float_p_x", 0);
        portraitY = PrefsHelper.getInstance().getInt("float_p_y", 0);
        // A saved 0,0 counts as unset, so a default of 80% across and 30% down is stored; e.g. a
        // 1080x2400 screen gives 864,720. A window really dragged to 0,0 is reset the same way on
        // the next build.
        if (portraitX == 0 && portraitY == 0) {
            portraitX = (int) (DisplayUtils.getScreenWidth(context) * 0.8f);
            portraitY = (int) (DisplayUtils.getScreenHeight(context) * 0.3f);
            savePortraitPosition(); // 记住默认位置
        }

        // A rebuilt compact window starts in the tracking state, so its drags are saved.
        moveState = 0;

        TagWindowManager.TagWindowBuilder builder = TagWindowManager.builder().setView(view)
                .setClickView(close)
                .setClickListener(new FloatClickListener() {
                    @Override
                    public void onClick() {
                        // Stops position saving before createDetailWindow destroys this window.
                        moveState = 1;
                        createDetailWindow();
                        if (TagWindowManager.get("detail_tag") != null) {
                            TagWindowManager.get("detail_tag").show();
                        }
                        CpuMonitor.getInstance().refresh();
                    }
                }).setX(portraitX).setY(portraitY)
                .setMoveType(3, 0, 0)
                .setMoveAnimation(500, new BounceInterpolator())
                .setDesktopShow(false)
                .setTag("circle_tag")
                .setStateListener(new FloatStateListener() {
                    @Override
                    public void onHide() {
                    }

                    @Override
                    public void onShow() {
                        // Records that the overlay is on; the detail window's float switch reads
                        // this preference for its initial state.
                        PrefsHelper.getInstance().putBoolean("openFloat",true);
                    }

                    @Override
                    public void onPositionUpdate(int x, int y) {
                        super.onPositionUpdate(x, y);
                        // Saves the new position only while moveState is 0, and only for the
                        // current orientation; other orientation values are ignored.
                        if (moveState == 0) {
                            Configuration mConfiguration = App.appContext.getResources().getConfiguration(); //获取设置的配置信息
                            int ori = mConfiguration.orientation;
                            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                                landscapeX = x;
                                landscapeY = y;
                                saveLandscapePosition();
                            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                                portraitX = x;
                                portraitY = y;
                                savePortraitPosition();
                            }
                        }
                    }
                })
                .setPermissionListener(new FloatPermissionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                        // A failed permission request is reported to the listener, if one is set.
                        if (floatListener != null) {
                            floatListener.onWindowDismissed();
                        }
                    }
                });
        // Width is 110 dp with progress bars and 90 dp without. Height is 50 dp per row, counted
        // at build time; e.g. three rows give 150 dp, and rows added later do not resize the
        // window.
        if (PrefsHelper.getInstance().getBoolean("float_percent", true)) {
            builder.setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(110f)).setHeight(com.blankj.utilcode.util.SizeUtils.dp2px(floatValues.size() * 50));
        } else {
            builder.setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(90f)).setHeight(com.blankj.utilcode.util.SizeUtils.dp2px(floatValues.size() * 50));
        }
        builder.build();
    }

    /**
     * Builds the detail window in place of the compact one: it destroys circle_tag, wires up the
     * switches and buttons, fills in CPU and core info once, then builds detail_tag. The text
     * views stored in fields here are the ones the timer and onCpuTempChanged update afterwards.
     */
    private void createDetailWindow() {
        TagWindowManager.destroy("circle_tag");
        View view = DisplayUtils.inflateView(context, R.layout.xml_detail_view);
        cpuUsageText = view.findViewById(R.id.cpu_usage);
        cpuTempText = view.findViewById(R.id.cpu_temp);
        electricText = view.findViewById(R.id.electric_param);
        powerText = view.findViewById(R.id.power);
        ImageView setImg = view.findViewById(R.id.set_train_img);
        ImageView home_img = view.findViewById(R.id.to_home_img);
        SwitchView cpuSwitch = view.findViewById(R.id.cpu_switch);
        SwitchView cpuTempSwitch = view.findViewById(R.id.cpu_temp_switch);
        SwitchView electricSwitch = view.findViewById(R.id.electric_switch);
        SwitchView floatSwitch = view.findViewById(R.id.float_switch);
        SwitchView powerSwitch = view.findViewById(R.id.power_switch);

        // The background uses the float_color preference, defaulting to the theme color; compact
        // list rows use the same preference for text and bars.
        view.setBackgroundColor(PrefsHelper.getInstance().getInt("float_color", ContextCompat.getColor(context, R.color.theme)));

        switchViews = new SwitchView[] { cpuSwitch, cpuTempSwitch, electricSwitch, powerSwitch };

        // 添加点击事件
        setImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the compact window, reusing it if it still exists or rebuilding it
                // with tracking reset, then opens the settings screen. FLAG_ACTIVITY_NEW_TASK is
                // needed because the stored context need not be an Activity.
                TagWindowManager.destroy("detail_tag");
                if (TagWindowManager.get("circle_tag") != null) {
                    TagWindowManager.get("circle_tag").show();
                } else {
                    moveState = 0;
                    createFloatWindow();
                    if (TagWindowManager.get("circle_tag") != null) {
                        TagWindowManager.get("circle_tag").show();
                    }
                }
                Intent intent = new Intent(context, FloatSettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        home_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagWindowManager.destroy("detail_tag");
                if (TagWindowManager.get("circle_tag") != null) {
                    TagWindowManager.get("circle_tag").show();
                } else {
                    moveState = 0;
                    createFloatWindow();
                    if (TagWindowManager.get("circle_tag") != null) {
                        TagWindowManager.get("circle_tag").show();
                    }
                }
                // Restores the compact window as the settings button does, then opens
                // WelcomeActivity.
                Intent intent = new Intent(context, WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        // 读取开关状态设置开关默认显示
        if (isCpuFreqEnabled()) {
            // The switches start from the saved preferences; the CPU switch defaults to on, like
            // isCpuFreqEnabled, and the others to off.
            cpuSwitch.setOpened(true);
        }
        if (isCpuTempEnabled()) {
            cpuTempSwitch.setOpened(true);
        }
        if (isElectricEnabled()) {
            electricSwitch.setOpened(true);
        }
        if (isPowerEnabled()) {
            powerSwitch.setOpened(true);
        }
        // openFloat is set true by the compact window's onShow and set false by the listener
        // below.
        if (PrefsHelper.getInstance().getBoolean("openFloat")) {
            floatSwitch.setOpened(true);
        }
        floatSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the off direction does anything: it stores the preference, destroys every
                // window and notifies the listener. Turning the switch on here does nothing.
                if (!floatSwitch.isOpened()) {
                    App.showToastAsync("悬浮窗关闭成功");
                    PrefsHelper.getInstance().putBoolean("openFloat", false);
                    TagWindowManager.destroyAll();
                    if (floatListener != null) {
                        floatListener.onClosedBySwitch();
                    }
                }
            }
        });
        cpuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch's state after the click decides whether this is a request to turn the
                // metric on or off.
                boolean isOpen = cpuSwitch.isOpened();
                onSwitchToggled(isOpen, cpuSwitch.getId());
            }
        });
        cpuTempSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = cpuTempSwitch.isOpened();
                onSwitchToggled(isOpen, cpuTempSwitch.getId());
            }
        });
        electricSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = electricSwitch.isOpened();
                onSwitchToggled(isOpen, electricSwitch.getId());
            }
        });
        powerSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = powerSwitch.isOpened();
                onSwitchToggled(isOpen, powerSwitch.getId());
            }
        });

        // Initial values fill the window before the first timer tick; CPU temperature waits for
        // onCpuTempChanged.
        int i = (int) CpuMonitor.getInstance().getCpuUsage();
        cpuUsageText.setText("cpu使用频率:\t" + i + "%");
        powerText.setText("功率: " + batteryHelper.getEstimatedHours() + "W");

        TextView cpuCoreCount = view.findViewById(R.id.cpu_core_count);
        int cpuCoreCount_ = CpuMonitor.getInstance().getCoreCount();
        cpuCoreCount.setText("cpu核心数:\t" + cpuCoreCount_ + "核");

        RecyclerView rcView = view.findViewById(R.id.rc_view);
        rcView.setLayoutManager(new LinearLayoutManager(context));
        // The shared list is filled before the adapter is created; the timer later clears and
        // refills the same list.
        coreFrequencies.clear();
        for (int j = 0; j < cpuCoreCount_; j++) {
            long coreFreq = CpuMonitor.getInstance().getCoreFrequency(j);
            coreFrequencies.add(coreFreq);
        }
        cpuCoreAdapter = new BaseQuickAdapter<Long, BaseViewHolder>(R.layout.item_core_freq, coreFrequencies) {
            @Override
            protected void convert(BaseViewHolder helper, Long item) {
                // The row's adapter position serves as the core index, which matches the order in
                // which getCoreFrequency was called.
                helper.setText(R.id.text, "核心" + helper.getAdapterPosition() + ":  " + item + "Hz " + CpuMonitor.getInstance().getCoreLabel(helper.getAdapterPosition()));
            }
        };
        rcView.setAdapter(cpuCoreAdapter);

        TextView close = view.findViewById(R.id.detail_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing restores the compact window the same way reopenFloatWindow does.
                if (TagWindowManager.get("circle_tag") != null) {
                    TagWindowManager.get("circle_tag").show();
                } else {
                    moveState = 0;
                    createFloatWindow();
                    if (TagWindowManager.get("circle_tag") != null) {
                        TagWindowManager.get("circle_tag").show();
                    }
                }
            }
        });
        // The detail window is sized and placed by screen ratios rather than saved coordinates,
        // and no position listener is set, so its moves are not saved.
        TagWindowManager.TagWindowBuilder builder = TagWindowManager.builder().setView(view)
                .setWidthRatio(0, 0.8f)
                .setXRatio(0, 0.1f)
                .setYRatio(1, 0.1f)
                .setMoveType(1, -100, -100)
                .setMoveAnimation(500, new BounceInterpolator())
                .setDesktopShow(false)
                .setTag("detail_tag")
                .setPermissionListener(new FloatPermissionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                        if (floatListener != null) {
                            floatListener.onWindowDismissed();
                        }
                    }
                });
        builder.build();
    }

    /**
     * Shows the existing compact window, or rebuilds it with position tracking reset when it was
     * destroyed, e.g. after the detail window replaced it.
     */
    public void reopenFloatWindow() {
        if (TagWindowManager.get("circle_tag") != null) {
            TagWindowManager.get("circle_tag").show();
        } else {
            moveState = 0;
            createFloatWindow();
            if (TagWindowManager.get("circle_tag") != null) {
                TagWindowManager.get("circle_tag").show();
            }
        }
    }

    /**
     * Tears down the singleton: it destroys all windows, stops CPU callbacks and the timer, drops
     * view and listener references, and clears instance so getInstance creates a new controller.
     * Without dispose, the timer would keep driving this controller.
     */
    public void release() {
        TagWindowManager.destroyAll();
        CpuMonitor.getInstance().unregisterListener(this);
        disposable.dispose();
        context = null;
        cpuTempText = null;
        cpuUsageText = null;
        electricText = null;
        powerText = null;
        floatListener = null;
        instance = null;
    }

    /**
     * Moves the compact window to the saved spot for the current orientation and refreshes it;
     * nothing happens if the window does not exist. In landscape, 0,0 is replaced by 80% and 30%
     * of the display size and saved, e.g. 2400x1080 gives 1920,324. Any exception is printed and
     * swallowed.
     */
    public void updateWindowPosition() {
        try {
            TagWindow tagWindow = TagWindowManager.get("circle_tag");
            if (tagWindow != null) {
                int ori = App.appContext.getResources().getConfiguration().orientation;
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    if (landscapeX == 0 && landscapeY == 0) {
                        landscapeX = (int) (0.8 * DisplayMetricsHelper.getWidth());
                        landscapeY = (int) (0.3 * DisplayMetricsHelper.getHeight());
                        saveLandscapePosition();
                    }
                    tagWindow.moveTo(Gravity.START | Gravity.TOP, landscapeX, landscapeY);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    // Portrait needs no default here because createFloatWindow already set one.
                    tagWindow.moveTo(Gravity.START | Gravity.TOP, portraitX, portraitY);
                }
                tagWindow.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCpuTempChanged(double cpuTemp) {

        String s = ChartUtils.round(cpuTemp) + "°";
        if (isCpuTempEnabled()) {
            // Uses the same growing-maximum scheme as the current row, with a default of 60 in
            // lp_time: 45.3 against 60 gives progress 75, and the text is the rounded value with a
            // degree sign.
            int max = PrefsHelper.getInstance("lp_time").getInt("maxCpuTemp", 60);
            if (max < cpuTemp) {
                max = (int) cpuTemp;
                PrefsHelper.getInstance("lp_time").putInt("maxCpuTemp", max);
            }
            int progress = (int) ((cpuTemp * 100) / max);
            FloatValueBean valueBean = floatBeanMap.get("cpu_temp_switch");
            if (valueBean == null) {
                valueBean = new FloatValueBean();
            }
            valueBean.setTitle("cpu温度");
            valueBean.setProgress(progress);
            valueBean.setValue(s);
            floatBeanMap.put("cpu_temp_switch", valueBean);
            // The list is rebuilt only when the row is kept; a removal in the else branch shows up
            // at the next timer refresh.
            rebuildFloatList();
        } else {
            FloatValueBean bean = floatBeanMap.get("cpu_temp_switch");
            if (bean != null) {
                floatBeanMap.remove("cpu_temp_switch");
            }
        }

        if (TagWindowManager.get("detail_tag") != null) {
            if (cpuTempText != null) {
                cpuTempText.setText("cpu温度:\t" + s);
            }
        }
    }

    private boolean isCpuTempEnabled() {
        return PrefsHelper.getInstance().getBoolean("cpu_temp_switch", false);
    }

    private boolean isElectricEnabled() {
        return PrefsHelper.getInstance().getBoolean("electric_switch", false);
    }

    private boolean isPowerEnabled() {
        return PrefsHelper.getInstance().getBoolean("power_switch", false);
    }

    /**
     * Defaults to true, unlike the other metric switches, so fresh preferences still show one row
     * and meet onSwitchToggled's rule that one metric stays on.
     */
    private boolean isCpuFreqEnabled() {
        return PrefsHelper.getInstance().getBoolean("cpu_switch", true);
    }

    /**
     * Replaces any previous listener; release also clears it.
     */
    public void setOnFloatWindowListener(FloatWindowListener listener) {
        this.floatListener = listener;
    }

    /**
     * Callbacks to the owner: onWindowDismissed when a window's permission request fails, and
     * onClosedBySwitch when the float switch turns the overlay off.
     */
    public interface FloatWindowListener {
        void onWindowDismissed();
        void onClosedBySwitch();
    }

    /**
     * 浮窗模块适配器
     */
    private static class FloatValueAdapter extends BaseQuickAdapter<FloatValueBean, BaseViewHolder> {

        public FloatValueAdapter(@Nullable List<FloatValueBean> data) {
            super(R.layout.item_float_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FloatValueBean item) {
            // The color is read from preferences again on every bind, so a changed float_color
            // applies at the next notifyDataSetChanged.
            int c = PrefsHelper.getInstance().getInt("float_color", ContextCompat.getColor(mContext, R.color.theme));

            TextView tv = helper.getView(R.id.title_value);
            helper.setText(R.id.title_value, item.getTitle() + ":" + item.getValue())
                    .setTextColor(R.id.title_value, c);

            NumberProgressBar mProgressBar = helper.getView(R.id.progress_bar);
            // When bars are shown the text aligns left; when they are hidden it aligns right.
            if (item.isOpenProgress()) {
                mProgressBar.setVisibility(View.VISIBLE);
                tv.setGravity(Gravity.LEFT);
            } else {
                mProgressBar.setVisibility(View.GONE);
                tv.setGravity(Gravity.RIGHT);
            }
            mProgressBar.setProgress(item.getProgress());
            mProgressBar.setProgressTextColor(c);
            mProgressBar.setReachedBarColor(c);
            helper.itemView.setFocusable(false);
        }
    }
}
