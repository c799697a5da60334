/*
 * Runs as a foreground service with a loop on a background HandlerThread. Each tick walks the app
 * beans from manager.d(), or from the repository when that list is empty, and matches each bean to
 * its running processes by package name. For apps that stay in the background, it records when
 * they went there and turns elapsed time into a countdown string; once the countdown passes, it
 * applies the policy mode through the g9 checks. Every tick ends by posting a POLICY_REFRESH event
 * and rescheduling itself. needRefresh and lastProcessCount carry state between ticks, and onExit
 * and onDestroy stop the loop by clearing the handler's queue.
 */
package com.ixledex.battery.frozen.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.mvvm.main.MainActivity;

import java.util.HashMap;
import java.util.List;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.co1;
import rikka.shizuku.g9;
import rikka.shizuku.LoginManager;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.Shizuku;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.ExitListener;

/**
 * Runs its run() loop on a background HandlerThread, once per second while Shizuku.pingBinder() is true and
 * every 30 s otherwise. Results are pushed to the UI as MessageEvent type 27.
 */
public class PolicyService extends Service implements Runnable, ExitListener {
    /**
     * Supplies the bean list whenever manager.d() returns an empty one.
     */
    private final BatteryDataRepository appSource = new BatteryDataRepository();
    /**
     * -1 means no tick has run yet; the first tick only records the count and does not force a
     * refresh.
     */
    private int lastProcessCount = -1;
    private Handler handler;
    private co1 manager;
    /**
     * Set by run() and updateCountdown during a tick, sent as "refreshNow" at the end of that
     * tick, then cleared.
     */
    private boolean needRefresh;

