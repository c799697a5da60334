package rikka.shizuku;

import android.app.Application;

/**
 * Holds the Application for helpers that run before any activity.
 */
public class qu {
    /**
     * Null until b is called. Any reader before that gets null.
     */
    public static Application a;

    public static void b(Application application) {
        a = application;
    }
}
