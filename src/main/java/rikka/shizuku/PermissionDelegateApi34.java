/*
 * Permission checks for API 34 and newer. READ_MEDIA_VISUAL_USER_SELECTED is checked directly, and
 * when READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is denied, a grant of READ_MEDIA_VISUAL_USER_SELECTED
 * still counts as granted. Every other permission defers to PermissionDelegate.
 */
package rikka.shizuku;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 34)
class PermissionDelegateApi34 extends PermissionDelegate {

    @Override
    public boolean isDoNotAskAgain(@NonNull Activity activity, @NonNull String str) {
        if (PermissionUtils.equalsPermission(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            // Do-not-ask-again holds only when the permission is neither granted nor due a
            // rationale.
            return (PermissionUtils.isGranted(activity, str) || PermissionUtils.shouldShowRationale(activity, str)) ? false : true;
        }
        return super.isDoNotAskAgain(activity, str);
    }

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String str) {
        if (PermissionUtils.equalsPermission(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        // Example: with READ_MEDIA_IMAGES denied but READ_MEDIA_VISUAL_USER_SELECTED granted, this
        // returns true.
        if (PermissionUtils.equalsPermission(str, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_IMAGES")) {
            return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        // Any other permission, or a granted READ_MEDIA_VIDEO, goes to super; a denied
        // READ_MEDIA_VIDEO falls through to the user-selected check.
        if (!PermissionUtils.equalsPermission(str, "android.permission.READ_MEDIA_VIDEO") || PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VIDEO")) {
            return super.isGranted(context, str);
        }
        return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }
}
