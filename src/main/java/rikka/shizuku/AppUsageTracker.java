package rikka.shizuku;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.ixledex.battery.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Foreground time of each app since the discharge started (from the usage-access events, empty
 * without that permission) and the battery current seen while each app was in use.
 */
public class AppUsageTracker {
    /**
     * Start of the window that getUsageTimes queries.
     */
    private long startTime = System.currentTimeMillis();
    private final Map<String, Long> lastUsage = new HashMap<>();
    private final Map<String, double[]> currents = new HashMap<>();

    public void reset() {
        startTime = System.currentTimeMillis();
        // Also clears the usage baseline, so the next update counts for every app.
        lastUsage.clear();
        currents.clear();
    }

    /** Package name to milliseconds in the foreground since the last reset. */
    public Map<String, Long> getUsageTimes() {
        Map<String, Long> times = new HashMap<>();
        UsageStatsManager manager = (UsageStatsManager) App.appContext.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return times;
        }
        long now = System.currentTimeMillis();
        Map<String, Long> resumed = new HashMap<>();
        try {
            // On SecurityException, the time counted so far is kept and open sessions are still
            // added.
            UsageEvents events = manager.queryEvents(startTime, now);
            UsageEvents.Event event = new UsageEvents.Event();
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                String pkg = event.getPackageName();
                // A foreground starts a session that closes on the same package's next background.
                // A background without a foreground in the window is ignored, so time before the
                // first event is not counted.
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    resumed.put(pkg, event.getTimeStamp());
                } else if (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                    Long from = resumed.remove(pkg);
                    if (from != null) {
                        add(times, pkg, event.getTimeStamp() - from);
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Apps still in the foreground are counted up to now.
        for (Map.Entry<String, Long> entry : resumed.entrySet()) {
            add(times, entry.getKey(), now - entry.getValue());
        }
        return times;
    }

    private static void add(Map<String, Long> times, String pkg, long millis) {
        Long old = times.get(pkg);
        // Negative spans count as 0.
        times.put(pkg, (old == null ? 0 : old) + Math.max(0, millis));
    }

    /** Takes the current into the app's average when the app was used since the last update. */
    public void update(String packageName, Long usage, double electric) {
        Long last = lastUsage.get(packageName);
        // usage is the app's foreground total. A reading counts only if the total grew since the
        // last update, and always on the first update: 5000 then 5000 skips the second.
        if (last == null || usage > last) {
            double[] sum = currents.get(packageName);
            if (sum == null) {
                sum = new double[2];
                currents.put(packageName, sum);
            }
            // The absolute value is used, so the sign of the current does not matter. sum[0] is
            // the total in mA and sum[1] the count.
            sum[0] += Math.abs(electric);
            sum[1]++;
        }
        lastUsage.put(packageName, usage);
    }

    /** Average current (mA) while the app was in use; 0 if unknown. */
    public double getDischarge(String packageName) {
        double[] sum = currents.get(packageName);
        return sum == null || sum[1] == 0 ? 0 : sum[0] / sum[1];
    }
}
