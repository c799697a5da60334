package rikka.shizuku;

/**
 * Level speed (% per hour) of one of BatteryTracker's counters 7-12: the levels gained (or, when
 * discharging, lost) since the session start, over the hours since then.
 */
public class UidSessionTracker extends SessionBatteryTracker {
    private RateCalculator rate = new RateCalculator();

    /** Starts measuring from the current level and time; the last known speed is kept until the level moves. */
    @Override
    public void startSession() {
        // super first, since it sets startLevel and startTimeMillis, which are copied below.
        super.startSession();
        rate.baseValue = startLevel;
        rate.lastTimestamp = startTimeMillis;
    }

    public double getSpeed(int level, boolean up) {
        // A negative start time means no session yet, so the first call starts one.
        if (startTimeMillis < 0) {
            startSession();
        }
        return rate.computeRate(level, up);
    }

    /** Starts over, forgetting the last speed as well. */
    @Override
    public void onSample() {
        // A fresh calculator forgets the last speed, which startSession alone keeps.
        rate = new RateCalculator();
        startSession();
    }
}
