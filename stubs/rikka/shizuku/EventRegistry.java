/*
 * Saves and loads each field declared directly on the target's class that carries
 * @SharedPreference, under that annotation's key in the preferences file it names. Boolean, int
 * and long values are stored as such, and any other value as its string. Load skips any key the
 * file does not contain.
 */
package rikka.shizuku;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.agconnect.datastore.annotation.SharedPreference;
import com.ixledex.battery.App;

import java.lang.reflect.Field;

/**
 * Stand-in for AGConnect's datastore: saves and loads the boolean, int, long and String fields
 * marked with {@link SharedPreference} in their SharedPreferences file.
 */
public class EventRegistry {
    private static final EventRegistry instance = new EventRegistry();

    public static EventRegistry getInstance() {
        return instance;
    }

    public void save(Object target) {
        try {
            for (Field field : target.getClass().getDeclaredFields()) {
                SharedPreference mark = field.getAnnotation(SharedPreference.class);
                if (mark == null) {
                    continue;
                }
                field.setAccessible(true);
                SharedPreferences.Editor editor = preferences(mark).edit();
                Object value = field.get(target);
                if (value instanceof Boolean) {
                    editor.putBoolean(mark.key(), (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(mark.key(), (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(mark.key(), (Long) value);
                } else {
                    editor.putString(mark.key(), value == null ? null : value.toString());
                }
                editor.apply();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void load(Object target) {
        try {
            for (Field field : target.getClass().getDeclaredFields()) {
                SharedPreference mark = field.getAnnotation(SharedPreference.class);
                if (mark == null || !preferences(mark).contains(mark.key())) {
                    continue;
                }
                field.setAccessible(true);
                SharedPreferences preferences = preferences(mark);
                Class<?> type = field.getType();
                if (type == boolean.class) {
                    field.setBoolean(target, preferences.getBoolean(mark.key(), false));
                } else if (type == int.class) {
                    field.setInt(target, preferences.getInt(mark.key(), 0));
                } else if (type == long.class) {
                    field.setLong(target, preferences.getLong(mark.key(), 0));
                } else {
                    field.set(target, preferences.getString(mark.key(), null));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences preferences(SharedPreference mark) {
        return App.appContext.getSharedPreferences(mark.fileName(), Context.MODE_PRIVATE);
    }
}
