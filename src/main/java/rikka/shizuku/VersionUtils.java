/*
 * Both methods report whether the device runs API 33 or newer; isAtLeastApi33 delegates to
 * isAtLeastApi33Compat.
 */
package rikka.shizuku;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

public class VersionUtils {
    @ChecksSdkIntAtLeast(api = 33)
    public static boolean isAtLeastApi33Compat() {
        return Build.VERSION.SDK_INT >= 33;
    }


    @ChecksSdkIntAtLeast(api = 33)
    public static boolean isAtLeastApi33() {
        return isAtLeastApi33Compat();
    }

}
