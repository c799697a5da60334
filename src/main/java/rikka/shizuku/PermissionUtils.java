package rikka.shizuku;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * XXPermissions: permission checks.
 */
final class PermissionUtils {

    static boolean equalsPermission(String permission, String other) {
        return permission.equals(other);
    }

    static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
