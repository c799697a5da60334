package rikka.shizuku;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.ixledex.battery.App;

/**
 * The chosen theme: 1 pink (default), 2 purple, 3 blue, 4 green, 5 night, 6 yellow, 7 orange,
 * 8 red; and whether night mode is in effect.
 */
public class ThemeHelper {
    /**
     * Stored under this key; the value is the theme number listed above.
     */
    private static final String KEY_THEME = "theme_id";
    private static final int THEME_NIGHT = 5;

    /** The stored theme. */
    public static int getThemeId() {
        // Without a stored choice the theme is 1, pink.
        return PrefsHelper.getInstance().getInt(KEY_THEME, 1);
    }

    /**
     * The context is not used; this gives the same answer as getThemeId().
     */
    public static int getThemeId(Context context) {
        return getThemeId();
    }

    /** The dark theme is chosen. */
    public static boolean isNightMode() {
        // Reads only the stored choice, not the system's night setting; usesNightResources covers
        // that.
        return getThemeId() == THEME_NIGHT;
    }

    /** The context shows night resources, so the theme colours are not swapped in. */
    public static boolean usesNightResources(Context context) {
        // Only the night bits of uiMode count, so an undefined night mode reads as not night.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The app as a whole shows night resources. */
    public static boolean appUsesNightResources() {
        return usesNightResources(App.appContext);
    }

    /**
     * Only stores the choice; the activity is not touched.
     */
    public static void setThemeId(Activity activity, int theme) {
        PrefsHelper.getInstance().putInt(KEY_THEME, theme);
    }
}
