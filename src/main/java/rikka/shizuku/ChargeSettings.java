package rikka.shizuku;

/**
 * Per-device charge settings from the server's device config: whether measured power is doubled
 * (dual-cell batteries), and whether that applies to USB charging only.
 */
public class ChargeSettings {
    private static final ChargeSettings instance = new ChargeSettings();
    /**
     * Both flags are false until the device config sets them, so power is not doubled by default.
     */
    private boolean doubleRate;
    private boolean usbOnly;

    public static ChargeSettings getInstance() {
        return instance;
    }

    public boolean isDoubleRateEnabled() {
        return doubleRate;
    }

    public void setDoubleRateEnabled(boolean doubleRate) {
        this.doubleRate = doubleRate;
    }

    public boolean isUsbOnly() {
        return usbOnly;
    }

    public void setUsbOnly(boolean usbOnly) {
        this.usbOnly = usbOnly;
    }
}
