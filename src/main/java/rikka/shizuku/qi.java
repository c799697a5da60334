package rikka.shizuku;

/**
 * Charge moved by a current over a time.
 */
public class qi {

    /** mAh moved by a current of electric mA over the given seconds. */
    public static double a(double electric, long seconds) {
        // Example: 1200 mA for 1800 s gives 1200 × 1800 / 3600 = 600 mAh.
        return electric * seconds / 3600d;
    }
}
