package rikka.shizuku;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user has granted this app notification access.
 */
public class yl1 {
    public static boolean a(Context context) {
        // Only this package's own entry counts. Other enabled listeners do not grant access here.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
