package com.ixledex.battery.widget;

import android.content.Intent;
import android.provider.Settings;

import rikka.shizuku.mc;

/**
 * Opens the system usage access settings when the dialog action is confirmed; a() does nothing.
 */
class UsageAccessListener implements mc.a {
    final ShrinkLayout layout;

    UsageAccessListener(ShrinkLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        ShrinkLayout.contextOf(layout).startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
