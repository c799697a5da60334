package rikka.shizuku;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.ixledex.battery.App;

/**
 * The install's channel (manifest meta-data CHANNEL) and device id.
 */
public class in {

    /** The comma-separated channel list names this install's channel. */
    public static boolean b(String channels) {
        for (String channel : channels.split(",")) {
            if (channel.trim().equalsIgnoreCase(f())) {
                return true;
            }
        }
        return false;
    }

    public static String f() {
        try {
            ApplicationInfo info = App.appContext.getPackageManager()
                    .getApplicationInfo(App.appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString("CHANNEL") != null) {
                return metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }

    public static String g() {
        return Settings.Secure.getString(App.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
