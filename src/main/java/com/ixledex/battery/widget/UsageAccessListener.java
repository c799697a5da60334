package com.ixledex.battery.widget;

import android.content.Intent;
import android.provider.Settings;

import rikka.shizuku.BaseDialog;

/**
 * Opens the system usage access settings when the dialog action is confirmed; onDecline() does nothing.
 */
class UsageAccessListener implements BaseDialog.ActionListener {
    final ShrinkLayout layout;

    UsageAccessListener(ShrinkLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDecline() {
    }

    @Override
    public void onConfirm() {
        ShrinkLayout.contextOf(layout).startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
