package rikka.shizuku;

import android.os.Process;

/**
 * App control through the privileged service (SystemServices): each call answers false when the
 * service is missing or refuses. Users are those of this app's uid.
 */
public class g9 {

    private static int userId() {
        // Android gives each user a range of 100000 uids: uid 1010123 is user 10, and uid 10123 is
        // user 0.
        return Process.myUid() / 100000;
    }

    /** Force-stops the package. */
    public static boolean a(String packageName) {
        try {
            SystemServices.forceStopApp(packageName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Disables (freezes) or enables the package. */
    public static boolean b(String packageName, boolean disable) {
        try {
            SystemServices.setAppDisabled(packageName, disable);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether the package is in app standby (inactive). */
    public static boolean c(String packageName) {
        try {
            return SystemServices.isAppInactive2(packageName, userId());
        } catch (Throwable e) {
            // False here can also mean the state could not be read, not only that the app is
            // active.
            return false;
        }
    }

    /** Whether the package is disabled by the user (frozen). */
    public static boolean d(String packageName) {
        try {
            return SystemServices.isAppDisabled(packageName);
        } catch (Throwable e) {
            // False can equally mean the read failed.
            return false;
        }
    }

    /** Puts the package into app standby (inactive) or takes it out. */
    public static boolean e(String packageName, boolean inactive) {
        try {
            SystemServices.setAppInactive2(packageName, inactive, userId());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
