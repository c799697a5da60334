package rikka.shizuku;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * XXPermissions: how a permission is checked on this API level; subclasses handle the permissions
 * that newer levels changed.
 */
class PermissionDelegate {

    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        return PermissionUtils.isGranted(context, permission);
    }

    /**
     * Refused and no rationale due: the system will not ask again.
     */
    public boolean isDoNotAskAgain(@NonNull Activity activity, @NonNull String permission) {
        return !PermissionUtils.isGranted(activity, permission) && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
