/*
 * Shows live battery status: a large level readout that counts up in hundredths between
 * whole-percent readings while charging, several cards of charge statistics, and a seek bar for a
 * target level that is saved and drives the time and wear estimates. initData must run first,
 * because it sets batteryHelper and the three card bindings that every other method reads. After
 * that, data arrives from EventBus MessageEvents handled on the main thread in getMessage, from
 * power connect and disconnect callbacks, and once from ChargeDataCache. The fractional readout
 * uses a static handler together with static progress, lastLevel and running, so its state carries
 * over when the fragment is recreated. updateChargeState starts, restarts or stops the tick chain,
 * and scheduleTick posts each step of it.
 */
package com.ixledex.battery.mvvm.charge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.ChargeBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.CustomBatteryUserBinding;
import com.ixledex.battery.databinding.CustomCaptionBinding;
import com.ixledex.battery.databinding.CustomChangeCompleteBinding;
import com.ixledex.battery.databinding.CustomChangeSpeedBinding;
import com.ixledex.battery.databinding.CustomChangeStatueBinding;
import com.ixledex.battery.databinding.CustomExpectTimeBinding;
import com.ixledex.battery.databinding.CustomLossBinding;
import com.ixledex.battery.databinding.FragmentChargeUiBinding;
import com.ixledex.battery.mvp.activity.ContentActivity;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.service.StatueService;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.ixledex.battery.widget.ShrinkLayout;
import com.ixledex.battery.widget.particle.BatteryLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.ScreenEventReceiver;
import rikka.shizuku.SimpleScreenEventListener;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.FloatWindowController;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.CapacityDialog;
import rikka.shizuku.BatteryTracker;
import rikka.shizuku.ChargeDataCache;
import rikka.shizuku.BaseDialog;

/**
 * Listens for app foreground and background changes so the battery animation runs only while the
 * app is in front. The listener is registered at the end of initData and unregistered in
 * onDestroy.
 */
@UserEvent
public class ChargeFragment extends BaseFragment<FragmentChargeUiBinding> implements Utils.OnAppStatusChangedListener {

    /**
     * Delivers power connect and disconnect callbacks. It is created and registered once, in
     * initListeners.
     */
    private ScreenEventReceiver statusHelper;
    BatteryHelper batteryHelper;

    /**
     * Content bindings of three cards, cached in initData; they are null until it runs.
     */
    private CustomChangeStatueBinding changeStatueBinding;
    private CustomCaptionBinding captionBinding;
    private CustomChangeCompleteBinding completeBinding;

    /**
     * Becomes true only after batteryLayout reports it is initialized. Until then, BATTERY_ADD and
     * BATTERY_LOSS events do not push the level into the layout.
     */
    private boolean resumed;

    /**
     * Whole percent that the fractional readout counts up from. It is static and shared with
     * progress, so a recreated fragment continues the same count.
     */
    private static int lastLevel;

    /**
     * Fraction between 0 and 0.99 added to lastLevel for display. Each tick adds 0.01.
     */
    private static float progress = 0f;

    /**
     * Created lazily on the first charging update below 100%. Because it is static,
     * removeCallbacksAndMessages(null) clears ticks posted by any instance.
     */
    private static Handler handler;
    /**
     * Set when a tick is posted and cleared only on the not-charging path. It stays true after the
     * chain stops at 0.99 or at level 100, so the !running restart branch in updateChargeState is
     * skipped until the level changes.
     */
    private static boolean running = false;


    /**
     * Last bean received while charging, or the cached bean at start. onPowerDisconnected does
     * nothing while this is null.
     */
    private ChargeBean chargeBean;

    /**
     * Target level from the seek bar, restored from "battery_progress" with a default of 80.
     * updateChargeInfo and updateLossInfo read it.
     */
    private int currentLevel;

