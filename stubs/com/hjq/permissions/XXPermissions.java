// Stand-in for XXPermissions (com.hjq.permissions, served only from JitPack), written for this build.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions and reports the outcome. Granted ones are reported at once; the rest are
 * requested through a headless fragment of the activity (all-files access through its settings
 * page), and the result is reported when it comes back. Without an activity the missing ones are
 * reported denied.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = denied(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = activity(context);
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            report(context, permissions, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static void report(Context context, List<String> permissions, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never is passed as false every time, whereas the library sets it when a denied
            // permission can no longer be asked for, so code that sends the user to the settings
            // page on never=true is not reached here.
            callback.onDenied(denied, false);
        }
    }

    private static FragmentActivity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs one request and removes itself once it has reported. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "XXPermissions";
        private static final int REQUEST_CODE = 0x5a;
        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system without its request: nothing to report to.
                finish();
                return;
            }
            List<String> denied = denied(requireContext(), permissions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && denied.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                if (intent.resolveActivity(requireContext().getPackageManager()) == null) {
                    intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                }
                startActivityForResult(intent, REQUEST_CODE);
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String permission : denied) {
                runtime.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        ? Manifest.permission.READ_EXTERNAL_STORAGE : permission);
            }
            requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE) {
                done();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            if (requestCode == REQUEST_CODE) {
                done();
            }
        }

        private void done() {
            OnPermissionCallback target = callback;
            callback = null;
            if (target != null && getContext() != null) {
                report(getContext(), permissions, target);
            }
            finish();
        }

        private void finish() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