    /**
     * Unregisters from App, drops every queued run() so the loop stops, then stops the service and
     * leaves the foreground.
     */
    @Override
    public void onExit() {
        App.getInstance().removeListener(this);
        handler.removeCallbacksAndMessages(null);
        stopSelf();
        stopForeground(true);
        stopService(new Intent(this, PolicyService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().addListener(this);
        manager = co1.b();
        // All ticks run on this thread's looper, so bean updates made by run() happen off the main
        // thread.
        HandlerThread handlerThread = new HandlerThread("policy_thread", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // The first tick runs right away; later ticks reschedule themselves.
        handler.post(this);
        showForegroundNotification();
    }

    private void showForegroundNotification() {
        //获取到Notification的管理者
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this);
        } else {
            builder = new Notification.Builder(this);
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name with 258 appended as text, and setChannelId below
            // must use the same string. The sound is cleared so that reposting the notification
            // stays silent.
            NotificationChannel channel = new NotificationChannel(getPackageName() + 258, "电流显示", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
            builder.setChannelId(getPackageName() + 258);  // 创建个通道id
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("flag", "Notification");
        // From Android 12 on, a PendingIntent must declare whether it is mutable, so FLAG_MUTABLE
        // is added there.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = builder
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("现在:" + "\t\t" + 0 + "mA")
                .setContentIntent(pendingIntent)
                .setContentText("").build();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all.
        notification.flags = Notification.FLAG_NO_CLEAR;
        // Uses id 1 every time, so the call from onStartCommand replaces the same notification
        // instead of adding another.
        startForeground(1, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, queued ticks would keep running on the handler thread after the service is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void run() {
        // While Shizuku does not respond, the tick only retries after 30 s; it leaves the beans
        // unchanged and posts no event.
        if (!Shizuku.pingBinder()) {
            handler.postDelayed(this, 30 * 1000);
            return;
        }
        // manager.l() is called before manager.c() and manager.d() on every tick, in that order.
        manager.l();
        // 获取Map集合（进程与包名对应的map）
        HashMap<String, List<ActivityManager.RunningAppProcessInfo>> appProcessMap = manager.c();
        // A change in the map's key count between ticks forces a refresh. For example, 40 keys on
        // one tick and 41 on the next sets needRefresh.
        int size = appProcessMap.size();
        if (lastProcessCount == -1) {
            lastProcessCount = size;
        } else if (lastProcessCount != size) {
            // 刷新一次UI
            lastProcessCount = size;
            needRefresh = true;
        }
        // 获取数据源
        List<AppBean> appBeans = manager.d();
        // The fallback beans are added into the list that manager.d() returned, so that list
        // itself gets them.
        if (appBeans.isEmpty()) {
            appBeans.addAll(appSource.getAllApps());
        }
        for (AppBean appBean : appBeans) {
            // Beans with data type 3, or that are not apps, are skipped entirely, so their times
            // are never touched.
            if (appBean.getDataType() == 3 || !appBean.isApp()) {
                continue;
            }
            // 获取app的进行列表
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = appProcessMap.get(appBean.getPackageName());
            if (CollectionUtils.isNotEmpty(runningAppProcessInfos)) {
                // Each process of the bean rewrites its back time and string, so the process
                // handled last decides the final state. A foreground process that comes before a
                // background one is followed by a fresh back-time start.
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfos) {
                    // 前台进程无需处理，退后时间归零
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        appBean.setBackTime(0L);
                        appBean.setCountTimeStr("无需处理");
                    } else {
                        // 判断用户是否开启了省电功能
                        boolean isOpenSave = PrefsHelper.getInstance().getBoolean("policy_setting", false);
                        if (!LoginManager.isVip() || !isOpenSave) {
                            appBean.setCountTimeStr("省电未开启");
                            // continue also skips the log line for this process.
                            continue;
                        } else if (appBean.getBackTime() == 0) {
                            appBean.setBackTime(System.currentTimeMillis());
                            appBean.setCountTimeStr(DateFormatUtils.formatHourMinuteSecond(appBean.getForcesTime()) + "结束");
                        } else {
                            // Custom beans use their own forces time and policy mode. Others use
                            // the app_forces_time preference, which defaults to 30 * 60000 =
                            // 1,800,000 ms, and policy_model, which defaults to 0.
                            if (appBean.isCustom()) {
                                long forcesTime = appBean.getForcesTime();
                                long endTime = appBean.getBackTime() + forcesTime;
                                // Negative while time remains. For a back time of T, a forces time
                                // of 1,800,000 and a current time of T + 600,000, finalTime is
                                // -1,200,000, so 20 minutes are left.
                                long finalTime = (System.currentTimeMillis()) - endTime;
                                updateCountdown(appBean, finalTime, appBean.getPolicyMode());
                            } else {
                                long appForcesValue = PrefsHelper.getInstance().getLong("app_forces_time", 30 * 60000L);
                                int policyMode = PrefsHelper.getInstance().getInt("policy_model", 0);
                                long endTime = appBean.getBackTime() + appForcesValue;
                                updateCountdown(appBean, (System.currentTimeMillis()) - endTime, policyMode);
                            }

                        }
                    }
                    Log.e("HJ", "进程名：" + processInfo.processName + "--Time:" + appBean.getCountTimeStr());
                }
            }else {
                // No running process resets the back time, so the countdown starts over the next
                // time the app is found in the background.
                appBean.setBackTime(0L);
            }
        }
        MessageEvent refreshEvent = new MessageEvent(MessageEvent.POLICY_REFRESH);
        // The event is posted on every tick; its content is "refreshNow" only when this tick set
        // needRefresh.
        refreshEvent.setContent(needRefresh ? "refreshNow" : null);
        MessageEvent.post(refreshEvent);
        needRefresh = false;
        // While Shizuku responds, the loop runs about once per second.
        handler.postDelayed(this, 1000);
    }

    /**
     * 更新倒计时
     *
     * @param appBean   目标 app
     * @param finalTime 当前时间减去结束时间
     * @param policyMode 策略模式
     */
    private void updateCountdown(AppBean appBean, long finalTime, int policyMode) {
        // A negative value means the deadline has not passed, and that negative value is what goes
        // to the formatter.
        if (finalTime < 0) {
            appBean.setCountTimeStr(DateFormatUtils.formatHourMinuteSecond(finalTime) + "结束");
        } else {
            // Mode 0 needs both g9.e and g9.a to return true, then sets not running and standby.
            // Mode 1 needs only g9.a and sets not running. Any other value needs only g9.e and
            // sets standby.
            if (policyMode == 0) {
                boolean isStandby = g9.e(appBean.getPackageName(), true);
                boolean inBackground = g9.a(appBean.getPackageName());
                if (isStandby && inBackground) {
                    appBean.setAppRunning(false);
                    appBean.setStandby(true);
                }
            } else if (policyMode == 1) {
                boolean inBackground = g9.a(appBean.getPackageName());
                if (inBackground) {
                    appBean.setAppRunning(false);
                }
            } else {
                boolean isStandby = g9.e(appBean.getPackageName(), true);
                if (isStandby) {
                    appBean.setStandby(true);
                }
            }
            // Set on every tick while the bean stays past its deadline, so each of those ticks
            // posts "refreshNow".
            needRefresh = true;
        }
    }
}