    /**
     * Each run adds 0.01 and shows lastLevel plus progress, rounded, with two decimals; for
     * example lastLevel 57 and progress 0.42 show 57.42. Once progress reaches 0.99 it is clamped,
     * the display holds at 57.99 and all pending ticks are dropped, so nothing more happens until
     * updateChargeState posts again.
     */
    private final Runnable chargeTickTask = new Runnable() {
        @Override
        public void run() {
            progress += 0.01f;

            if (progress >= 0.99f) {
                progress = 0.99f;
                float s = ChartUtils.roundFloat(progress + lastLevel);
                showBigLevel(ChartUtils.formatTwoDecimals(s));
                handler.removeCallbacksAndMessages(null);
            } else {
                float s = ChartUtils.roundFloat(progress + lastLevel);
                showBigLevel(ChartUtils.formatTwoDecimals(s));
                scheduleTick();
            }
        }
    };
    /**
     * isInit is true only when called from initData. When charging, 100% is shown as a plain
     * number with no ticking. Below 100 the tick chain is kept in step with the level. When not
     * charging, the fraction resets, the chain stops and the integer level is shown.
     */
    private void updateChargeState(boolean isInit) {
        int level = batteryHelper.getLevel();
        CustomExpectTimeBinding binding = (CustomExpectTimeBinding) this.binding.expectTimeCard.getContentBinding();
        if (batteryHelper.isCharging()) {
            //充电中
            binding.currentLevelText.setText("当前电量:" + level + "%");
            binding.chargingGroup.setVisibility(View.VISIBLE);
            if (level == 100) {
                showBigLevel(String.valueOf(level));
            } else {
                // The first creation of the handler also draws the current fractional value
                // immediately, so a recreated fragment shows the carried-over count before the
                // next tick.
                if (handler == null) {
                    handler = new Handler();
                    showBigLevel(ChartUtils.formatTwoDecimals(ChartUtils.roundFloat(progress + lastLevel)));
                }
                // chargeTickTask belongs to each instance. On init, a chain left running by an
                // earlier instance is removed and reposted, so this instance's runnable and views
                // drive the readout from now on.
                if (running && isInit) {
                    handler.removeCallbacksAndMessages(null);
                    scheduleTick();
                }
                // A new whole level restarts the fraction. For example, at 57.63 a reading of 58
                // resets progress, and the next tick shows 58.01.
                if (lastLevel != level) {
                    lastLevel = level;
                    progress = 0f;
                    handler.removeCallbacksAndMessages(null);
                    scheduleTick();
                } else if (!running) {
                    progress = 0f;
                    scheduleTick();
                }
            }
        } else {
            //未充电
            progress = 0f;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            running = false;
            binding.currentLevelText.setText("放电中");
            binding.chargingGroup.setVisibility(View.GONE);
            showBigLevel(String.valueOf(level));
        }
    }

    /**
     * Requires handler to be non-null; every caller reaches this only after the handler exists. At
     * level 100 nothing is posted and running is left as it is.
     */
    private void scheduleTick() {
        int level = BatteryHelper.getInstance().getLevel();
        if (level == 100){
            handler.removeCallbacksAndMessages(null);
            showBigLevel("100");
        }else {
            // A positive value from getLevelDuration() overrides the default tick delay and is split into
            // 100 steps, one per 0.01 of progress. For example, 60000 gives a 600 ms tick.
            long todoTime = BatteryTracker.getInstance().getLevelDuration();
            long delay = getTickDelay();
            if (todoTime > 0) {
                delay = todoTime / 100;
            }
            // Ticks shorter than 200 ms are raised to 600 ms unless a long estimate is available.
            // For example, a level duration of 15000 gives 150 ms, which becomes 600 ms without a
            // long estimate and stays 150 ms with one.
            if (delay < 200 && !BatteryHelper.getInstance().hasLongEstimate()) delay = 600;
            long postDelayed;
            // The last tenth of each percent ticks at half speed, for example 600 ms becomes 1200
            // ms once progress reaches 0.9.
            if (progress >= 0.9) postDelayed = delay * 2;
            else postDelayed = delay;
            running = true;
            handler.postDelayed(chargeTickTask, postDelayed);
        }
    }

