package rikka.shizuku;

import android.content.Context;

/**
 * Holds the application context for the downloader.
 */
public class y60 {
    public static Context a;

    public static void g(Context context) {
        // Keeps the application context rather than the one passed in, so this static field does
        // not hold an activity alive.
        a = context.getApplicationContext();
    }
}
