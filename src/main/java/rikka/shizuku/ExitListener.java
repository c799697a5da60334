package rikka.shizuku;

/**
 * Told when the user ends the app for good, so the listener can stop itself.
 */
public interface ExitListener {
    void onExit();
}
