/*
 * Checks runtime permissions against the application context from Utils.getApp and reports whether
 * every named permission is currently granted.
 */
package rikka.shizuku;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public final class PermissionChecker {
    public static boolean areAllGranted(final String... permissions) {
        // Stops at the first denied permission; an empty argument list returns true.
        for (String permission: permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }

        return true;
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
