package com.ixledex.battery.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service, which the island (dynamic notification) feature needs switched
 * on. isEnabled tells whether the system has it connected right now.
 */
public class AccessibilityHelperService extends AccessibilityService {
    /**
     * Set on connect and cleared on destroy. It reflects only this process's own instance.
     */
    private static AccessibilityHelperService instance;

    public static boolean isEnabled() {
        return instance != null;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // The system connects the service only while the user has it switched on.
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        // Cleared before teardown, so isEnabled turns false as soon as the system drops the
        // service.
        instance = null;
        super.onDestroy();
    }
}
