package com.ixledex.battery.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppInfo;
import com.ixledex.battery.bean.ChargeBean;
import com.ixledex.battery.bean.DisChargeBean;
import com.ixledex.battery.bean.LifeStickyEvent;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.MusicSettingBean;
import com.ixledex.battery.bean.ScreenConfig;
import com.ixledex.battery.bean.Statue;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.bean.TtsSettingBean;
import com.ixledex.battery.bean.UsageBean;
import com.ixledex.battery.db.table.Capacity;
import com.ixledex.battery.db.table.DischargeData;
import com.ixledex.battery.db.table.Electric;
import com.ixledex.battery.mvp.activity.WelcomeActivity;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.mvvm.screen.BaseScreenActivity;
import com.ixledex.battery.utils.battery.BatteryHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.AppUsageTracker;
import rikka.shizuku.AudioPlayer;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.BatteryStateListener;
import rikka.shizuku.AnimationOverlay;
import rikka.shizuku.ChargeDataCache;
import rikka.shizuku.ChargeSessionHelper;
import rikka.shizuku.BatteryTracker;
import rikka.shizuku.ChartRecorder;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.DefaultStateListener;
import rikka.shizuku.DeviceUtils;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.ExitListener;
import rikka.shizuku.FloatWindowController;
import rikka.shizuku.LogUtils;
import rikka.shizuku.MusicSettingUtils;
import rikka.shizuku.PermissionChecker;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.RecordStore;
import rikka.shizuku.SharedPrefsHelper;
import rikka.shizuku.CodeSets;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.bn2;
import rikka.shizuku.LoginManager;

/**
 * Listens for its own level callbacks through BatteryStateListener, for TTS engine readiness
 * through OnInitListener and for an application-wide exit through ExitListener; the level
 * callbacks are invoked from tick on the timer thread.
 */
public class StatueService extends Service implements BatteryStateListener, TextToSpeech.OnInitListener, ExitListener {

    /**
     * Static so other components can test whether the service is alive without binding; set in
     * onCreate and cleared in onDestroy.
     */
    public static boolean isServiceRunning = false;
    private BatteryDataRepository statsHelper = new BatteryDataRepository();
    private PowerReceiver batteryReceiver;
    private BatteryHelper batteryHelper;
    private String channelId;
    private Notification.Builder notificationBuilder;
    /**
     * Tracks the screen: set by the delayed screen-on handler and cleared by the delayed
     * screen-off handler. While false, updateNotification does nothing and tick feeds the
     * screen-off averages instead of the screen-on ones.
     */
    private boolean notifyEnabled = true;
    private boolean charging;
    private double currentNow;
    private MonitorTask timerTask;
    private Timer timer;
    private ChargeBean chargeBean;
    private DisChargeBean dischargeBean;
    private int batteryLevel;
    /**
     * 1 means screen on and 2 means screen off. 3 is set by resetChargeStats on plug-in, and the
     * first charging tick turns it back into 1. Charge is added to the screen-on capacity only
     * while the value is 1, and discharge goes to the screen-off bucket only while it is 2.
     */
    private int statusType = 1;
    private BatteryTracker chargeTracker;
    private String title;
    private String content;
    private ChargeDataCache eventHelper;  //事件缓存
    /**
     * The level at which the last one-percent step was reported. tick compares the current level
     * against it in either direction and moves it up to the current level when it fires a step.
     */
    private int lastLevel;
    /**
     * Id of an empty Electric row saved in advance. saveChargeRecord fills that row through update
     * and then saves a new empty row for the next session; 0 means no row exists yet.
     */
    private long chargeRecordId;
    private long dischargeRecordId;
    private AnimationOverlay animController;
    private Vibrator vibrator;
    private AppUsageTracker appUsageTracker;
    private ChartRecorder chartData;
    String dateString;
    private RecordStore recordStore;
    private bn2 usageStore;
    private String statue;
    /**
     * Set once onFullCharged has handled a session with a positive level gain. While it is set,
     * tick stops adding charge, updateChargeCycle does nothing, restartCycle does not reopen the
     * chart and unplugging skips the charge save; onLevelDown and resetDischargeStats clear it.
     */
    private boolean fullCharged;
    /**
     * Time of the first full reading in this session. It caps the seconds stored in
     * saveChargeRecord and lets capacity estimation run for 3 more minutes after it.
     */
    private long fullTime;
    private TextToSpeech tts;
    private MediaPlayer player;
    /**
     * Whether the looping silent MediaPlayer has been started. It stops the player being started
     * or stopped again on every tick while the charge state stays the same.
     */
    private boolean playerActive =false;
    private boolean pendingSave = true;
    private NotificationManager notificationManager;

    /**
     * One AudioPlayer per music setting key, created on first use and reused afterwards.
     */
    private ArrayMap<String, AudioPlayer> musicPlayers=new ArrayMap<>();

    /**
     * Static latch that limits the charge-threshold alert to once per charge; it is set when
     * notifyFull fires and cleared by resetDischargeStats.
     */
    public static boolean progressAlerted = false;

    //Tts 是否可用
    private boolean ttsReady = true;

    /**
     * 更新系统通知上面的内容
     */
    private void updateNotification() {
        // Refreshes are skipped while the screen is off; the text fields still update, so the next
        // refresh after screen-on shows the latest values.
        if (!notifyEnabled) {
            return;
        }
        // Posts under id 1, the same id startForeground used, so the foreground notification is
        // replaced rather than a second one being added.
        if (CollectionUtils.isNotEmpty(title) || CollectionUtils.isNotEmpty(content)) {
            notificationBuilder.setContentTitle(title).setContentText(content);
            notificationManager.notify(1, notificationBuilder.build());
        }
    }

    private void playMusicSetting(MusicSettingBean music) {
        // Stops every cached player first, so at most one setting sound plays at a time.
        pauseMusicPlayers();
        AudioPlayer player = musicPlayers.get(music.getSpKey());
        if (player == null) {
            player = new AudioPlayer();
            musicPlayers.put(music.getSpKey(), player);
        }
        player.setType(music.getType());
        player.setSource(music.getPlayUrl());
        // The player is reconfigured with the setting's type and source on each call, so the same
        // key can pick up a changed URL.
        player.togglePlay();
    }

    /**
     * Runs when a BATTERY_DATA_CLEAR event with content "end" arrives. It opens new placeholder
     * rows and clears every per-session store and counter, so statistics restart from the current
     * level.
     */
    private void resetCharge(){
        chargeRecordId = createElectric(true).getBaseObjId();
        dischargeRecordId = createElectric(false).getBaseObjId();
        dateString = DateFormatUtils.formatDateAndTime(System.currentTimeMillis());
        // Moving the step baseline to the current level stops the first tick after the reset from
        // reporting a stale level step.
        lastLevel = batteryHelper.getLevel();
        chartData.begin();
        recordStore.reset();
        usageStore.reset();
        chargeTracker.recordChargeStart();
        chargeTracker.recordDischargeStart();
        chargeTracker.resetCounters();
        chargeBean.clear();
        appUsageTracker.reset();
        applyState(CodeSets.SET_E);
    }

    /**
     * Stores the charge bean's capacity estimate as a Capacity row, together with how many percent
     * were gained.
     */
    private void saveCapacity(){
        double estimatedCapacity = chargeBean.getEstimated_capacity();
        int chargeLevel = chargeTracker.getChargeLevelDelta();
        float currentCapacity = (float) ChartUtils.round(estimatedCapacity);
        // A rounded estimate of 0, infinity or NaN is discarded; estimateCapacity returns 0 until
        // the level has risen by at least 5, so short sessions store nothing.
        if (currentCapacity == 0 || Float.isInfinite(currentCapacity) || Float.isNaN(currentCapacity)) return;
        // A session with no level gain produces no row even when the estimate is valid.
        if (chargeLevel > 0) {
            Capacity capacity = new Capacity();
            LogUtils.printLog("保存估计容量:" + currentCapacity);
            capacity.setCapacity(currentCapacity);
            capacity.setCharge_num(chargeLevel);
            capacity.setDate(DateFormatUtils.getCurrentDate());
            capacity.save();
        }
    }

