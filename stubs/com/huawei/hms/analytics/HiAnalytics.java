package com.huawei.hms.analytics;

import android.content.Context;

/**
 * Stand-in for HMS Analytics (a host service not rebuilt here): hands out one instance that keeps
 * what the app sets on it and sends nothing.
 */
public class HiAnalytics {
    private static HiAnalyticsInstance instance;

    /**
     * The context goes unused here.
     */
    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalyticsInstance();
        }
        return instance;
    }
}
