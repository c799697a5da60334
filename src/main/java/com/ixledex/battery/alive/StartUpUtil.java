/*
 * Opens the first maker auto-start settings screen that this phone can launch, falling back to the
 * app's own details page. openStartUpManager walks the table in order and hands each intent to
 * start. start adds the new-task flag when the context is not an Activity, skips intents that no
 * installed activity answers, and turns launch errors into false rather than throwing.
 */
package com.ixledex.battery.alive;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the maker's auto-start (start-up) manager, where the app can be allowed to start by itself;
 * the app's details page on phones that have none.
 */
public class StartUpUtil {
    /**
     * Each row is {package name, activity class name}, tried top to bottom; the first row that
     * resolves and starts ends the search, so later rows for the same maker are reached only if
     * earlier ones fail.
     */
    private static final String[][] MANAGERS = {
            // Huawei / Honor
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"},
            // Xiaomi / Redmi
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            // OPPO / realme
            {"com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"},
            // vivo
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            // Meizu
            {"com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
            // Samsung
            {"com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"},
    };

    public static void openStartUpManager(Context context) {
        for (String[] manager : MANAGERS) {
            Intent intent = new Intent().setComponent(new ComponentName(manager[0], manager[1]));
            if (start(context, intent)) {
                return;
            }
        }
        // Reached only when no table row launched; the result of this last attempt is ignored, so
        // if it also fails nothing opens and no error reaches the caller.
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }

    private static boolean start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as a service or the application
        // context, requires FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null resolution means nothing on this phone answers the component, so the caller moves
        // to the next row without attempting a launch.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        // Resolving does not guarantee a launch: the target may be unexported or guarded by a
        // permission, which surfaces as an exception here; it is mapped to false so the next row
        // is tried.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
