package rikka.shizuku;

import android.content.Context;
import android.os.PowerManager;

/**
 * Whether the charge animation may start playing now: only while the screen is on, else it is
 * preloaded for later.
 */
public class PlaybackGate {
    public static boolean canPlayNow(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
