package rikka.shizuku;

import com.ixledex.battery.bean.UsageBean;
import com.ixledex.battery.utils.battery.BatteryHelper;

/**
 * Battery use since the charger was pulled, split into screen-on and screen-off time. Kept in the
 * preferences, so any instance (the service's or a screen's) reads the same figures.
 */
public class bn2 {
    private static final String START_TIME = "usage_start_time";
    private static final String START_LEVEL = "usage_start_level";
    private static final String MARK_TIME = "usage_mark_time";
    private static final String MARK_LEVEL = "usage_mark_level";
    private static final String ON_TIME = "usage_on_time";
    private static final String ON_LEVEL = "usage_on_level";
    private static final String OFF_TIME = "usage_off_time";
    private static final String OFF_LEVEL = "usage_off_level";

    private final PrefsHelper store = PrefsHelper.getInstance();

    /** Starts counting from now and the current level. */
    public void reset() {
        long now = System.currentTimeMillis();
        int level = BatteryHelper.getInstance().getLevel();
        store.putLong(START_TIME, now);
        store.putInt(START_LEVEL, level);
        store.putLong(MARK_TIME, now);
        store.putInt(MARK_LEVEL, level);
        store.putLong(ON_TIME, 0);
        store.putInt(ON_LEVEL, 0);
        store.putLong(OFF_TIME, 0);
        store.putInt(OFF_LEVEL, 0);
    }

    /**
     * Closes the stretch since the last call (or reset): its time and the levels it used are
     * added to the screen-on figures when screenOn, else to the screen-off ones.
     */
    public void setScreenState(boolean screenOn) {
        // A START_TIME of 0 means reset() never ran, so there is nothing to add to.
        if (store.getLong(START_TIME, 0) == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        int level = BatteryHelper.getInstance().getLevel();
        // Clamped to 0 in case the clock went back. A missing mark counts as now and adds nothing.
        long time = Math.max(0, now - store.getLong(MARK_TIME, now));
        // Only drops count: charging during the stretch adds 0, never a negative.
        int used = Math.max(0, store.getInt(MARK_LEVEL, level) - level);
        String timeKey = screenOn ? ON_TIME : OFF_TIME;
        String levelKey = screenOn ? ON_LEVEL : OFF_LEVEL;
        store.putLong(timeKey, store.getLong(timeKey, 0) + time);
        store.putInt(levelKey, store.getInt(levelKey, 0) + used);
        // The mark moves to now, so each stretch is counted once.
        store.putLong(MARK_TIME, now);
        store.putInt(MARK_LEVEL, level);
    }

    /** The figures so far: all, screen on, screen off; null before the first reset. */
    public UsageBean a() {
        long start = store.getLong(START_TIME, 0);
        if (start == 0) {
            return null;
        }
        long now = System.currentTimeMillis();
        // Net drop since reset, or 0 if the level is higher now.
        int level = Math.max(0, store.getInt(START_LEVEL, 0) - BatteryHelper.getInstance().getLevel());
        long onTime = store.getLong(ON_TIME, 0);
        int onLevel = store.getInt(ON_LEVEL, 0);
        long offTime = store.getLong(OFF_TIME, 0);
        int offLevel = store.getInt(OFF_LEVEL, 0);

        UsageBean bean = new UsageBean();
        bean.setDate(DateFormatUtils.formatDuration(now - start));
        bean.setLevel(level);
        bean.setUsage_hour(speed(level, now - start));
        bean.setStandby(standby(bean.getUsage_hour()));
        bean.setDate_on(DateFormatUtils.formatDuration(onTime));
        bean.setLevel_on(onLevel);
        bean.setUsage_hour_on(speed(onLevel, onTime));
        bean.setStandby_on(standby(bean.getUsage_hour_on()));
        bean.setDate_off(DateFormatUtils.formatDuration(offTime));
        bean.setLevel_off(offLevel);
        bean.setUsage_hour_off(speed(offLevel, offTime));
        bean.setStandby_off(standby(bean.getUsage_hour_off()));
        return bean;
    }

    /** Percent per hour. */
    private static double speed(int level, long millis) {
        // 10 levels over 2 hours (7,200,000 ms) gives 5 %/h. No elapsed time gives 0.
        return millis <= 0 ? 0 : level / (millis / 3600000d);
    }

    /** How long a full battery lasts at that speed. */
    private static String standby(double speed) {
        // At 5 %/h, 100 / 5 gives 20 hours. A speed of 0 shows "--".
        return speed <= 0 ? "--" : DateFormatUtils.formatDuration((long) (100 / speed * 3600000));
    }
}
