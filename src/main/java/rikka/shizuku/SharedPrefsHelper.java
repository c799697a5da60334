/*
 * Reads and writes single values in the app's default private preferences file, opening that file
 * through the application context on every call.
 */
package rikka.shizuku;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixledex.battery.App;

/**
 * Static access to the app's default preferences store, the same file that PrefsHelper uses.
 */
public class SharedPrefsHelper {

    private static SharedPreferences preferences() {
        return App.appContext.getSharedPreferences(PrefsHelper.DEFAULT_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under its own type; any other object is stored as its text.
     */
    public static void put(String key, Object value) {
        // Every type branch writes into one editor that is applied at the end; apply() updates the
        // in-memory values at once and writes the file in the background.
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, e.g. a Double 1.5, is stored as the text "1.5" and must be read back
            // with getString; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static String getString(String key) {
        // An absent key reads as an empty string, not null.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }
}
