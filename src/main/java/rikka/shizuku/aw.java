package rikka.shizuku;

import android.os.Build;

/**
 * The device's model name, as the device config on the server is keyed.
 */
public class aw {
    public static String a() {
        // Returned exactly as the system reports it, with no trimming or case change.
        return Build.MODEL;
    }
}
