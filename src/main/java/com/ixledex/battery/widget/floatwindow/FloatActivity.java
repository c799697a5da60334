/*
 * Requests the overlay permission from the user and reports the outcome to the callers that asked.
 * requestFloatPermission answers at once when xl1.a returns true; otherwise it queues the caller's
 * listener in a static list and starts this activity. The activity shows a dialog that cannot be
 * dismissed without a choice. Cancel fails the request, while OK opens the system overlay settings
 * page and checks the result with xl1.c on return. The static permissionCallback passes each
 * outcome to every queued listener, then empties the queue.
 */
package com.ixledex.battery.widget.floatwindow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.FloatPermissionListener;
import rikka.shizuku.xl1;

public class FloatActivity extends AppCompatActivity {


    /**
     * Listeners waiting on the pending request; created once and cleared after each outcome is
     * dispatched.
     */
    private static List<FloatPermissionListener> callbacks;
    /**
     * Static dispatcher built together with the list; the activity reports through it so the
     * result reaches every queued caller.
     */
    private static FloatPermissionListener permissionCallback;
    private boolean dialogShown;

    /**
     * Synchronized on the class so concurrent requests share one list and one dispatcher; the
     * parameter shadows the static field, so the caller's listener is what gets queued.
     */
    public static synchronized void requestFloatPermission(Context context, FloatPermissionListener permissionCallback) {
        if (xl1.a(context)) {
            permissionCallback.onSuccess();
            return;
        }
        // The list and dispatcher are built lazily by the first request that needs them and reused
        // afterwards.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            FloatActivity.permissionCallback = new FloatPermissionListener() {
                @Override
                public void onSuccess() {
                    if (getCallbacks() != null) {
                        List<FloatPermissionListener> list = getCallbacks();
                        for (FloatPermissionListener callback : list) {
                            callback.onSuccess();
                        }
                        // Cleared after dispatch so a later request does not notify listeners that
                        // already got an answer.
                        getCallbacks().clear();
                    }
                }

                @Override
                public void onFail() {
                    if (getCallbacks() != null) {
                        List<FloatPermissionListener> list = getCallbacks();
                        for (FloatPermissionListener callback : list) {
                            callback.onFail();
                        }
                        getCallbacks().clear();
                    }
                }
            };
        }
        callbacks.add(permissionCallback);
        Intent intent = new Intent(context, FloatActivity.class);
        // NEW_TASK is needed because the given context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens this app's overlay settings page with request code 100; if starting it throws, the
     * request fails and the activity closes.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void openOverlaySettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
            if (permissionCallback != null) {
                permissionCallback.onFail();
            }
            finish();
        }
    }


    /**
     * The settings page's result code is ignored and the permission is re-checked instead; the
     * activity finishes for any request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && permissionCallback != null) {
            if (xl1.c(this)) {
                permissionCallback.onSuccess();
            } else {
                permissionCallback.onFail();
            }
        }
        finish();
    }


    /**
     * The dialog cannot be cancelled, so each path ends in a failure report or in the settings
     * page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogShown = true;
        new AlertDialog.Builder(this)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (permissionCallback != null) {
                            permissionCallback.onFail();
                        }
                        finish();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPermissionSettings(FloatActivity.this);
                    }
                }).setCancelable(false)
                .setMessage("检测到悬浮窗权限未打开,是否前往开启")
                .show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (dialogShown) {
            dialogShown = false;
        }

    }

    /**
     * Static bridge the dialog's click listener uses to reach the private openOverlaySettings.
     */
    static void startPermissionSettings(FloatActivity floatActivity) {
        floatActivity.openOverlaySettings();
    }

    static FloatPermissionListener getPermissionCallback() {
        return permissionCallback;
    }

    /**
     * Raw list accessor used by the dispatcher; it is null before the first request that needs the
     * activity.
     */
    static List getCallbacks() {
        return callbacks;
    }
}
