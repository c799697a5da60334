/*
 * Computes how fast an integer value moves away from a caller-set base, in units per hour,
 * remembering the last nonzero rate.
 */
package rikka.shizuku;

public class RateCalculator {


    public int baseValue;
    public long lastTimestamp;

    private int lastValue;
    private double lastRate;

    public double computeRate(int value, boolean up) {
        lastValue = value;
        long thisTimestamp = System.currentTimeMillis();
        int dist;
        // 上升
        if (up) {
            dist = value - baseValue;
        } else {
            dist = baseValue - value;
        }
        // Example: base 40, value 50, up, 1,800,000 ms elapsed gives 10 / 0.5 = 20 per hour; a
        // zero result reuses the previous rate.
        double time = thisTimestamp - lastTimestamp;
        double rate = 0d;
        if (time != 0) {
            rate = (dist) / (time / (1000 * 60 * 60));
        }

        if (rate == 0) {
            rate = lastRate;
        } else {
            lastRate = rate;
        }

        return ChartUtils.round(rate);
    }
}
