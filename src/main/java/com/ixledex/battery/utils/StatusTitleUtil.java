/*
 * Static form of BaseActivity.setTransparentStatusBar that works on any Activity.
 */
package com.ixledex.battery.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Lays a screen out under a transparent status bar.
 */
public class StatusTitleUtil {

    public static void applyStatusBar(Activity activity) {
        // With these flags the layout extends beneath the status bar, so views at the top sit
        // under it unless they are given padding.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
