/*
 * Notification listener whose only added work is on connection: unless the stored "app_exit" flag
 * is true, it starts PolicyService and StatueService as foreground services, while posted and
 * removed notifications just go to the base class.
 */
package com.ixledex.battery.service;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.frozen.service.PolicyService;

import rikka.shizuku.SharedPrefsHelper;

public class NotificationService extends NotificationListenerService {
    /**
     * 监听连接后，未退出应用时启动前台服务
     */
    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // The flag reads as false when it was never stored, so both services start by default;
        // ContextCompat uses startForegroundService on API 26 and later and plain startService
        // below that.
        boolean isAppExit = SharedPrefsHelper.getBoolean("app_exit",false);
        if (!isAppExit) {
            ContextCompat.startForegroundService(this,new Intent(this, PolicyService.class));
            ContextCompat.startForegroundService(this,new Intent(this, StatueService.class));
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }



}
