package rikka.shizuku;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixledex.battery.frozen.base.BasePowerServiceActivity;

/**
 * The screens of the service start flow (start guide, starter, help): closed together once the
 * service runs, back to the screen that opened them.
 */
public class o9 {
    /**
     * The single shared instance.
     */
    private static final o9 INSTANCE = new o9();

    public static o9 c() {
        return INSTANCE;
    }

    /** Closes every open start-flow screen. */
    public void b() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            // Only activities extending BasePowerServiceActivity are closed. The screen that
            // opened the flow stays, so the user lands back on it.
            if (activity instanceof BasePowerServiceActivity) {
                activity.finish();
            }
        }
    }
}
