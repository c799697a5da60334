/*
 * Reports whether the app's own uid is allowed the usage-stats app op; any other mode, default or
 * ignored included, counts as no access.
 */
package rikka.shizuku;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Usage access (the app may read usage statistics).
 */
public class kf2 {
    public static boolean a(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
