package com.ixledex.battery.battery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.ixledex.battery.service.StatueService;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.TimerTask;

import rikka.shizuku.BatteryTracker;

/**
 * The simulated phone of the battery tests: the system's battery broadcasts (sticky
 * ACTION_BATTERY_CHANGED, power connected/disconnected), the current through BatteryManager, and
 * the charge service started as the splash starts it, its 1 Hz tick run one second at a time.
 */
public class BatteryDevice {
    public final Application app = RuntimeEnvironment.getApplication();
    public ServiceController<StatueService> controller;
    public StatueService service;
    private TimerTask tick;
    private int level;
    private boolean charging;
    private int milliamps;

    public BatteryDevice() {
        try {
            // process singletons bound to the Application of an earlier test
            setStatic(BatteryHelper.class, "batteryHelper", null);
            setStatic(BatteryTracker.class, "instance", null);
        } catch (Exception e) {
            // A reflection failure, such as a renamed field, fails the test instead of leaving
            // state from an earlier test in place.
            throw new AssertionError(e);
        }
        // This is a static field, so it would otherwise carry over from an earlier test in the
        // same process.
        StatueService.progressAlerted = false;
        // the device's clock starts at the real date (the tests run the app's classes on
        // Robolectric's clock, see the test's instrumentedPackages)
        android.os.SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The battery as the system reports it. */
    public BatteryDevice battery(int level, boolean charging, int milliamps) {
        this.level = level;
        this.charging = charging;
        this.milliamps = milliamps;
        // The broadcast is sticky, so receivers registered later still get the current state. With
        // a scale of 100, the level is a percent. The voltage is in millivolts, and a temperature
        // of 310 in tenths of a degree means 31.0 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310));
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, milliamps * 1000);
        // The helper instance is made to exist before the looper is idled and delivers the
        // broadcast.
        BatteryHelper.getInstance();
        idle(Duration.ZERO);
        return this;
    }

    public int level() {
        return level;
    }

    /** Starts the charge service with the intent the splash uses. */
    public StatueService startService() throws Exception {
        controller = Robolectric.buildService(StatueService.class, new Intent(app, StatueService.class))
                .create().startCommand(0, 1);
        service = controller.get();
        Field field = StatueService.class.getDeclaredField("timerTask");
        field.setAccessible(true);
        // The private task is read by reflection so the test can run it directly.
        tick = (TimerTask) field.get(service);
        // The service's java.util.Timer runs on its own thread; the test runs the task itself,
        // one second of the device's clock at a time.
        tick.cancel();
        return service;
    }

    /** Lets n seconds pass, running the service's tick once a second. */
    public void seconds(int n) {
        for (int i = 0; i < n; i++) {
            idle(Duration.ofSeconds(1));
            // The clock advances before each run, so every tick sees one more second elapsed.
            tick.run();
        }
        idle(Duration.ZERO);
    }

    public void plugIn(int milliamps) {
        battery(level, true, milliamps);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // This idles 600 ms of main-looper time, so work posted in response to the broadcast
        // within that delay runs.
        idle(Duration.ofMillis(600));
    }

    public void unplug(int milliamps) {
        battery(level, false, milliamps);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle(Duration.ofMillis(600));
    }

    /** Charges (or drains) to the target level, one percent every secondsPerPercent. */
    public void levelTo(int target, int secondsPerPercent) {
        // Each step waits secondsPerPercent seconds and then moves one percent. For example,
        // levelTo(62, 30) from 60 runs 60 ticks over two level broadcasts and then one final tick
        // at 62.
        while (level != target) {
            seconds(secondsPerPercent);
            battery(level + (target > level ? 1 : -1), charging, milliamps);
        }
        seconds(1);
    }

    public void stop() {
        if (controller != null) {
            // The controller is cleared so that a second stop does nothing.
            controller.destroy();
            controller = null;
        }
    }

    public static void idle(Duration duration) {
        // The main looper's clock advances by the duration and everything due by then runs. With
        // Duration.ZERO, only work that is already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
