package rikka.shizuku;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixledex.battery.App;
import com.ixledex.battery.service.AccessibilityHelperService;

/**
 * Permission checks and the system (or maker) settings screens the guides send the user to. Each
 * opener tries its screens in order and falls back to the app's details page.
 */
public class wl1 {

    /** The app's accessibility service is switched on in the system settings. */
    public static boolean b(Context context) {
        try {
            // The master accessibility switch must be on as well as the service being listed.
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
                return false;
            }
        } catch (Exception e) {
            // Any error while reading counts as off.
            return false;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        // Built from the class, so it follows the app's package. vt0.a names the same service by a
        // fixed class string.
        ComponentName service = new ComponentName(context, AccessibilityHelperService.class);
        // Same list format as in vt0.a: flattened component names joined by ':'.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        while (splitter.hasNext()) {
            ComponentName name = ComponentName.unflattenFromString(splitter.next());
            if (service.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The app is exempt from battery optimisation (always so before Android 6). */
    public static boolean h(Context context) {
        // Battery optimisation came with Android 6 (M). Earlier there is nothing to be exempt
        // from.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** Accessibility settings. */
    public static void k(Context context) {
        open(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    /** The app's details page of the given package; an Activity gets the result under requestCode. */
    public static void l(Context context, int requestCode, String packageName) {
        // The package: URI selects whose details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName));
        try {
            // requestCode applies only to an Activity. Other contexts need NEW_TASK and get no
            // result back.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // This page is also open's last fallback, so when every screen fails the user sees
            // this toast.
            App.showToastAsync("打开设置失败,请手动前往设置");
        }
    }

    /** Huawei/Honor: the phone manager's power screen (abnormal power use clean-up). */
    public static void m(Context context) {
        // The Huawei screen is tried first, then the standard power usage summary.
        open(context,
                component("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"),
                new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    /** Xiaomi/Redmi: the app's battery saver choice (where "无限制" is picked). */
    public static void n(Context context) {
        // Only this screen is tried. Where it is missing, the app's details page opens.
        Intent saver = component("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity");
        saver.putExtra("package_name", context.getPackageName());
        saver.putExtra("package_label", context.getApplicationInfo().loadLabel(context.getPackageManager()));
        open(context, saver);
    }

    /** OPPO/realme: the battery (power saving protection) screens. */
    public static void o(Context context) {
        // Tried in this order: the two ColorOS screens, then the standard power usage summary.
        open(context,
                component("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"),
                component("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"),
                new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    /** Notification access, which keeps the app's notification listener (and so its services) alive. */
    public static void p(Context context) {
        open(context, new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * The maker's permission page for showing over other apps and on the lock screen, which the
     * screen savers need; the system overlay page elsewhere.
     */
    public static void q(Context context) {
        String pkg = context.getPackageName();
        // A device matching more than one maker check takes the first branch here. This order
        // differs from the one in ny1.c.
        if (ny1.o()) {
            Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
            editor.putExtra("extra_pkgname", pkg);
            open(context, editor);
        } else if (ny1.i()) {
            open(context, component("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        } else if (ny1.k()) {
            open(context, component("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        } else if (ny1.n()) {
            Intent vivo = component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            vivo.putExtra("packagename", pkg);
            open(context, vivo);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            open(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + pkg)));
        } else {
            // With no intents given, open goes straight to the app's details page.
            open(context);
        }
    }

    /** Asks the system to exempt the app from battery optimisation. */
    public static void r(Context context) {
        // Before Android 6 there is no such request, so the details page opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            open(context);
            return;
        }
        // The direct request dialog is tried first. Where it does not resolve, the general
        // optimisation list opens.
        open(context,
                new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + context.getPackageName())),
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    /** vivo: background power management in i Manager. */
    public static void s(Context context) {
        open(context,
                component("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity"),
                component("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"),
                new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    private static Intent component(String pkg, String cls) {
        return new Intent().setComponent(new ComponentName(pkg, cls));
    }

    /** Starts the first intent the system can open; the app's details page when none can. */
    private static void open(Context context, Intent... intents) {
        for (Intent intent : intents) {
            // The flag is added before resolving; flags do not change which activity resolves.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Screens this ROM lacks resolve to null and are skipped without starting them.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                continue;
            }
            try {
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // Not exported or refused: try the next screen.
            }
        }
        // Reached when every intent failed or none was given. An Activity gets requestCode 0.
        l(context, 0, context.getPackageName());
    }
}
