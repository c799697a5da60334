package rikka.shizuku;

/**
 * Battery events of the charge service: its first tick, plug changes, level steps and full charge.
 */
public interface BatteryStateListener {
    /**
     * Implementations may leave any of these empty, as DefaultStateListener does.
     */
    void init();

    void onPowerConnected();

    void onPowerDisconnected();

    void onLevelUp();

    void onLevelDown();

    void onFullCharged();
}
