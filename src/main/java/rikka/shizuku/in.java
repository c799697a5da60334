package rikka.shizuku;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.ixledex.battery.App;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The install's channel (manifest meta-data CHANNEL) and device id.
 */
public class in {
    private static final String[] IMAGES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] MEDIA = {"mp4", "mkv", "avi", "mov", "3gp", "flv", "mp3", "wav", "aac", "flac", "m4a"};

    /** A file name shortened for a row: at most 24 characters, keeping its extension. */
    public static String a(String name) {
        if (name == null || name.length() <= 24) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        // The extension is kept only if it starts after the first character and is at most 6
        // characters including the dot.
        String extension = dot > 0 && name.length() - dot <= 6 ? name.substring(dot) : "";
        // For the 29-character "holiday_photo_from_beach.jpeg": 16 characters, then "...", then
        // ".jpeg", 24 in all.
        return name.substring(0, 24 - extension.length() - 3) + "..." + extension;
    }

    private static boolean hasExtension(String name, String[] extensions) {
        if (name == null) {
            return false;
        }
        // Locale.ROOT keeps the lowering independent of the device language.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            // The dot is required, so a name that is just "png" does not match.
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    /** The file name is an image's. */
    public static boolean i(String name) {
        return hasExtension(name, IMAGES);
    }

    /** The file name is a video's or a sound's. */
    public static boolean j(String name) {
        return hasExtension(name, MEDIA);
    }

    /** Shows the images full screen, starting at the given one (1-based). */
    public static void k(Context context, ArrayList<String> urls, int position) {
        // The position is 1-based; 0 or less opens the first image.
        MNImageBrowser.with(context)
                .setImageEngine(new ef0())
                .setImageList(urls)
                .setCurrentPosition(Math.max(0, position - 1))
                .show(null);
    }

    /** The comma-separated channel list names this install's channel. */
    public static boolean b(String channels) {
        // Entries are trimmed and compared ignoring case. channels must not be null.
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
        // Without CHANNEL meta-data the channel is "official".
        return "official";
    }

    public static String g() {
        // The ANDROID_ID from Settings.Secure serves as the device id.
        return Settings.Secure.getString(App.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
