package rikka.shizuku;

import com.google.gson.Gson;

/**
 * A bean kept in the app's preferences as JSON, one record per key. The key is the class name
 * unless a bean names its own; init() gives the value used when nothing is stored.
 */
public abstract class PersistentBean<T> {
    private static final Gson GSON = new Gson();

    public abstract T init();

    public String getKey() {
        return getClass().getName();
    }

    public void save() {
        PrefsHelper.getInstance().putString(getKey(), GSON.toJson(this));
    }

    /** The stored bean, or null when nothing is stored under the key. */
    @SuppressWarnings("unchecked")
    public T getValue(String key) {
        String json = PrefsHelper.getInstance().getString(key, null);
        if (CollectionUtils.isEmpty(json)) {
            return null;
        }
        return (T) GSON.fromJson(json, getClass());
    }

    public T getValue() {
        return getValue(getKey());
    }

    /** The stored bean, or init()'s when nothing is stored. */
    public T getValueNotNull() {
        T value = getValue();
        return value != null ? value : init();
    }

    public void clear() {
        PrefsHelper.getInstance().putString(getKey(), null);
    }
}
