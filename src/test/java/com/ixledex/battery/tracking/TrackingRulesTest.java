/*
 * Robolectric tests that pin down the battery-tracking rules: BatteryTracker's per-group current
 * averages and level speeds, bn2's screen-on/screen-off usage split, ChartRecorder's stored charge
 * curve and capacity estimate, and ChargeBean's expected-time text. Every test feeds readings
 * through battery(), which posts a sticky battery broadcast, sets the shadow BatteryManager's
 * current, obtains BatteryHelper and idles the main looper so posted work runs before the next
 * assertion. freshSingletons runs before each test and nulls the two singleton fields so nothing
 * carries over from an earlier test's Application. Timed checks sleep for known spans and assert
 * ranges, because wall-clock time varies.
 */
package com.ixledex.battery.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.ixledex.battery.App;
import com.ixledex.battery.bean.ChargeBean;
import com.ixledex.battery.bean.UsageBean;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.ChargeElectric;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import rikka.shizuku.BatteryTracker;
import rikka.shizuku.ChartRecorder;
import rikka.shizuku.CodeSets;
import rikka.shizuku.bn2;
import rikka.shizuku.BatteryDataRepository;

/** Rules the charge service and the battery screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class TrackingRulesTest {
    /**
     * Milliseconds per hour, used to turn elapsed milliseconds into hours in the speed and
     * duration bounds.
     */
    private static final double HOUR = 3600000d;

    @Before
    public void freshSingletons() throws Exception {
        // BatteryHelper and BatteryTracker are process singletons bound to the Application of
        // the test that made them; each test has its own Application.
        clearStatic(BatteryHelper.class, "batteryHelper");
        // Both static fields are found by name, so renaming either one makes setup fail with
        // NoSuchFieldException.
        clearStatic(BatteryTracker.class, "instance");
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        // A static field takes a null target; setAccessible above lets it be written even if it is
        // not public.
        field.set(null, null);
    }

    /** The battery as the system reports it: level, charging or not, current in mA. */
    private static void battery(int level, boolean charging, int milliamps) {
        // The cast needs the test Application to be App; any other class fails here with
        // ClassCastException.
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
        // Sticky, so receivers registered after this call still get this reading when they
        // register.
        app.sendStickyBroadcast(intent);
        // The current property is set in microamperes, hence the factor 1000: 1000 mA is set as
        // 1000000.
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, milliamps * 1000);
        BatteryHelper.getInstance();
        // Runs the work queued on the main looper, so the reading has been handled before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trackerAveragesCurrentAndMeasuresLevelSpeedPerCounterGroup() throws Exception {
        battery(50, true, 1000);
        BatteryTracker tracker = BatteryTracker.getInstance();
        tracker.recordChargeStart();

        // charge current counters (1-3) average one sample per call
        assertEquals(1000, tracker.getOrCreateAppStats(3).getAverage(), 0.001);
        // Counter 6 sees the same first sample, 1000, as the charge counter.
        assertEquals(1000, tracker.getOrCreateAppStats(6).getAverage(), 0.001);
        battery(50, true, 2000);
        // Two samples, 1000 and 2000, average to 1500.
        assertEquals(1500, tracker.getOrCreateAppStats(3).getAverage(), 0.001);
        // plugging in starts the charge group over; the discharge counters keep their samples
        tracker.stopUids(CodeSets.SET_A);
        // After the reset, counter 3 reports only the latest reading, 2000, while counter 6 still
        // averages both samples, 1500.
        assertEquals(2000, tracker.getOrCreateAppStats(3).getAverage(), 0.001);
        assertEquals(1500, tracker.getOrCreateAppStats(6).getAverage(), 0.001);

        // level speed: percent gained since the counter started, per hour
        long before = System.currentTimeMillis();
        // The speed counter starts at level 50; before is taken first, so elapsed is never shorter
        // than the real span.
        tracker.startUids(CodeSets.SET_C);
        Thread.sleep(200);
        battery(52, true, 2000);
        double speed = tracker.getOrCreateUidStats(9).getSpeed(52, true);
        long elapsed = System.currentTimeMillis() - before;
        // The counter gains 2 % over the elapsed time. At 250 ms the speed is 2 / (250 / 3600000)
        // = 28800 %/h. The lower bound uses the measured elapsed time, the longest span. The upper
        // bound uses the 200 ms sleep, the shortest span, giving 36000. Each bound has 1 of slack.
        assertTrue("speed " + speed, speed >= 2 / (elapsed / HOUR) - 1 && speed <= 2 / (200 / HOUR) + 1);
        // 52 reached minus 50 at the charge start gives 2.
        assertEquals(2, tracker.getChargeLevelDelta());

        // a screen change starts the screen counters from here: no level moved since, so the last
        // speed is kept; a reset of the charge group forgets it
        tracker.getOrCreateUidStats(7).getSpeed(52, true);
        tracker.startUids(CodeSets.SET_B);
        assertTrue(tracker.getOrCreateUidStats(7).getSpeed(52, true) > 0);
        tracker.stopUids(CodeSets.SET_A);
        // Since the charge group's reset at level 52 no level has moved, so counter 9 reports 0.
        assertEquals(0, tracker.getOrCreateUidStats(9).getSpeed(52, true), 0);

        // the discharge reset (the discharge page's "reset") clears the screen-on/off discharge split
        tracker.setScreenOffTime(60000);
        tracker.setWifiTime(120000);
        tracker.setLockCount(3);
        tracker.resetDischarge();
        assertEquals(0, tracker.getScreenOffTime());
        assertEquals(0, tracker.getLockCount());
        // The discharge start level restarts at the current level, 52.
        assertEquals(52, tracker.getDischargeStartLevel());
    }

    @Test
    public void usageSplitsLevelsAndSpeedsIntoScreenOnAndScreenOff() throws Exception {
        // Discharging at 80 % with a negative current, as a drain is reported.
        battery(80, false, -300);
        bn2 recorder = new bn2();
        long start = System.currentTimeMillis();
        recorder.reset();
        Thread.sleep(100);
        battery(75, false, -300);
        long onEnd = System.currentTimeMillis();
        recorder.setScreenState(true);      // the stretch that ends was screen-on: 5 %
        Thread.sleep(100);
        battery(73, false, -300);
        recorder.setScreenState(false);     // then screen-off: 2 %
        long offEnd = System.currentTimeMillis();

        UsageBean usage = new bn2().a();    // another instance reads the same figures
        // The total drop is 80 - 73 = 7, split into 80 - 75 = 5 on and 75 - 73 = 2 off.
        assertEquals(7, usage.getLevel());
        assertEquals(5, usage.getLevel_on());
        assertEquals(2, usage.getLevel_off());
        // A stretch's level drop divided by its speed in percent per hour gives its length in
        // hours: 5 % at 180000 %/h is 1/36000 h, which is 100 ms.
        double onHours = usage.getLevel_on() / usage.getUsage_hour_on();
        double offHours = usage.getLevel_off() / usage.getUsage_hour_off();
        // Each stretch lasted at least its 100 ms sleep (99 allows for rounding) and at most the
        // span measured around it, plus 1.
        assertTrue("on " + onHours * HOUR, onHours * HOUR >= 99 && onHours * HOUR <= offEnd - start + 1);
        assertTrue("off " + offHours * HOUR, offHours * HOUR >= 99 && offHours * HOUR <= offEnd - onEnd + 1);
    }

    @Test
    public void chargeCurveStoresPointsForTheChartsAndEstimatesCapacityFromIntegratedCurrent() throws Exception {
        battery(40, true, 2000);
        ChartRecorder recorder = new ChartRecorder();
        // begin opens a new curve, which the repository below finds as its one chart.
        recorder.begin();
        long start = System.currentTimeMillis();
        // 36000 mA for t ms is t/100 mAh
        recorder.addPoint(40, 36000f);
        Thread.sleep(200);
        recorder.addPoint(41, 36000f);
        long elapsed = System.currentTimeMillis() - start;

        // one percent gained: capacity = integrated mAh * 100
        float capacity = recorder.getEstimatedCapacity();
        // Over 200 ms the points integrate to 2 mAh, and one percent gained gives 2 * 100 = 200
        // mAh. The measured elapsed time in milliseconds caps it, for example at 210.
        assertTrue("capacity " + capacity, capacity >= 200 - 1 && capacity <= elapsed + 1);

        BatteryDataRepository repository = new BatteryDataRepository();
        List<ChargeChart> charts = repository.getChargeCharts();
        assertEquals(1, charts.size());
        // The points are looked up by the curve's row id.
        List<ChargeElectric> points = repository.getChargeElectrics(charts.get(0).getBaseObjId());
        assertEquals(2, points.size());
        assertEquals(40, points.get(0).getLevel(), 0);
        assertEquals(41, points.get(1).getLevel(), 0);
        // The broadcast's temperature, 300, is in tenths of a degree, so 30.
        assertEquals(30, points.get(1).getTemp(), 0.001);
        // The recorder also keeps both levels in memory, beside the stored rows.
        assertEquals(recorder.getLevelData().size(), 2);

        recorder.end();
        recorder.begin();
        // The curve opened after end() has an id one greater, and the repository lists it first.
        assertEquals("newest curve first", charts.get(0).getBaseObjId() + 1,
                repository.getChargeCharts().get(0).getBaseObjId());
        // A new curve without points estimates 0.
        assertEquals(0, recorder.getEstimatedCapacity(), 0);
    }

    @Test
    public void expectedTimeTextFollowsLevelSpeed() {
        battery(50, true, 2000);
        ChargeBean bean = new ChargeBean();
        bean.setCurrentNowLevel(50);
        bean.setLevel_average_speed(20);
        // 30 % at 20 %/h is 1.5 h
        assertTrue(bean.getChargeCompleteTime(80), bean.getChargeCompleteTime(80).startsWith("1小时30分钟("));
        // A target equal to the current level gives "--".
        assertEquals("--", bean.getChargeCompleteTime(50));
        bean.setLevel_average_speed(0);
        // At speed 0 the time is also "--" rather than a division by zero.
        assertEquals("--", bean.getChargeCompleteTime(80));
        // The speed string has one decimal and the unit %/h.
        assertEquals("20.0%/h", new ChargeBean() {{ setLevel_average_speed(20); }}.getLevel_average_speed_str());
    }
}
