package rikka.shizuku;

/**
 * Result of asking for the overlay (float window) permission.
 */
public interface ul1 {
    void onSuccess();

    /**
     * The permission was refused.
     */
    void a();
}
