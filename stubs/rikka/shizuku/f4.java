package rikka.shizuku;

/**
 * Stand-in for the ad SDK's switch and start (the ad SDK is a host not rebuilt here). Ads are
 * on when the app's config opened them (pref "open_ad"); starting the SDK only marks it started.
 */
public class f4 {
    private static boolean started;

    /** Ads were opened by the app's config. */
    public static boolean a() {
        return PrefsHelper.getInstance().getBoolean("open_ad");
    }

    /** Starts the SDK; calling it again does nothing. */
    public static void b() {
        started = true;
    }

    /** The SDK allows ads on this device. */
    public static boolean c() {
        return true;
    }

    /** Ads are shown now. */
    public static boolean d() {
        return a();
    }
}