        /**
         * 保存充电数据
         */
        private void saveChargeRecord(int pct, long charge_time, long nowTime, int endPct) {
            Electric electric = new Electric();
            electric.setIscharge(true);
            long allTime = nowTime - charge_time;
            electric.setCharge_date("充电时间 " + DateFormatUtils.formatDuration(allTime));
            electric.setCharge_date_new(DateFormatUtils.formatDuration(allTime));
            // After a full charge, the stored seconds end at fullTime, so time left on the charger
            // afterwards is not counted. For example, a start at 10:00, full at 11:00 and a save
            // at 11:30 gives 3600 seconds, not 5400.
            if (fullTime > 0) {
                electric.setUser_second((fullTime - charge_time) / 1000);
            } else {
                electric.setUser_second(allTime / 1000);
            }
            // The wear estimate comes from BatteryHelper over the span from endPct back to pct;
            // the same value is stored as a label and as a raw loss figure.
            electric.setStart_time("电池损耗: " + batteryHelper.formatEstimateBetween(endPct, pct) + "周期");
            electric.setLoss(batteryHelper.formatEstimateBetween(endPct, pct));
            electric.setStart_pct(pct);
            electric.setDate(DateFormatUtils.formatDateAndTime(nowTime));
            electric.setEnd_pct(endPct);
            // Charge added is rounded to whole mAh before formatting and gets a plus sign,
            // mirroring the minus sign used for discharge rows.
            electric.setCapacitance("+" + ChartUtils.round(Math.round(chargeBean.getCapacitance_total())) + "mAh");
            electric.setCapacitance_new(ChartUtils.trimValue(Math.round(chargeBean.getCapacitance_total())));
            electric.setDateTime(nowTime);
            electric.setElectric(chargeBean.getCharge_electric_average());
            electric.setVoltage((float) batteryHelper.getVoltage());
            electric.setAll_caption(chargeBean.getEstimated_capacity());
            electric.setSpeed(chargeBean.getLevel_average_speed());
            electric.setNewTable(1);
            if (chargeRecordId == 0) {  //如果为0,说明没有创建过数据表,那么就在这里创建一个空的然后再添加
                chargeRecordId = createElectric(true).getBaseObjId();
            }
            // The update writes into the placeholder made earlier, so the row keeps the id that
            // recordStore samples were already tied to.
            electric.update(chargeRecordId);
            // A fresh placeholder is created right away so that samples recorded after the save
            // attach to a new row instead of the finished one.
            chargeRecordId = createElectric(true).getBaseObjId();//存储之后在这里再创建一个
            MessageEvent.post(MessageEvent.UPDATE_HISTORY);
        }

    /**
     * 保存放电数据
     */
    private void saveDischargeRecord() {
        Electric electric = new Electric();
        // The placeholder was created with ischarge false; the column is reset through
        // setToDefault instead of a setter, so the update does not turn it into a charge row.
        electric.setToDefault("ischarge");
        electric.setDate(DateFormatUtils.formatDateAndTime(System.currentTimeMillis()));
        electric.setStart_time("屏幕开启时间: " + dischargeBean.getDischage_on_time());
        electric.setDischage_on_time(dischargeBean.getDischage_on_time());
        electric.setCharge_date("使用时间 " + DateFormatUtils.formatDuration(System.currentTimeMillis() - chargeTracker.getDischargeStartTime()));
        electric.setUser_time(DateFormatUtils.formatDuration(System.currentTimeMillis() - chargeTracker.getDischargeStartTime()));
        electric.setUser_second((System.currentTimeMillis() - chargeTracker.getDischargeStartTime()) / 1000);
        electric.setStart_pct(chargeTracker.getDischargeStartLevel());
        electric.setEnd_pct(batteryHelper.getLevel());
        // Total drain is the sum of the screen-on and screen-off buckets, shown with a minus sign.
        // For example, 320.4 on plus 85.1 off gives 405.5 before rounding.
        electric.setCapacitance("-" + ChartUtils.round(dischargeBean.getDiscapacitance_on() + dischargeBean.getDiscapacitance_off()) + "mAh");
        electric.setCapacitance_new(ChartUtils.trimValue(dischargeBean.getDiscapacitance_on() + dischargeBean.getDiscapacitance_off()));
        electric.setDateTime(System.currentTimeMillis());
        electric.setNewTable(1);
        electric.setVoltage((float) batteryHelper.getVoltage());
        electric.setElectric(dischargeBean.getElectric_average_discharge());
        electric.setSpeed(dischargeBean.getLevel_average_discharge());
        if (dischargeRecordId == 0) {  //如果为0,说明没有创建过数据表,那么就在这里创建一个空的然后再添加
            dischargeRecordId = createElectric(false).getBaseObjId();
        }
        electric.update(dischargeRecordId);
        dischargeRecordId = createElectric(false).getBaseObjId();    //存储之后在这里再创建一个
        MessageEvent.post(MessageEvent.UPDATE_HISTORY);
    }

    /**
     * Copies the screen-on and screen-off split of the finished discharge into its own
     * DischargeData row; it is saved just after the matching Electric row.
     */
    private void saveDischargeData(DisChargeBean dischargeBean) {
        DischargeData dischargeData = new DischargeData();
        dischargeData.setOnPct(dischargeBean.getDischage_pct());
        dischargeData.setOffPct(dischargeBean.getDischage_off_pct());
        dischargeData.setCapacityOn(dischargeBean.getDiscapacitance_on());
        dischargeData.setCapacityOff(dischargeBean.getDiscapacitance_off());
        dischargeData.setStartOnTime(dischargeBean.getDischage_on_time());
        dischargeData.setStartOffTime(dischargeBean.getDischage_off_time());
        dischargeData.saveThrows();
    }

    /**
     * Wraps a payload in a MessageEvent of the given type and posts it on the default EventBus;
     * subscribers receive the same object instance, which may keep changing.
     */
    private void postEvent(int type, Object object) {
        MessageEvent ev = new MessageEvent(type);
        ev.setObj(object);
        EventBus.getDefault().post(ev);
    }

    /**
     * Splits the charge duration into the two parts stored in the bean. If no screen-on charge
     * start was recorded, the whole duration goes into the first part. Otherwise idle time is
     * subtracted: for example, 600000 ms total with 200000 ms idle gives 400000 ms and 200000 ms.
     */
    private void updateChargeTimes() {
        long chargeTime = chargeTracker.getChargeDuration();
        // A duration of 0 means the charge start was never recorded, so it is recorded now; the
        // local value stays 0 for the rest of this call.
        if (chargeTime == 0) {
            chargeTracker.recordChargeStart();
        }
        if (chargeTracker.getScreenOnChargeStart() == 0) {
            chargeBean.setChargeLpTime(chargeTracker.getChargeDuration());
        } else {
            if (chargeTime == 0) {
                chargeBean.setChargeLpTime(0);
            } else {
                chargeBean.setChargeLpTime(chargeTime - chargeTracker.getIdleTime());
            }
        }
        chargeBean.setChargeXmTime(chargeTracker.getIdleTime());
        chargeBean.setChargeTime(chargeTime);
    }

    /**
     * The level gain is split by levels gained while the screen was off, which the screen-on
     * handler adds up. For example, a gain of 12 with 4 of them while off gives 8 on and 4 off.
     */
    private void updatePercents() {
        chargeBean.setCompleteTotal_pct(chargeTracker.getChargeLevelDelta());
        chargeBean.setCompleteOn_pct(chargeTracker.getChargeLevelDelta() - chargeTracker.getStateChangeCount());
        chargeBean.setCompleteOff_pct(chargeTracker.getStateChangeCount());
    }

    private void startMusic(){
        // player is null when MediaPlayer.create failed in onCreate; the silent clip is then
        // simply not played.
        if (player==null)return;
        player.start();
    }

    /**
     * Calls stop on every cached AudioPlayer that is playing; players that are not playing are
     * left alone.
     */
    private void pauseMusicPlayers(){
        for (AudioPlayer player:musicPlayers.values()){
            if (player.isPlaying()){
                player.stop();
            }
        }
    }

    private void stopPlayer(){
        if (player!=null&&player.isPlaying()){
            player.stop();
        }
    }

