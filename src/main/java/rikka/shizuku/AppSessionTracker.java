package rikka.shizuku;

/**
 * Average battery current (mA) of one of BatteryTracker's counters 1-6. Each getAverage() call
 * takes one sample of the current, so a counter that is asked only while the screen is on
 * averages only screen-on time.
 */
public class AppSessionTracker extends SessionBatteryTracker {
    private double sum;
    private int samples;

    /** Adds the current reading and returns the average of the samples since the last reset. */
    public double getAverage() {
        // Every call adds a sample: readings 300 and then 500 return 400.
        sum += batteryHelper.getCurrent();
        samples++;
        return sum / samples;
    }

    /** Drops the samples taken so far. */
    @Override
    public void onSample() {
        // The next getAverage returns just its own reading. samples is counted before dividing, so
        // it is never 0.
        sum = 0;
        samples = 0;
    }
}
