package rikka.shizuku;

import android.content.res.Configuration;
import android.os.Build;

import com.ixledex.battery.App;

import java.util.Locale;

/**
 * Device checks the settings and chart-share screens branch on.
 */
public class pd1 {

    /** Huawei or Honor, whose start-up manager needs the explanation shown first. */
    public static boolean c() {
        return ny1.i();
    }

    /**
     * A tablet (large screen). The chart share turns it to portrait for the share sheet and back
     * to landscape afterwards.
     */
    public static boolean d() {
        // The mask keeps only the screen-size bits. LARGE and XLARGE count as tablets, NORMAL
        // phones do not.
        int size = App.appContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** realme, whose battery settings differ from OPPO's ColorOS ones. */
    public static boolean e() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        // realme needs its own check because ny1.k() also counts realme as OPPO.
        return brand.contains("realme") || manufacturer.contains("realme");
    }
}