    /**
     * Plays the configured sound for a key only if the global music switch is on and that key's
     * setting exists and is open.
     */
    private void playSound(String musicKey){
        boolean enabled = MusicSettingUtils.isMusicSettingEnabled();
        if (enabled) {
            MusicSettingBean musicBean = MusicSettingUtils.getMusicSetting(musicKey);
            if (musicBean == null || !musicBean.isOpen()) {
                return;
            }
            playMusicSetting(musicBean);
        }
    }


    /**
     * Builds the list of top apps for the discharge screen from per-app foreground time. The
     * argument is the overall average discharge current from the tick, passed to the tracker for
     * each app.
     */
    private void updateTopApps(double on) {
        PackageManager pm = getPackageManager();
        List<AppInfo> appInfos = new ArrayList<>();
        Map<String,Long> usageStats=appUsageTracker.getUsageTimes();
        for (Map.Entry<String,Long> entry:usageStats.entrySet()){
            try {
                // Converts usage in ms to minutes with 4 decimals; apps under one minute are
                // skipped. For example, 90000 ms gives 1.5 minutes and is kept, while 45000 ms
                // gives 0.75 and is dropped.
                double on_time = ChartUtils.divide(entry.getValue(), 1000 * 60, 4);
                if (on_time < 1) {
                    continue;
                }
                appUsageTracker.update(entry.getKey(), entry.getValue(), on);
                double on_hour = ChartUtils.divide(on_time, 60, 4);
                double discharge_off_hour = appUsageTracker.getDischarge(entry.getKey());
                // Drain per hour is the app's hours multiplied by the drain the tracker holds for
                // it, taken as an absolute value after trimming.
                double per_hour = ChartUtils.multiply(on_hour, discharge_off_hour);
                double discharge_off_per_hour = Math.abs(ChartUtils.trimValue(per_hour));
                // formatSpeed divides by the number of tracked apps (including the skipped ones)
                // and returns text that is parsed back into a double; Locale.CHINA formats with a
                // dot, so parseDouble accepts it.
                double usage_ph = Double.parseDouble((formatSpeed(on_hour, usageStats.size())));
                // A package that no longer exists throws NameNotFoundException; the catch skips
                // that app only, and the loop continues.
                PackageInfo info = pm.getPackageInfo(entry.getKey(), PackageManager.GET_META_DATA);
                String appName = "";
                Drawable drawable = null;
                if (info != null) {
                    appName = info.applicationInfo.loadLabel(pm).toString();
                    drawable = info.applicationInfo.loadIcon(pm);
                }
                appInfos.add(new AppInfo(entry.getKey(), on_hour, discharge_off_per_hour, appName, drawable, usage_ph));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Sorted by AppInfo's own ordering; the top five are kept below.
        Collections.sort(appInfos);

        List<AppInfo> appInfoList;
        if (appInfos.size() > 5) {
            // subList returns a view backed by appInfos, which is a local list, so nothing else
            // changes it afterwards.
            appInfoList = appInfos.subList(0, 5);
        } else {
            appInfoList = appInfos;
        }
        dischargeBean.setList_oder(appInfoList);
    }

    /**
     * Saves a row with only the charge flag set and returns it; callers keep its generated id as
     * the placeholder for a later update.
     */
    private Electric createElectric(boolean charges) {
        Electric electric = new Electric();
        electric.setIscharge(charges);
        electric.save();
        return electric;
    }

    /**
     * Truncates to whole hours and returns "0" for zero minutes; for example, 135 gives "2".
     * Callers pass whole minutes.
     */
    private String formatHours(double minutes) {
        if (minutes == 0) {
            return "0";
        }
        long hour = (long) (minutes / 60);
        return String.valueOf(hour);
    }

    /**
     * Returns the remainder after whole hours, padded to two digits; 135 gives "15" and 5 gives
     * "05". Zero returns "0" without padding.
     */
    private String formatMinutes(double minutes) {
        if (minutes == 0) {
            return "0";
        }
        long minute = Math.round(minutes % 60);
        return String.format(Locale.CHINA, "%02d", minute);
    }

    /**
     * Sets the baselines once at service start: the step baseline, the charge or discharge start
     * matching the current plug state, and a placeholder row for each kind, because either save
     * can happen first.
     */
    private void initState() {
        batteryLevel = batteryHelper.getLevel();
        lastLevel = batteryLevel;
        changeState(CodeSets.SET_C);
        if (batteryHelper.isCharging()) {
            chargeTracker.recordChargeStart();
        } else {
            chargeTracker.recordDischargeStart();
            dateString = DateFormatUtils.formatDateAndTime(System.currentTimeMillis());
            // When the service starts unplugged, whatever usageStore.a() returns is posted as a
            // sticky event before the store is reset, so screens that register later still receive
            // it.
            UsageBean usageBean = usageStore.a();
            if (usageBean != null) {
                EventBus.getDefault().postSticky(usageBean);
            }
            usageStore.reset();
        }
        chargeRecordId = createElectric(true).getBaseObjId();
        dischargeRecordId = createElectric(false).getBaseObjId();
    }

    /**
     * Builds the persistent notification and moves the service to the foreground with id 1. It
     * runs on every onStartCommand as well as in onCreate, and each run replaces
     * notificationBuilder and notificationManager.
     */
    private void startForegroundNotification() {
        notificationBuilder = new Notification.Builder(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a channel is required. Its sound is set to null so that the per-second
        // refreshes are silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "电流显示", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(channelId);
        }
        int flags;
        // Android S and later require a mutability flag on PendingIntent; the immutable one is
        // chosen and combined with UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("flag", "Notification");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        title = "现在:" + "\t\t" + ChartUtils.formatNumber(batteryHelper.getCurrent()) + "mA";
        if (batteryHelper.isCharging()) {
            statue = "充电中";
        } else {
            statue = "已拔出电源";
        }
        // Until the first tick computes an average, the content shows a waiting text and the plug
        // state.
        content = "平均值:" + "\t\t" + "等待测量" + "（" + statue + "）";
        Notification notification = notificationBuilder
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(content).build();
        // The assignment replaces any flags the builder set, so the notification keeps only
        // FLAG_NO_CLEAR and the user cannot swipe it away.
        notification.flags = Notification.FLAG_NO_CLEAR;
        startForeground(1, notification);
    }

    /**
     * Shows the "charged to the set level" alert as notification id 2 on its own channel, so it
     * does not replace the foreground notification. When vibrate is true, it may also start a
     * repeating vibration.
     */
    private void notifyFull(boolean vibrate) {
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("456" + getPackageName(), "充电完成", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("456" + getPackageName());
            builder.setGroupSummary(false).setGroup("group");
        }
        int flags;
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.S){
            flags=PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE;
        }else {
            flags=PendingIntent.FLAG_UPDATE_CURRENT;
        }
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("flag", "Notification");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        Notification notification = builder.setSmallIcon(R.drawable.full)
                .setContentTitle("电量已充满至设置值")
                .setContentText("请拔掉充电器")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true).build();
        // Replaces the builder's flags with AUTO_CANCEL alone, so tapping the alert dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(2, notification);

        if (PrefsHelper.getInstance().getBoolean("vibrator_setting", true)&&vibrate) {  //开启震动
            // Vibration is skipped for one manufacturer, matched by name.
            if (!CollectionUtils.isEqual(DeviceUtils.getManufacturer(), "xiaomi")) {
                try {
                    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    // A repeat index of 0 loops the pattern until cancel is called. tick cancels
                    // it once count is at least 5 past fullTick; for example, an alert on tick 120
                    // stops vibrating on tick 125.
                    vibrator.vibrate(new long[]{0, 300, 100, 500, 100, 500, 100, 300, 100, 500, 100, 500}, 0);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the first tick, and again on the first tick after calibration ends, using the
     * charging and batteryLevel values that tick has just read. It starts the level and chart
     * records for the current mode and then forwards init to every listener.
     */
    @Override
    public void init() {
        if (charging) {
            chargeTracker.setLastLevelTime(System.currentTimeMillis());
            // At 100 percent no chart is started and no charge sample is recorded, because there
            // is nothing left to chart.
            if (batteryLevel != 100) {
                chartData.begin();
                chartData.addPoint(batteryLevel, (float) currentNow);
                recordStore.reset();
                recordStore.record(batteryLevel, true, chargeRecordId);
            }
            statsHelper.onLevelChanged(true, batteryLevel);
        } else {
            statsHelper.onLevelChanged(false, batteryLevel);
            recordStore.reset();
            recordStore.record(batteryLevel, false, dischargeRecordId);
        }

        for (BatteryStateListener l : listeners) {
            l.init();
        }
    }

    /**
     * Starts a new charge cycle in place while still plugged in: it closes the chart, clears the
     * charge bean and counters, and records from the current level. A chart is reopened only when
     * the battery has not been marked full.
     */
    private void restartCycle() {
        dateString = DateFormatUtils.formatDateAndTime(System.currentTimeMillis());
        lastLevel = batteryHelper.getLevel();
        chartData.end();
        if (!fullCharged) {    //充满电后不再存储处于充电状态的数据
            chartData.begin();
            chartData.addPoint(batteryHelper.getLevel(), (float) batteryHelper.getCurrent());
        }
        recordStore.reset();
        recordStore.record(batteryLevel, true, chargeRecordId);
        chargeBean.clear();
        appUsageTracker.reset();
        changeState(CodeSets.SET_C);
        applyState(CodeSets.SET_D);
        chargeTracker.resetCounters();
    }

    /**
     * Estimates per-app drain as text: the argument, divided by the app count, divided by the
     * elapsed hours per dropped percent. For example, 0.5 hours, 4 apps, 2 hours elapsed and 10
     * percent dropped gives 0.5/4/0.2 = "0.63".
     */
    public String formatSpeed(double discharge_off_over, int usagePs) {
        long on_hour = System.currentTimeMillis() - chargeTracker.getDischargeStartTime();
        float hour = on_hour / (float) 3600000;
        // When the level has not dropped, on_pct is 0 and float division makes hour/on_pct
        // infinite, so the result formats as "0.00". If no time has passed either, 0/0 gives NaN
        // and the text is "NaN".
        int on_pct = chargeTracker.getDischargeStartLevel() - batteryHelper.getLevel();
        double usagePH = discharge_off_over / usagePs / (hour / on_pct);
        return String.format(Locale.CHINA, "%.2f", usagePH);
    }

    /**
     * Passes a CodeSets group to the tracker's stopUids; changeState below passes one to
     * startUids. Session changes call the two with different groups in a fixed order.
     */
    private void applyState(int[] state) {
        chargeTracker.stopUids(state);
    }

    public void changeState(int[] state) {
        chargeTracker.startUids(state);
    }

    /**
     * Listeners that receive init, level, power and full-charge callbacks from the service;
     * onCreate adds a DefaultStateListener.
     */
    private List<BatteryStateListener> listeners = new ArrayList<>();

    /**
     * Speaks the configured text for a key only when TTS initialised with a usable language, the
     * tts_setting preference is on and the entry is checked. The entry's level must equal the
     * current level, or be -1.
     */
    private void speakTts(String key) {
        if (ttsReady && PrefsHelper.getInstance().getBoolean("tts_setting", false)) {  //tts可用
            TtsSettingBean ttsBean = new TtsSettingBean().getValue(key);
            if (ttsBean != null && ttsBean.isCheck()) {
                if (batteryLevel == ttsBean.getLevel() || ttsBean.getLevel() == -1) {//-1 表示任意电量
                    // Even with QUEUE_ADD, a new phrase is dropped rather than queued while one is
                    // being spoken.
                    if (!tts.isSpeaking()) {
                        //播放之前,还需要判断当前是否正在播报语音
                        tts.speak(ttsBean.getContent(), TextToSpeech.QUEUE_ADD, null, null);
                    }
                }
            }
        }
    }

    /**
     * Handles system broadcasts. Sounds, listeners and the animation run immediately; the counter
     * and session changes are deferred 500 ms through postDelayed2, and the notification is
     * refreshed after each broadcast.
     */
    private class PowerReceiver extends BroadcastReceiver {

        /**
         * Runs 500 ms after SCREEN_ON. It closes the screen-off interval that onScreenOff opened:
         * charging adds its length to idle time and its level gain to the state change count, and
         * discharging adds its length to screen-off time and its level drop to the lock count.
         */
        private void onChargeStateChanged() {
            chargeTracker.setScreenOnLevel(batteryHelper.getLevel());
            if (batteryHelper.isCharging()) {
                chargeTracker.setScreenOnChargeStart(System.currentTimeMillis());
                if (chargeTracker.getScreenOffChargeStart() > 0) {
                    chargeTracker.setIdleTime(System.currentTimeMillis() - chargeTracker.getScreenOffChargeStart() + chargeTracker.getIdleTime());
                }
                if (chargeTracker.getScreenOffLevel() > 0) {
                    // For example, screen off at 40 percent, now at 45 and a count of 2 gives 7. A
                    // stored off level of 0 counts as unset and is skipped.
                    chargeTracker.setStateChangeCount((batteryHelper.getLevel() - chargeTracker.getScreenOffLevel()) + chargeTracker.getStateChangeCount());
                }
            } else {
                chargeTracker.setForegroundTime(System.currentTimeMillis());
                if (chargeTracker.getDeviceIdleTime() > 0) {
                    chargeTracker.setScreenOffTime(System.currentTimeMillis() - chargeTracker.getDeviceIdleTime() + chargeTracker.getScreenOffTime());
                }
                if (chargeTracker.getScreenOffLevel() > 0) {
                    // For example, off at 60 percent and now at 57 adds 3 to the lock count.
                    chargeTracker.setLockCount(chargeTracker.getScreenOffLevel() - batteryHelper.getLevel() + chargeTracker.getLockCount());
                }
                usageStore.setScreenState(false);
            }
            statusType = 1;
            notifyEnabled = true;
            changeState(CodeSets.SET_B);
        }

        /**
         * Runs 500 ms after SCREEN_OFF. It stores the level and start time of the screen-off
         * interval so the next screen-on can add it up, switches tick to the screen-off buckets
         * and stops notification refreshes.
         */
        private void onScreenOff() {
            pendingSave = false;
            chargeTracker.setScreenOffLevel(batteryHelper.getLevel());
            statusType = 2;
            notifyEnabled = false;
            changeState(CodeSets.SET_B);
            if (!batteryHelper.isCharging()) {
                chargeTracker.setDeviceIdleTime(System.currentTimeMillis());
                usageStore.setScreenState(true);
            } else {
                chargeTracker.setScreenOffChargeStart(System.currentTimeMillis());
            }
        }

        /**
         * Runs 500 ms after POWER_CONNECTED. It saves the finished discharge only if the level
         * fell during it, then resets the stores for a new charge session.
         */
        private void onPowerConnectedSession() {
            chargeTracker.setLastLevelTime(System.currentTimeMillis());
            // batteryLevel is the value from the last tick. At 100 no chart is opened, matching
            // init.
            if (batteryLevel != 100) {
                chartData.begin();
                chartData.addPoint(batteryHelper.getLevel(), (float) batteryHelper.getCurrent());
            }
            recordStore.reset();
            recordStore.record(batteryLevel, true, chargeRecordId);
            usageStore.setScreenState(notifyEnabled);
            int dischargePct = chargeTracker.getDischargeStartLevel() - batteryHelper.getLevel();
            if (dischargePct > 0) {
                saveDischargeRecord();
                saveDischargeData(dischargeBean);
            }
            resetChargeStats();
        }

        /**
         * Runs 500 ms after POWER_DISCONNECTED. It closes the charge session, then starts a
         * discharge session through resetDischargeStats.
         */
        private void onPowerDisconnected() {
            // When fullCharged is set, onFullCharged has already saved the capacity and, for a
            // gain of 5 or more, uploaded the data and saved the charge record, so those steps are
            // skipped here.
            if (!fullCharged) {
                saveCapacity();
                LifeStickyEvent statsEvent = new LifeStickyEvent(LifeStickyEvent.BATTERY_CAPACITY);
                statsEvent.setStatue(new Statue(1));
                EventBus.getDefault().postSticky(statsEvent);
                if (chargeTracker.getChargeLevelDelta() >= 5) {
                    eventHelper.setRecordId(chargeRecordId);
                    postEvent(MessageEvent.UPLOAD_DATA, eventHelper);
                }
            }
            // Uses a strict greater-than 5, while the upload check above uses 5 or more; a gain of
            // exactly 5 uploads but does not end the helper's session.
            if (chargeTracker.getChargeLevelDelta() > 5) {
                ChargeSessionHelper.onSessionEnd();
            }
            recordStore.reset();
            recordStore.record(batteryLevel, false, dischargeRecordId);
            if (!fullCharged && chargeTracker.getChargeLevelDelta() > 0) {
                saveChargeRecord(chargeTracker.getChargeLevel(), chargeTracker.getChargeStartTime(), System.currentTimeMillis(), batteryHelper.getLevel());
            }
            // The bean's summary is saved on every unplug, whatever the gain or full state, and
            // the save result is logged.
            chargeBean.setDate(DateFormatUtils.getCurrentDate());
            chargeBean.setChargeTime(chargeTracker.getChargeDuration());
            chargeBean.setFirstChargeLevel(chargeTracker.getChargeLevel());
            chargeBean.setFirstChargeTime(chargeTracker.getChargeStartTime());
            chargeBean.setChargeLevel(chargeTracker.getChargeLevelDelta());
            LogUtils.printLog("数据保存：" + chargeBean.save());
            resetDischargeStats();
        }

        /**
         * Prepares counters for a charge: clears discharge-side timers and speed averages, and
         * sets statusType to 3 so the first charging tick converts it to 1. The charge start is
         * recorded last, from the current level.
         */
        private void resetChargeStats() {
            chargeTracker.setScreenOffTime(0L);
            chargeTracker.setWifiTime(0L);
            chargeTracker.setForegroundTime(0L);
            chargeTracker.setDeviceIdleTime(0L);
            chargeBean.setLevel_average_speed(0);
            chargeBean.setLevel_average_speed_open(0);
            chargeBean.setLevel_average_speed_close(0);
            statusType = 3;
            chargeBean.clear();
            appUsageTracker.reset();
            changeState(CodeSets.SET_C);
            applyState(CodeSets.SET_A);
            lastLevel = batteryHelper.getLevel();
            chargeTracker.recordChargeStart();
        }

        /**
         * Prepares counters for a discharge: clears charge-side screen timers, records the
         * discharge start, ends the chart and clears the full-charge state. progressAlerted is
         * also cleared, so the threshold alert can fire on the next charge.
         */
        private void resetDischargeStats() {
            chargeTracker.setIdleTime(0L);
            chargeTracker.setWakeTime(0L);
            chargeTracker.setScreenOnChargeStart(0L);
            chargeTracker.setScreenOffChargeStart(0L);
            chargeTracker.recordDischargeStart();
            dateString = DateFormatUtils.formatDateAndTime(System.currentTimeMillis());
            statue = "已拔出电源";
            usageStore.reset();
            changeState(CodeSets.SET_C);
            applyState(CodeSets.SET_D);
            dischargeBean.clear_discharge();
            lastLevel = batteryHelper.getLevel();
            chartData.end();
            fullCharged = false;
            fullTime = 0;
            progressAlerted = false;
        }

        /**
         * new Handler() binds to the looper of the thread that calls it; receivers run on the main
         * thread, so the work runs there. It takes the service lock because tick may be running on
         * the timer thread.
         */
        private void postDelayed2(Runnable runnable) {
            new Handler().postDelayed(() -> {
                synchronized (StatueService.this) {
                    runnable.run();
                }
            }, 500);
        }

        /**
         * Chooses what happens on plug-in. With the animation on, the animation page opens, but
         * only in portrait while anim_horizontal is true (its default). In landscape in that mode,
         * nothing plays at all.
         */
        private void playChargeFeedback() {
            if (PrefsHelper.getInstance().getBoolean("charge_anim")) {
                if (SharedPrefsHelper.getBoolean("anim_horizontal", true)) {
                    if (App.appContext.getResources().getConfiguration().orientation == 1) {//竖屏
                        animController.openAnimationPage();
                        StyleBean styleBean = StyleBean.getSelectBean();
                        boolean play = PrefsHelper.getInstance().getBoolean("anim_sound", true);
                        // When a non-default style is selected, animation sound is on and music is
                        // enabled, the cached players are stopped instead of the charge sound
                        // being played.
                        if (styleBean!=null&&!styleBean.isDefault()&&play&&MusicSettingUtils.isMusicSettingEnabled()){
                            pauseMusicPlayers();
                        }else {
                            playSound("charge_music_data");
                        }
                    }
                } else {
                    animController.openAnimationPage();
                    StyleBean styleBean = StyleBean.getSelectBean();
                    boolean play = PrefsHelper.getInstance().getBoolean("anim_sound", true);
                    if (styleBean!=null&&!styleBean.isDefault()&&play&&MusicSettingUtils.isMusicSettingEnabled()){
                        pauseMusicPlayers();
                    }else {
                        playSound("charge_music_data");
                    }
                }
            } else {
                playSound("charge_music_data");
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes the same lock as tick, so a broadcast cannot change tracker state halfway
            // through a tick.
            synchronized (StatueService.this) {
                handleReceive(context, intent);
            }
        }

        private void handleReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // An intent with no action is ignored, and the notification is not refreshed for
                // it.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // BATTERY_OKAY is registered but has no case, so it only triggers the notification
                // refresh at the end.
                switch (action) {
                    case Intent.ACTION_BATTERY_LOW:
                        statue = "低电量";
                        break;
                    case Intent.ACTION_SCREEN_ON:
                        postDelayed2(this::onChargeStateChanged);
                        if (PrefsHelper.getInstance().getBoolean("screen_tag", false)) {
                            // The screen page is launched only while charging, with no screen
                            // activity active, and before the user has unlocked since the last
                            // screen-off; userPresent is cleared on SCREEN_OFF and set on
                            // USER_PRESENT.
                            if (batteryHelper.isCharging() && !BaseScreenActivity.active&&!userPresent) {
                                try {
                                    ScreenConfig screenHome = new ScreenConfig().getValueNotNull();
                                    //去启动咯
                                    Intent scanneeIntent = new Intent();
                                    scanneeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The activity class is looked up by name from ScreenConfig; a
                                    // missing class or a failed start is caught and printed, and
                                    // the broadcast is still handled.
                                    scanneeIntent.setClass(getApplicationContext(), Class.forName(screenHome.getClassName()));
                                    getApplicationContext().startActivity(scanneeIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        userPresent=false;
                        playSound("lock_music_data");
                        postDelayed2(this::onScreenOff);
                        break;
                    case Intent.ACTION_POWER_CONNECTED:
                        statue = "充电中";
                        // Listeners are told about power changes at once, while the service's own
                        // session work follows 500 ms later.
                        for (BatteryStateListener l : listeners) {
                            l.onPowerConnected();
                        }
                        playChargeFeedback();
                        postDelayed2(this::onPowerConnectedSession);
                        break;
                    case Intent.ACTION_POWER_DISCONNECTED:
                        playSound("discharge_music_data");
                        if (PrefsHelper.getInstance().getBoolean("charge_anim", false)) {
                            animController.stopAnimation();
                        }
                        for (BatteryStateListener l : listeners) {
                            l.onPowerDisconnected();
                        }
                        postDelayed2(this::onPowerDisconnected);
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        userPresent=true;
                        playSound("unlock_music_data");
                        if (BaseScreenActivity.active){
                            MessageEvent.post(MessageEvent.FINISH);
                        }
                        break;
                }
            }
            // Runs before any deferred handler, so after SCREEN_OFF it still sees notifyEnabled
            // true and posts once more.
            updateNotification();
        }
    }

    /**
     * Fills the screen-on and screen-off time and percent fields for the current discharge. While
     * no screen-on time has been recorded since unplugging, all elapsed time and every dropped
     * percent count as screen-on; otherwise the screen-off totals are subtracted.
     */
    private void updateDischargeTimes() {
        double on_hour;
        if (chargeTracker.getForegroundTime() == 0) {
            on_hour = System.currentTimeMillis() - chargeTracker.getDischargeStartTime();
            // Whole minutes are cut from ms; for example, 5430000 ms gives 90 minutes, shown as 1
            // hour and 30 minutes.
            double minutes = (double) ((long) on_hour / 1000 / 60);
            String onTime = formatHours(minutes) + "小时" + formatMinutes(minutes) + "分钟";
            dischargeBean.setDischage_on_time(onTime);
            int dischage_off_pct = chargeTracker.getDischargeStartLevel() - batteryHelper.getLevel();
            dischargeBean.setDischage_pct(dischage_off_pct);
        } else {
            on_hour = System.currentTimeMillis() - chargeTracker.getDischargeStartTime() - chargeTracker.getScreenOffTime();
            double minutes = (double) ((long) on_hour / 1000 / 60);
            String onTime = formatHours(minutes) + "小时" + formatMinutes(minutes) + "分钟";
            dischargeBean.setDischage_on_time(onTime);
            int dischage_off_pct = (chargeTracker.getDischargeStartLevel() - batteryHelper.getLevel()) - chargeTracker.getLockCount();
            dischargeBean.setDischage_pct(dischage_off_pct);
        }
        chargeTracker.setWifiTime((long) on_hour);
        // Screen-off time grows only when the screen turns back on, so the interval now in
        // progress is not counted yet.
        double minutesOff = (double) ((long) chargeTracker.getScreenOffTime() / 1000 / 60);
        String offTime = formatHours(minutesOff) + "小时" + formatMinutes(minutesOff) + "分钟";
        dischargeBean.setDischage_off_time(offTime);
        dischargeBean.setDischage_off_pct(chargeTracker.getLockCount());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // START_STICKY asks the system to recreate the service after it is killed; the foreground
        // notification is rebuilt on each start command.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isServiceRunning = true;
        App.getInstance().addListener(this);
        // Registering here is safe before the helpers exist, because broadcasts are delivered on
        // the main thread and only after onCreate returns.
        registerReceiver();
        EventBus.getDefault().register(StatueService.this);
        batteryHelper = BatteryHelper.getInstance();
        // channelId must be set before startForegroundNotification, which creates the channel with
        // it.
        channelId = getPackageName() + "258";
        startForegroundNotification();
        chargeTracker = BatteryTracker.getInstance();
        eventHelper = ChargeDataCache.getInstance();
        chargeBean = new ChargeBean();
        dischargeBean = new DisChargeBean();
        animController = new AnimationOverlay();
        appUsageTracker = new AppUsageTracker();
        chartData = new ChartRecorder();
        recordStore = new RecordStore();
        usageStore = new bn2();
        // The engine initialises asynchronously and reports to onInit on this service.
        tts = new TextToSpeech(getApplicationContext(), this);
        listeners.add(new DefaultStateListener());
        // MediaPlayer.create returns null when the clip cannot be prepared; the player then stays
        // null and startMusic does nothing.
        player = MediaPlayer.create(this, R.raw.silent);
        if (player != null) {
            player.setLooping(true);
        }
        // initState needs batteryHelper, chargeTracker and usageStore, so it comes after they are
        // created and before the first tick.
        initState();
        timerTask = new MonitorTask();
        // The Timer is cancelled in onDestroy. The task writes fields that the main thread also
        // reads, so each tick holds the service lock.
        timer = new Timer();
        // The first tick runs after 500 ms and then every 1000 ms on the Timer's own thread; the
        // per-tick mAh step in tick assumes this one-second period.
        timer.schedule(timerTask, 500, 1000);
    }

    /**
     * Registers PowerReceiver for the battery, power, screen and unlock actions; a failure is
     * printed and the service keeps running without broadcasts.
     */
    public void registerReceiver() {
        try {
            batteryReceiver = new PowerReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
            intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(batteryReceiver, intentFilter);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Delivered on the main thread; the synchronized method uses the same monitor as tick and the
     * receiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void getEvent(MessageEvent ev) {
        int type = ev.getType();
        switch (type) {
            case MessageEvent.UPDATE_CHART_DATA:
                // While a chart is being recorded, a request adds a point. With no chart running,
                // the stored level, current and temperature series are posted instead.
                if (chartData.getStartTime() != 0) {
                    chartData.addPoint(batteryLevel, (float) chargeBean.getCharge_electric_average());
                } else {
                    LifeStickyEvent event = new LifeStickyEvent(LifeStickyEvent.BATTERY_CHART_UPDATE);
                    event.setElectricData(chartData.getElectricData());
                    event.setLevelData(chartData.getLevelData());
                    event.setTempData(chartData.getTempData());
                    EventBus.getDefault().post(event);
                }
                break;
            case MessageEvent.BATTERY_DATA_CLEAR:
                // Any other content pauses tick through calibrating. "end" resets the session,
                // clears initDone so the next tick runs init again, and resumes ticking.
                if ("end".equals(ev.getContent())) {
                    resetCharge();
                    initDone = false;
                    calibrating = false;
                } else {
                    calibrating = true;
                }
                break;
        }
    }

    /**
     * The service's own power callbacks do nothing; PowerReceiver handles plug changes directly.
     */
    @Override
    public void onPowerConnected() {

    }

    @Override
    public void onPowerDisconnected() {

    }


    /**
     * Called from tick for each step down of at least one percent. The low-battery sound plays
     * only when the level equals the configured threshold (default 20), so a drop that skips that
     * value plays nothing.
     */
    @Override
    public void onLevelDown() {
        usageStore.setScreenState(notifyEnabled);
        UsageBean usageBean = usageStore.a();
        if (usageBean != null) {
            EventBus.getDefault().postSticky(usageBean);
        }
        int lowLevel = PrefsHelper.getInstance().getInt("low_music_level", 20);
        if (batteryLevel == lowLevel) {
            playSound("low_music_data");
        }
        // Any drop ends the full-charge state, so a later rise to 100 can run onFullCharged again.
        fullCharged = false;
        fullTime = 0;
        statsHelper.onLevelChanged(false, batteryLevel);
        LifeStickyEvent event = new LifeStickyEvent(LifeStickyEvent.BATTERY_DISCHART_UPDATE);
        EventBus.getDefault().post(event);
        if (LoginManager.isVip()) {
            speakTts("tts_discharge_level_1");
        }
        for (BatteryStateListener l : listeners) {
            l.onLevelDown();
        }
    }

    /**
     * Called from tick for each step up. The time since the previous step is stored, for example
     * 10:05:00 to 10:07:30 gives 150000 ms, and the chart gets a point with the average charge
     * current.
     */
    @Override
    public void onLevelUp() {
        if (chargeTracker.getLastLevelTime() != 0) {
            chargeTracker.setLevelDuration(System.currentTimeMillis() - chargeTracker.getLastLevelTime());
        }
        chargeTracker.setLastLevelTime(System.currentTimeMillis());
        if (chartData.getStartTime() != 0) {
            chartData.addPoint(batteryLevel, (float) chargeBean.getCharge_electric_average());
        }
        statsHelper.onLevelChanged(true, batteryLevel);
        if (LoginManager.isVip()) {
            speakTts("tts_charge_level_1");
        }
        for (BatteryStateListener l : listeners) {
            l.onLevelUp();
        }
    }

    /**
     * Called every tick at 100 percent, but the guard limits the work to once per session.
     * fullTime is set even when the gain is 0, so with no gain it keeps moving to the latest tick.
     */
    @Override
    public void onFullCharged() {
        if (!fullCharged) {
            fullTime = System.currentTimeMillis();
            int chargePct = chargeTracker.getChargeLevelDelta();
            if (chargePct > 0) {
                fullCharged = true;
                playSound("charge_ok_music_data");
                speakTts("tts_max_level");
                saveCapacity();
                statue = "已充满";
                // Only sessions gaining 30 or more percent add to the stored charge count and
                // percent total and may replace last_capacity.
                if (chargePct >= 30) {    //充电大于30才存储新的容量
                    int oldChargeCount = PrefsHelper.getInstance().getInt("charge_count", 0);    //统计充电次数
                    PrefsHelper.getInstance().putInt("charge_count", oldChargeCount + 1);
                    int oldChargePercent = PrefsHelper.getInstance().getInt("charge_percent", 0); //统计总的充电数量
                    PrefsHelper.getInstance().putInt("charge_percent", oldChargePercent + chargePct);
                    float currentCapacity = chartData.getEstimatedCapacity();
                    LogUtils.printLog("充满电后的估计容量》》" + currentCapacity);
                    if (currentCapacity != 0) {
                        PrefsHelper.getInstance().putFloat("last_capacity", currentCapacity);
                    }
                }
                // EventBus keeps one sticky event per class, so both are delivered to current
                // subscribers in order, but only the Statue 1 event is left for later ones.
                LifeStickyEvent statsEvent = new LifeStickyEvent(LifeStickyEvent.BATTERY_CAPACITY);
                statsEvent.setStatue(new Statue(2));
                EventBus.getDefault().postSticky(statsEvent);
                LifeStickyEvent statsEvent1 = new LifeStickyEvent(LifeStickyEvent.BATTERY_CAPACITY);
                statsEvent1.setStatue(new Statue(1));
                EventBus.getDefault().postSticky(statsEvent1);
                if (chargePct >= 5) {
                    eventHelper.setRecordId(chargeRecordId);
                    postEvent(MessageEvent.UPLOAD_DATA, eventHelper);
                    // Records a 100 percent sample before the row is filled, so the session's
                    // samples end at full.
                    recordStore.record(100, true, chargeRecordId);
                    saveChargeRecord(chargeTracker.getChargeLevel(), chargeTracker.getChargeStartTime(), System.currentTimeMillis(), batteryHelper.getLevel());
                }
                for (BatteryStateListener l : listeners) {
                    l.onFullCharged();
                }
            }
        }
    }

    /**
     * Stops the service when the app exits: it removes the listener, cancels the task, clears all
     * notifications including the foreground one and stops itself. The Timer is cancelled in
     * onDestroy.
     */
    @Override
    public void onExit() {
        App.getInstance().removeListener(this);
        if (timerTask != null) {
            timerTask.cancel();
        }
        notificationManager.cancelAll();
        stopSelf();
        stopForeground(true);
        stopService(new Intent(this, StatueService.class));
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation, an open floating window is repositioned for the new screen size.
        if (PrefsHelper.getInstance().getBoolean("openFloat", false)) {
            FloatWindowController mWindowManager = FloatWindowController.getInstance(this);
            mWindowManager.updateWindowPosition();
        }
    }

    /**
     * While true, tick returns at once without counting; getEvent sets and clears it.
     */
    private boolean calibrating = false;
    private boolean initDone = false;
    private boolean userPresent=false;

    /**
     * The per-second sampler run by the Timer; all its work happens inside tick under the service
     * lock.
     */
    class MonitorTask extends TimerTask {

        /**
         * Time of the last charging tick that reached the restart check; together with the 1500 ms
         * limit in tick it detects a delayed timer.
         */
        private long lastRunMillis;

        private long count;
        /**
         * Tick count when the vibrating threshold alert fired; the vibrator is cancelled 5 ticks
         * later.
         */
        private long fullTick;

        @Override
        public void run() {
            synchronized (StatueService.this) {
                tick();
            }
        }

        private void tick() {
            if (calibrating) {
                return;
            }
            count++;
            batteryLevel = batteryHelper.getLevel();
            currentNow = batteryHelper.getCurrent();
            // If the counter overflows it restarts at 1, so the modulo checks below keep working
            // with positive values.
            if (count == Long.MIN_VALUE) {
                count = 1;
            }
            charging = batteryHelper.isCharging();
            if (charging) {
                // When the tracker asks for a restart, a gap over 1500 ms since the previous
                // charging tick, or no previous tick, only re-checks the flag through
                // updateChargeCycle. A restart is done only between ticks that are close together,
                // and no statistics are computed on that tick.
                if (chargeTracker.needRestart()) {
                    if (lastRunMillis != 0) {
                        if (System.currentTimeMillis() - lastRunMillis > 1500) {
                            updateChargeCycle(true);
                        } else {
                            restartCycle();
                            chargeTracker.setNeedRestart(false);
                        }
                    } else {
                        updateChargeCycle(true);
                    }
                    lastRunMillis = System.currentTimeMillis();
                    return;     //说明需要重新刷新数据,直接返回,不需要进行下一步操作
                } else {
                    lastRunMillis = System.currentTimeMillis();
                }
            }
            chargeTracker.recordStartFor(charging);
            // init runs after recordStartFor, so the records it starts use the charging state read
            // this tick.
            if (!initDone) {
                init();
                initDone = true;
            }
            // discharge_on_over is reset to 0 on every tick and holds only this tick's charge
            // step, whether charging or discharging.
            double discharge_on_electric, discharge_off_electric;
            double discharge_on_over;
            discharge_on_over = 0;
            double levelAverage;
            double averageElectric;
            double averageElectricTotal;
            chargeBean.setCurrentNowElectric(currentNow);
            chargeBean.setCurrentNowLevel(batteryLevel);
            chargeBean.setVoltage(batteryHelper.getVoltage());
            if (charging) {
                // At 100 percent the silent player is stopped; while charging below 100 it is
                // started once and left looping.
                if (batteryLevel == 100) {
                    statue = "已充满";
                    chargeTracker.setChargeState(2);    //充满电状态;
                    if (playerActive) {
                        stopPlayer();
                        playerActive=false;
                    }
                } else {
                    statue = "充电中";
                    double estimate_hours = batteryHelper.getEstimatedHours();
                    // Tracker state 3 is chosen when BatteryHelper reports the estimate as at
                    // least ten hours, otherwise 1.
                    boolean isTenHours = batteryHelper.isAtLeastTenHours(estimate_hours);
                    chargeTracker.setChargeState(isTenHours ? 3 : 1);    //充电状态 或 10小时后充满电;
                    if (!playerActive){
                        startMusic();
                        playerActive=true;
                    }
                }
                updateChargeTimes();
                if (!fullCharged) {
                    // One tick lasts one second, so mA divided by 3600 gives mAh per tick; for
                    // example, 1800 mA adds 0.5 mAh. The total adds absolute values, and the
                    // screen-off share is the total minus the screen-on share.
                    discharge_on_over += batteryHelper.getCurrent() / 3600.0;
                    chargeBean.setCapacitance_total(Math.abs(discharge_on_over) + Math.abs(chargeBean.getCapacitance_total()));
                    if (statusType == 3) {
                        statusType = 1;
                    }
                    if (statusType == 1) {
                        chargeBean.setCapacitance_on(discharge_on_over + chargeBean.getCapacitance_on());
                    }
                    chargeBean.setCapacitance_off(chargeBean.getCapacitance_total() - chargeBean.getCapacitance_on());
                }
                // The threshold defaults to 80 and is honoured only when set to 50 or more and the
                // level has risen this session. Within threshold to threshold+2 the alert
                // vibrates; above that it is silent. For example, with 80, plugging in at 85 gives
                // a silent alert.
                int chargeProgress = PrefsHelper.getInstance().getInt("battery_progress", 80);
                if (batteryLevel >= chargeProgress && chargeProgress >= 50 && chargeTracker.getChargeLevelDelta() > 0) {
                    if (!progressAlerted) {
                        if (batteryLevel >= chargeProgress && batteryLevel <= chargeProgress + 2) {
                            notifyFull(true);
                            fullTick = count;
                        } else {
                            notifyFull(false);
                        }
                        progressAlerted = true;
                    }
                }
                updatePercents();
                // Each pair of keys selects a tracker slot for the screen-on, screen-off or
                // whole-session average current and level speed; the charge keys are 1 to 3 and 7
                // to 9.
                if (notifyEnabled) {
                    averageElectric = b(1);
                    chargeBean.setElectric_average_speed_open(averageElectric);
                    levelAverage = c(7);
                    chargeBean.setLevel_average_speed_open(levelAverage);
                } else {
                    averageElectric = b(2);
                    chargeBean.setElectric_average_speed_close(averageElectric);
                    levelAverage = c(8);
                    chargeBean.setLevel_average_speed_close(levelAverage);
                }
                averageElectricTotal = b(3);
                chargeBean.setCharge_electric_average(averageElectricTotal);    //充电平均电流计算;
                double averageLevelTotal = c(9);
                chargeBean.setLevel_average_speed(averageLevelTotal);
                // The capacity estimate keeps updating until 3 minutes after the first full
                // reading and is then frozen.
                if ((fullTime == 0 || System.currentTimeMillis() - fullTime < 1000 * 60 * 3)) {
                    double estimated_capacity = estimateCapacity(averageElectricTotal);
                    chargeBean.setEstimated_capacity(estimated_capacity);
                }
                if (batteryLevel == 100) {
                    onFullCharged();
                }
                // A jump of several percent in one tick still gives a single onLevelUp, and the
                // baseline moves straight to the new level.
                if (batteryLevel - lastLevel >= 1) {
                    lastLevel = batteryLevel;
                    onLevelUp();
                }
                chargeBean.setChargeType(batteryHelper.getPlugType());
            } else {
                if (playerActive==true){
                    stopPlayer();
                    playerActive=false;
                }
                chargeTracker.setChargeState(0);    //非充电状态;
                discharge_on_over += batteryHelper.getCurrent() / 3600.0;
                // statusType 2 (screen off) feeds the screen-off drain; statuses 1 and 3 both feed
                // the screen-on drain. Both add absolute values, so the sign of the current does
                // not matter.
                if (statusType == 2) {//关屏放电
                    dischargeBean.setDiscapacitance_off(Math.abs(discharge_on_over) + Math.abs(dischargeBean.getDiscapacitance_off()));
                } else {
                    dischargeBean.setDiscapacitance_on(Math.abs(Math.abs(discharge_on_over) + Math.abs(dischargeBean.getDiscapacitance_on())));
                }
                updateDischargeTimes();
                // The discharge uses keys 4 to 6 and 10 to 12 for the same screen-on, screen-off
                // and total split as charging.
                if (notifyEnabled) {
                    /*亮屏放电显示*/
                    discharge_on_electric = b(4);
                    dischargeBean.setElectric_average_disCharge_open(discharge_on_electric);
                    double discharge_on_level = c(10);
                    dischargeBean.setLevel_average_disCharge_open(discharge_on_level);
                } else {
                    /*锁屏放电显示*/
                    discharge_off_electric = b(5);
                    dischargeBean.setElectric_average_disCharge_close(discharge_off_electric);
                    double discharge_off_level = c(11);
                    dischargeBean.setLevel_average_disCharge_close(discharge_off_level);
                }
                averageElectricTotal = b(6);
                dischargeBean.setElectric_average_discharge(averageElectricTotal);
                double all_discharge_level = c(12);
                dischargeBean.setLevel_average_discharge(all_discharge_level);
                // Average current is divided by the tracker's discharge hours to 4 decimals; the
                // divide helper decides the result when the hours are zero.
                double electric_per_hours = ChartUtils.divide(averageElectricTotal, chargeTracker.getDischargeHours(), 4);
                dischargeBean.setElectric_hour_average_discharge(electric_per_hours);
                updateTopApps(averageElectricTotal);

                // A drop of one percent or more fires a single onLevelDown, and the baseline moves
                // to the current level.
                if (lastLevel - batteryLevel >= 1) {
                    lastLevel = batteryLevel;
                    onLevelDown();
                }
                statue = "已拔出电源";
            }

            // fullTick starts at 0, so from the fifth tick on, any vibration is cancelled within 5
            // ticks of being started.
            if (count - fullTick >= 5) {
                if (PermissionChecker.areAllGranted("android.permission.VIBRATE")) {
                    try {
                        if (vibrator != null) {
                            vibrator.cancel();
                            vibrator = null;
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
            // The beans are stored by reference, so the cache and every posted event see later
            // changes to them.
            eventHelper.setChargeBean(chargeBean);
            eventHelper.setDischargeBean(dischargeBean);
            // Every third tick, about every 3 seconds, the notification text is refreshed and the
            // charge, discharge and combined data are posted. Both branches above set
            // averageElectricTotal.
            if (count % 3 == 0) {
                title = "现在:" + "\t\t" + Math.round(currentNow) + "mA";
                content = "平均值:" + "\t\t" + Math.round(averageElectricTotal) + "mA" + "(" + statue + ")";
                updateNotification();
                postEvent(MessageEvent.BATTERY_CHARGE, eventHelper.getChargeData());
                postEvent(MessageEvent.BATTERY_DISCHARGE, eventHelper.getDischargeData());
                postEvent(MessageEvent.BATTERY_DATA, eventHelper);
            }
            // Every 60 ticks, about once a minute, a snapshot adds a chart point and updates the
            // stored cycle data.
            if (count % 60 == 0) {
                persistSnapshot();
            }
        }

        private void persistSnapshot() {
            if (chartData.getStartTime() != 0) {
                chartData.addPoint(batteryLevel, (float) chargeBean.getCharge_electric_average());
            }
            updateChargeCycle(false);
        }

        /**
         * Needs a gain of at least 5 percent and a nonzero level speed, otherwise it returns 0.
         * The estimate is 100 divided by the level speed, times the average current, doubled when
         * the tracker asks, then capped at 120 percent of the custom capacity. For example,
         * 100/25*1000 = 4000, capped at 3600 for a capacity of 3000.
         */
        private double estimateCapacity(double averageElectricTotal){
            double estimated_capacity = 0;
            if (chargeTracker.getChargeLevelDelta() >= 5) {
                double levelAverage = chargeBean.getLevel_average_speed();
                if (levelAverage == 0) {
                    return 0;
                }
                estimated_capacity = 100 / levelAverage * averageElectricTotal;
                long designedCapacity = batteryHelper.getCustomCapacity();
                long maxCapacity = (long) (designedCapacity + designedCapacity * 0.2D);
                if (chargeTracker.shouldDoubleCapacity()) {
                    estimated_capacity *= 2;
                }
                estimated_capacity = Math.min(estimated_capacity, maxCapacity);
            }
            return estimated_capacity;
        }


        /**
         * Returns the running average current kept in the tracker's app-stats slot for the given
         * key, creating the slot if needed.
         */
        private double b(int key) {
            return chargeTracker.getOrCreateAppStats(key).getAverage();
        }

        /**
         * Returns the level speed from the tracker's uid-stats slot for the key, computed from the
         * current level and charge state.
         */
        private double c(int key) {
            return chargeTracker.getOrCreateUidStats(key).getSpeed(batteryLevel, charging);
        }

        /**
         * While charging and not full, records a sample and, once more than 2 cycles exist, asks
         * statsHelper whether enough data is stored to set needRestart. On the periodic path
         * (restart false) enough data also saves the charge row and resets counters, and the next
         * tick then runs restartCycle.
         */
        private void updateChargeCycle(boolean restart) {
            if (charging) {
                if (fullCharged) {
                    return;
                }
                long chargingCycleCount = recordStore.record(batteryLevel, true, chargeRecordId);
                if (chargingCycleCount > 2) {
                    boolean enough = statsHelper.hasEnoughData(chargingCycleCount - 1, chargeRecordId);
                    BatteryTracker.getInstance().setNeedRestart(enough);
                    if (!restart) {
                        if (enough) {
                            saveChargeRecord(chargeTracker.getChargeLevel(), chargeTracker.getChargeStartTime(), System.currentTimeMillis(), batteryHelper.getLevel());
                            chargeTracker.resetCounters();
                        }
                    }
                }
            } else {
                // While discharging, only a sample is recorded against the discharge placeholder.
                recordStore.record(batteryLevel, false, dischargeRecordId);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer stops further ticks; unregistering the receiver and EventBus stops
        // broadcasts and events from reaching the service.
        super.onDestroy();
        isServiceRunning = false;
        if (timer != null) {
            timer.cancel();
        }
        unregisterReceiver(batteryReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInit(int status) {
        // On success the engine is set to Chinese. If that language is not available, TTS is
        // turned off for speakTts and a sticky TTS_DISABLE event tells screens that register
        // later.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINA);
            if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                MessageEvent ev = new MessageEvent(MessageEvent.TTS_DISABLE);
                EventBus.getDefault().postSticky(ev);
                ttsReady = false;
            } else {
                ttsReady = true;
            }
        }
    }
}
