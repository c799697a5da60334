package rikka.shizuku;

import android.os.Build;

/**
 * The device's brand, model and id, as uploads and sign-in send them.
 */
public class yv {
    public static String a() {
        // Build fields are fixed for the process, so every call returns the same value.
        return Build.BRAND;
    }

    public static String b() {
        return Build.MODEL;
    }

    public static String c() {
        return in.g();
    }
}
