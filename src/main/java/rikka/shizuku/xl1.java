/*
 * Answers whether the app may draw over other apps. a() asks the platform directly: through
 * Settings.canDrawOverlays on Android 6.0 and later, or through the system alert window app op
 * before that. c() is the check to use after the user returns from the overlay settings screen; on
 * Android 8.0 alone it proves the grant by adding and removing an empty overlay window.
 */
package rikka.shizuku;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Process;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

/**
 * The overlay (float window) permission.
 */
public class xl1 {
    /**
     * The app may draw over other apps.
     */
    public static boolean a(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Before Android 6.0 the grant is the app op for this uid and package, and any mode other
        // than allowed, including default, counts as not granted.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow("android:system_alert_window", Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Checks again on return from the settings screen. Android 8.0 reports the grant late, so
     * there a test window is added instead.
     */
    public static boolean c(Activity activity) {
        // Only API level 26 takes the probe path; every other level falls through to a().
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            View view = new View(activity);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            try {
                // addView throws when the overlay is refused, which the catch turns into false,
                // and the probe view is removed at once so no window stays on screen.
                windowManager.addView(view, params);
                windowManager.removeView(view);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return a(activity);
    }
}