    /**
     * Called at start and on every power connect or disconnect. It shows the target controls only
     * while charging, wires the seek bar, and restores the saved target.
     */
    private void initProgressView(boolean isCharge) {
        binding.batteryLayout.addListener(new BatteryLayout.InitListener() {
            @Override
            public void onInitialized(BatteryLayout data) {
                // Once the layout is ready, later level events may update it, and it immediately
                // gets the current level.
                resumed = true;
                data.setProgress(batteryHelper.getLevel());
            }
        });

        if (isCharge) {
            // The start time is when this method runs, that is at power connection or at fragment
            // start while already charging.
            completeBinding.startTimeText.setText("充电开始于: " + DateFormatUtils.formatTwelveHourTime(System.currentTimeMillis()));
            binding.progressSeekBar.setVisibility(View.VISIBLE);
            binding.targetLevelTitle.setVisibility(View.VISIBLE);
        } else {
            binding.progressSeekBar.setVisibility(View.GONE);
            binding.targetLevelTitle.setVisibility(View.GONE);
        }

        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //充电预览
                currentLevel = progress;
                // This local variable holds the saved target and hides the static lastLevel. The
                // pref is written, and StatueService.progressAlerted cleared, only when the target
                // actually changes.
                int lastLevel = PrefsHelper.getInstance().getInt("battery_progress", 80);
                if (lastLevel != currentLevel) {
                    PrefsHelper.getInstance().putInt("battery_progress", currentLevel);
                    StatueService.progressAlerted = false;
                }
                ChargeBean chargeBean = ChargeDataCache.getInstance().getChargeData();
                if (chargeBean != null) {
                    // A target above the current level shows the estimated time. A target at or
                    // below it reports that the set value has already been reached. Nothing is
                    // shown until ChargeDataCache.getInstance().getChargeData() returns a bean.
                    if (progress > chargeBean.getCurrentNowLevel()) {
                        String completeTime = chargeBean.getChargeCompleteTime(currentLevel);
                        if (completeTime.equals("--")) {
                            binding.chargeTipText.setText("充至" + currentLevel + "%需要: --");
                        } else {
                            binding.chargeTipText.setText("充至" + currentLevel + "%需要: " + completeTime);
                        }
                    } else {
                        binding.chargeTipText.setText(currentLevel + "%: 已充满至设置值");
                    }
                }
                updateLossInfo();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始滑动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动结束
            }
        });
        // setProgress fires onProgressChanged only when the value differs from the bar's current
        // one. The explicit updateLossInfo call below therefore keeps the wear card filled in
        // either case.
        currentLevel = PrefsHelper.getInstance().getInt("battery_progress", 80);
        binding.progressSeekBar.setProgress(currentLevel);
        updateLossInfo();
    }

    /**
     * Called once from initData after the card bindings are set, since the click listeners use
     * captionBinding.
     */
    private void initListeners() {
        statusHelper = new ScreenEventReceiver(context);
        statusHelper.register(new SimpleScreenEventListener() {
            @Override
            public void onPowerDisconnected() {
                // Redraws the cards from the last bean, hides the target controls and switches the
                // big readout to the discharging display.
                if (chargeBean != null) {
                    updateChargeInfo(chargeBean);
                    initProgressView(false);
                    updateChargeState(false);
                }
            }

            @Override
            public void onPowerConnected() {
                // Only re-shows the target controls and resets the start time. The fractional
                // readout resumes when the next BATTERY_CHARGE event calls updateChargeState.
                initProgressView(true);
            }
        });
        binding.speedCard.setOnLabelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 16);
                startActivity(intent);
            }
        });
        captionBinding.tipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Informational dialog about when an estimated capacity becomes available; both
                // action callbacks are empty.
                new ShrinkLayout.InfoDialog(context, R.drawable.statue_ic_tip3, "估计容量", "为什么没有估计容量", "您需要持续运行" + AppUtils.getAppName() + ",直到充满5%的电量，才能估算出您的估计容量，电量充的越多，估计值就会越准确", "我知道了", new BaseDialog.ActionListener() {
                    @Override
                    public void onDecline() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                }).show();
            }
        });
        binding.captionCard.setOnLabelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new CapacityDialog(context);
                // The capacity label is refreshed on dismiss, so a value set in CapacityDialog
                // shows at once.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        captionBinding.capacityText.setText(batteryHelper.getCustomCapacity() + "mAh");
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Supplies an empty argument bundle; the fragment reads no arguments in the code shown.
     */
    public static ChargeFragment newInstance() {
        Bundle args = new Bundle();
        ChargeFragment fragment = new ChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charge_ui;
    }

    @SuppressLint("SetTextI18n")
    private void updateChargeInfo(ChargeBean chargeBean) {
        long ma = Math.round(batteryHelper.getCurrent());
        changeStatueBinding.currentText.setText(ma + " mA");
        changeStatueBinding.voltageText.setText(String.format("%.2f", chargeBean.getVoltage()) + " V");
        changeStatueBinding.temperatureText.setText(ChartUtils.round(batteryHelper.getTemperature()) + " °C");
        changeStatueBinding.powerText.setText(batteryHelper.getEstimatedHours() + "W");

        // This local variable hides the field of the same name and reads the same card's binding.
        CustomChangeCompleteBinding completeBinding = (CustomChangeCompleteBinding) binding.completeCard.getContentBinding();
        SpanUtils.with(completeBinding.totalPercentText).append(String.valueOf(chargeBean.getCompleteTotal_pct())).setFontSize(25, true).append("%").setFontSize(12, true).create();
        SpanUtils.with(completeBinding.screenOnPercentText).append(String.valueOf(chargeBean.getCompleteOn_pct())).setFontSize(25, true).append("%").setFontSize(12, true).create();
        SpanUtils.with(completeBinding.screenOffPercentText).append(String.valueOf(chargeBean.getCompleteOff_pct())).setFontSize(25, true).append("%").setFontSize(12, true).create();
        completeBinding.totalCapacityText.setText(Math.round(chargeBean.getCapacitance_total()) + "mAh" + "在" + DateFormatUtils.formatDuration(chargeBean.getChargeTime()));
        completeBinding.screenOnCapacityText.setText(Math.round(chargeBean.getCapacitance_on()) + "mAh" + "在" + DateFormatUtils.formatDuration(chargeBean.getChargeLpTime()));
        completeBinding.screenOffCapacityText.setText(Math.round(chargeBean.getCapacitance_off()) + "mAh" + "在" + DateFormatUtils.formatDuration(chargeBean.getChargeXmTime()));

        CustomBatteryUserBinding userBatteryBinding = (CustomBatteryUserBinding) binding.batteryUseCard.getContentBinding();
        SpanUtils.with(userBatteryBinding.firstText).append(String.valueOf(DateFormatUtils.toMinutes(chargeBean.getChargeTime()))).setFontSize(25, true).append("分钟").setFontSize(12, true).create();
        SpanUtils.with(userBatteryBinding.thirdText).append(String.valueOf(DateFormatUtils.toMinutes(chargeBean.getChargeLpTime()))).setFontSize(25, true).append("分钟").setFontSize(12, true).create();
        SpanUtils.with(userBatteryBinding.secondText).append(String.valueOf(DateFormatUtils.toMinutes(chargeBean.getChargeXmTime()))).setFontSize(25, true).append("分钟").setFontSize(12, true).create();

        captionBinding.estimatedCapacityText.setText(chargeBean.getEstimatedCapacityFormat());
        CustomChangeSpeedBinding speedBinding = (CustomChangeSpeedBinding) binding.speedCard.getContentBinding();
        SpanUtils.with(speedBinding.currentAverageText).append(chargeBean.getCharge_electric_average_str()).setFontSize(25, true).append("mA").setFontSize(12, true).create();
        SpanUtils.with(speedBinding.currentSpeedOnText).append(chargeBean.getElectric_average_speed_open_str()).setFontSize(25, true).append("mA\t\t平均").setFontSize(12, true).create();
        SpanUtils.with(speedBinding.currentSpeedOffText).append(chargeBean.getElectric_average_speed_close_str()).setFontSize(25, true).append("mA\t\t平均").setFontSize(12, true).create();
        speedBinding.currentText.setText("当前电流:" + ma + "mA");
        speedBinding.levelSpeedText.setText(chargeBean.getLevel_average_speed_str());
        speedBinding.levelSpeedOnText.setText(chargeBean.getLevel_average_speed_open_str());
        speedBinding.levelSpeedOffText.setText(chargeBean.getLevel_average_speed_close_str());
        CustomExpectTimeBinding timeBinding = (CustomExpectTimeBinding) binding.expectTimeCard.getContentBinding();
        // The target-time row appears only for targets of 50% or more. A target below the current
        // level reports that the set value has been reached; an equal or higher target shows the
        // estimate, or a waiting message when the bean returns "--". For example, target 80 at
        // level 85 reports reached, while target 80 at level 80 asks for an estimate.
        if (currentLevel >= 50) {
            timeBinding.targetTimeGroup.setVisibility(View.VISIBLE);
            timeBinding.targetTimeHint.setVisibility(View.VISIBLE);
            if (currentLevel < chargeBean.getCurrentNowLevel()) {
                timeBinding.targetTimeText.setText("充电到" + currentLevel + "%的时间: 已充满至设置值");
            } else {
                String completeTime = chargeBean.getChargeCompleteTime(currentLevel);
                if (completeTime.equals("--")) {
                    timeBinding.targetTimeText.setText("充电到" + currentLevel + "%的时间: 等待测量");
                } else {
                    timeBinding.targetTimeText.setText("充电到" + currentLevel + "%的时间: " + completeTime);
                }
            }
        } else {
            timeBinding.targetTimeGroup.setVisibility(View.GONE);
            timeBinding.targetTimeHint.setVisibility(View.GONE);
        }
        // The time to full is always shown, whatever the target.
        String completeTime1 = chargeBean.getChargeCompleteTime(100);
        if (completeTime1.equals("--")) {
            timeBinding.fullTimeText.setText("充电到100%的时间: 等待测量");
        } else {
            timeBinding.fullTimeText.setText("预计在[" + completeTime1 + "]充满");
        }
    }


    /**
     * Draws the number at 40sp and " %" at 20sp in the main level text.
     */
    private void showBigLevel(String level) {

        SpanUtils.with(binding.levelText).append(level).setFontSize(40, true).append(" %").setFontSize(20, true).create();
    }

    /**
     * Current is shown as an absolute value, and voltage is printed as returned, without the
     * two-decimal formatting used while charging.
     */
    private void updateDischargeInfo() {
        long ma = Math.abs(Math.round(batteryHelper.getCurrent()));
        double power = batteryHelper.getEstimatedHours();
        binding.chargeTipText.setText("放电中");
        changeStatueBinding.currentText.setText(ma + "mA");
        changeStatueBinding.voltageText.setText(batteryHelper.getVoltage() + "V");
        changeStatueBinding.temperatureText.setText(ChartUtils.round(batteryHelper.getTemperature()) + " °C");
        changeStatueBinding.powerText.setText(power + "W");
    }

    /**
     * Shows the wear estimate for the current target level. It is called from seek bar changes and
     * at initialization.
     */
    private void updateLossInfo() {
        CustomLossBinding binding = (CustomLossBinding) this.binding.lossCard.getContentBinding();
        binding.lossText.setText(batteryHelper.formatEstimateFromLevel(currentLevel) + "%");
        binding.lossTitleText.setText("本次充电到" + currentLevel + "%导致电池寿命损耗");
    }

    /**
     * Runs on the main thread. On BATTERY_CHARGE the bean is stored only while charging; while
     * discharging only the estimated capacity is taken from it. Both paths end in
     * updateChargeState(false), so each event can advance or restart the readout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case MessageEvent.BATTERY_CHARGE:
                ChargeBean chargeBean = (ChargeBean) messageEvent.getObj();
                if (!batteryHelper.isCharging()) {
                    updateDischargeInfo();
                    binding.chargeStatusText.setText("放电中");
                    captionBinding.estimatedCapacityText.setText(chargeBean.getEstimatedCapacityFormat());
                } else {
                    this.chargeBean = chargeBean;
                    updateChargeInfo(chargeBean);
                    if (batteryHelper.getLevel() == 100) {
                        binding.chargeStatusText.setText("电量已充满,请拔掉充电器");
                    } else {
                        if (batteryHelper.hasLongEstimate()) {
                            binding.chargeStatusText.setText("快速充电中");
                        } else {
                            binding.chargeStatusText.setText("正在充电");
                        }
                    }
                    binding.chargeTipText.setText("充电中");
                }
                updateChargeState(false);
                binding.powerText.setText("功率" + batteryHelper.getEstimatedHours() + "W");
                break;
            case MessageEvent.BATTERY_ADD:
            case MessageEvent.BATTERY_LOSS:
                // Ignored until the battery layout has finished initializing.
                if (resumed) {
                    binding.batteryLayout.setProgress(batteryHelper.getLevel());
                }
                break;
        }
    }

    @Override
    public void initData() {
        batteryHelper = BatteryHelper.getInstance();
        // Reopens the floating window when the "openFloat" preference is set.
        if (PrefsHelper.getInstance().getBoolean("openFloat")) {
            FloatWindowController.getInstance(context).reopenFloatWindow();
        }
        changeStatueBinding = (CustomChangeStatueBinding) binding.statueCard.getContentBinding();
        captionBinding = (CustomCaptionBinding) binding.captionCard.getContentBinding();
        completeBinding = (CustomChangeCompleteBinding) binding.completeCard.getContentBinding();
        initProgressView(batteryHelper.isCharging());
        initListeners();
        updateChargeState(true);
        if (!batteryHelper.isCharging()) {
            ChargeBean chargeBean = ChargeDataCache.getInstance().getChargeData();
            if (chargeBean != null) {
                this.chargeBean = chargeBean;
                updateChargeInfo(chargeBean);
            }
        }
        captionBinding.capacityText.setText(batteryHelper.getCustomCapacity() + "mAh");
        // The music tip shows until it is tapped once. The tap clears the flag and posts
        // FIND_FRAGMENT, the same event the status card label sends.
        boolean isFirstTips = PrefsHelper.getInstance().getBoolean("first_tips_music", true);
        if (isFirstTips) {
            binding.musicTips.setVisibility(View.VISIBLE);
            binding.musicTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper.getInstance().putBoolean("first_tips_music", false);
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.FIND_FRAGMENT));
                    binding.musicTips.setVisibility(View.GONE);
                }
            });
        } else {
            binding.musicTips.setVisibility(View.GONE);
        }

        binding.statueCard.setOnLabelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.FIND_FRAGMENT));
            }
        });
        AppUtils.registerAppStatusChangedListener(this);
    }

    @Override
    public void onForeground(Activity activity) {
        binding.batteryLayout.startAnimation();
    }

    @Override
    public void onBackground(Activity activity) {
        binding.batteryLayout.stopAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterAppStatusChangedListener(this);
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The default tick interval is 300 ms under fast charging and 1200 ms otherwise. A positive
     * getLevelDuration() replaces it.
     */
    private long getTickDelay() {
        if (BatteryHelper.getInstance().hasLongEstimate()) {
            return 300;
        }
        return 1200;
    }
}
