package rikka.shizuku;

/**
 * Result of asking for the overlay (float window) permission.
 */
public interface FloatPermissionListener {
    void onSuccess();

    /**
     * The permission was refused.
     */
    void onFail();
}
