/*
 * Static helpers that set the status bar and navigation bar colours of an activity's window and
 * the system UI flags of its decor view. l combines a layout flag change with a transparent status
 * bar set through j.
 */
package rikka.shizuku;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and navigation bar of an activity.
 */
public class cc {
    /**
     * Transparent status bar with the content laid out under it.
     */
    public static void l(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // ORs onto the current flags so the others stay set; the content is then laid out under
        // the status bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        j(activity, Color.TRANSPARENT);
    }

    /**
     * Status bar colour.
     */
    public static void j(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Navigation bar colour.
     */
    public static void f(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    /**
     * Light status bar (dark icons) or not (light icons); Android 6 and later.
     */
    public static void h(Activity activity, boolean lightMode) {
        // The light status bar flag exists from API 23; older systems are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (lightMode) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only that bit, keeping the other flags.
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }
}
