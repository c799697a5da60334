package rikka.shizuku;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils {

    /** The maker in lower case, e.g. "xiaomi". */
    public static String getManufacturer() {
        // Locale.ROOT keeps lowercasing independent of the device language, for example the
        // Turkish dotless i.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }
}
