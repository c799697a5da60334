package rikka.shizuku;

/**
 * A value made on first use and kept (as android.util.Singleton).
 */
public abstract class Singleton<T> {
    private T instance;

    protected abstract T create();

    /**
     * synchronized so create() runs once. A null result is not kept, and create() runs again on
     * the next get.
     */
    public final synchronized T get() {
        if (instance == null) {
            instance = create();
        }
        return instance;
    }
}
