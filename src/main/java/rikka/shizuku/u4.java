/*
 * A dialog offering two ways to start the privileged service, plus cancel. Root opens
 * StarterActivity with the IS_ROOT extra set. The wireless path needs a FragmentActivity, found by
 * unwrapping the context, and then reads the global adb_wifi_enabled setting: 1 opens the pairing
 * dialog, anything else opens the dialog saying wireless debugging is off.
 */
package rikka.shizuku;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.frozen.home.AdbPairDialogFragment;
import com.ixledex.battery.frozen.home.WadbNotEnabledDialogFragment;
import com.ixledex.battery.frozen.starter.StarterActivity;

/**
 * Asks how to start the privileged service: with root, or (Android 11 and later) through wireless
 * debugging on this device, where the port dialog takes over.
 */
public class u4 extends Dialog {

    public u4(Context context) {
        super(context);
        setContentView(R.layout.collab_dialog_shizuku_start);
        findViewById(R.id.startRootButton).setOnClickListener(v -> startWithRoot());
        View wireless = findViewById(R.id.startWirelessButton);
        // The button is disabled below Android 11 (R), and the click handler checks the version
        // again.
        wireless.setEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
        wireless.setOnClickListener(v -> startWithWirelessDebugging());
        findViewById(R.id.startCancelButton).setOnClickListener(v -> dismiss());
    }

    private void startWithRoot() {
        dismiss();
        Intent intent = new Intent(getContext(), StarterActivity.class)
                .putExtra("com.ixledex.battery.extra.IS_ROOT", true);
        getContext().startActivity(intent);
    }

    private void startWithWirelessDebugging() {
        FragmentActivity activity = activity(getContext());
        // This check runs before dismiss, so on failure the dialog stays open and a toast is
        // shown.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            App.showToastAsync("当前系统不支持无线调试启动");
            return;
        }
        dismiss();
        // A missing setting reads as 0 and is treated as off.
        boolean enabled = Settings.Global.getInt(activity.getContentResolver(), "adb_wifi_enabled", 0) == 1;
        if (enabled) {
            new AdbPairDialogFragment().showPairDialog(activity.getSupportFragmentManager());
        } else {
            new WadbNotEnabledDialogFragment().showDialog(activity.getSupportFragmentManager());
        }
    }

    private static FragmentActivity activity(Context context) {
        // Walks down the base contexts until it finds a FragmentActivity; reaching a context that
        // is not a ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
