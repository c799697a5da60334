/*
 * Classifies the device by matching lower-cased Build.MANUFACTURER and Build.BRAND against name
 * lists, then builds one a holding a ROM name and version. c() runs the maker checks in a fixed
 * order and reads that maker's version property through SystemProperties, which property() reaches
 * by reflection. The result is built on the first call and reused after that.
 */
package rikka.shizuku;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The phone's maker and system (ROM), from Build.MANUFACTURER and Build.BRAND, with the ROM's own
 * version property where the maker has one. The settings guide picks its instructions from
 * i (Huawei/Honor), n (vivo), k (OPPO/realme) and o (Xiaomi/Redmi).
 */
public class ny1 {

    /** ROM name (lower-case maker) and version. */
    public static class a {
        private final String name;
        private final String version;

        a(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String d() {
            return name;
        }

        public String e() {
            return version;
        }
    }

    private static a romInfo;

    /**
     * The first check that matches picks the name, so a device matching two lists is named by the
     * earlier branch.
     */
    public static a c() {
        if (romInfo == null) {
            String name;
            String version;
            if (i()) {
                name = "huawei";
                version = property("ro.build.version.emui");
            } else if (o()) {
                name = "xiaomi";
                version = property("ro.build.version.incremental");
            } else if (k()) {
                name = "oppo";
                version = property("ro.build.version.opporom");
            } else if (n()) {
                name = "vivo";
                version = property("ro.vivo.os.build.display.id");
            } else {
                name = lower(Build.MANUFACTURER);
                version = "";
            }
            // An empty property falls back to Build.DISPLAY, as does the unmatched branch, which
            // sets "" itself; a null DISPLAY becomes "", so version is never null.
            if (TextUtils.isEmpty(version)) {
                version = Build.DISPLAY == null ? "" : Build.DISPLAY;
            }
            romInfo = new a(name, version);
        }
        return romInfo;
    }

    public static boolean i() {
        return is("huawei", "honor");
    }

    public static boolean k() {
        return is("oppo", "realme");
    }

    public static boolean n() {
        return is("vivo");
    }

    public static boolean o() {
        return is("xiaomi", "redmi");
    }

    private static boolean is(String... names) {
        String manufacturer = lower(Build.MANUFACTURER);
        String brand = lower(Build.BRAND);
        for (String name : names) {
            // This is a substring match, so a manufacturer like "huawei technologies" still
            // counts, and either field matching is enough.
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    /** A system property; empty when unset or unreadable. */
    @SuppressLint("PrivateApi")
    private static String property(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The second argument is the default for an unset key, and any reflection failure
            // lands in the catch, so callers always get a string.
            String value = (String) get.invoke(null, key, "");
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
