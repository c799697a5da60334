package rikka.shizuku;

import android.os.Build;
import android.view.WindowManager;

/**
 * Display cutout handling of a window.
 */
public class xr2 {
    /**
     * Sets how the window lays out around a display cutout (Android 9 and later).
     */
    public static void a(WindowManager.LayoutParams params, int mode) {
        // layoutInDisplayCutoutMode exists only from API 28. Below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
