/*
 * Each test sets the battery's level, plug state and current through a BatteryDevice, starts the
 * StatueService and lets time pass. It then checks what the service produced: its notifications,
 * the MessageEvents it posts on the default EventBus, the LitePal rows the history and statistics
 * screens read, preferences, and the cached charge data. The test object subscribes to the bus
 * itself, so posted events collect in a list. The @After stops the device and unregisters the
 * subscriber.
 */
package com.ixledex.battery.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.ixledex.battery.bean.ChargeBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.db.table.Capacity;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.ChargeElectric;
import com.ixledex.battery.db.table.DischargeData;
import com.ixledex.battery.db.table.Electric;
import com.ixledex.battery.db.table.LevelBean;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.service.NotificationService;
import com.ixledex.battery.service.StatueService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.ChargeDataCache;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.SharedPrefsHelper;
import rikka.shizuku.BatteryDataRepository;

/** The charge service as the splash starts it, driven by the system's battery broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixledex.battery", "rikka.shizuku"})
public class ChargeServiceTest {
    // A new BatteryDevice for each test, since JUnit builds a fresh test object for every test
    // method.
    private final BatteryDevice device = new BatteryDevice();
    // Filled by onEvent only after the test registers, so events posted before that point are not
    // seen.
    private final List<MessageEvent> events = new ArrayList<>();

    @After
    public void stopService() {
        device.stop();
        // The default EventBus is process-wide, so a subscriber left on it would keep receiving
        // events posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    private NotificationManager notifications() {
        return device.app.getSystemService(NotificationManager.class);
    }

    // String.valueOf turns a missing title into the text "null", so an absent title fails the
    // comparison instead of throwing.
    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void foregroundNotificationShowsTheCurrentAndTicksPostTheFigures() throws Exception {
        // The battery is set before the service starts, so the first foreground notification is
        // built from -350 mA.
        device.battery(56, false, -350);
        StatueService service = device.startService();
        // Registered after the start, so the list holds only events posted by the ticks that
        // follow.
        EventBus.getDefault().register(this);
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        // The first notification shows the current with one decimal, while the tick's update below
        // shows it without one.
        assertEquals("现在:\t\t-350.0mA", title(foreground));
        assertEquals(MainActivity.class.getName(),
                shadowOf(foreground.contentIntent).getSavedIntent().getComponent().getClassName());

        device.battery(56, false, -500);
        // Three seconds of ticks let the service read the new -500 mA and rebuild notification id
        // 1.
        device.seconds(3);
        assertEquals("现在:\t\t-500mA", title(shadowOf(notifications()).getNotification(1)));
        MessageEvent figures = null;
        // Keeps the last type-1 event, which carries the ChargeBean with the current level.
        for (MessageEvent e : events) {
            if (e.getType() == 1) figures = e;
        }
        assertNotNull("event 1 feeds the charge page", figures);
        assertEquals(56, ((ChargeBean) figures.getObj()).getCurrentNowLevel());
    }

    @Test
    public void unplugSavesTheChargeSessionAsTheHistoryScreensReadIt() throws Exception {
        // A design capacity of 4000 mAh, which the capacity measured over this charge is compared
        // against below.
        PrefsHelper.getInstance().putLong("customCapacity", 4000L);
        device.battery(50, false, -300);
        device.startService();
        // Discharges from 50 to 48 before the plug-in, so the stretch saved at plug-in covers two
        // percent.
        device.levelTo(48, 60);
        device.plugIn(2000);
        device.seconds(3);
        device.levelTo(62, 72);   // 2000 mA, 72 s a percent: 40 mAh a percent, 50 %/h
        device.unplug(-300);
        device.seconds(2);

        // the discharge stretch before the plug-in
        Electric discharge = LitePal.where("ischarge = ? and newTable = 1", "0").findFirst(Electric.class);
        assertEquals(50, discharge.getStart_pct());
        assertEquals(48, discharge.getEnd_pct());
        DischargeData split = LitePal.where().findFirst(DischargeData.class);
        // onPct is the two percent lost, 50 minus 48.
        assertEquals(2, split.getOnPct());

        Electric charge = LitePal.where("ischarge = ? and newTable = 1", "1").findFirst(Electric.class);
        assertEquals(48, charge.getStart_pct());
        assertEquals(62, charge.getEnd_pct());
        assertEquals(2000, charge.getElectric(), 0.5);
        assertEquals(50, charge.getSpeed(), 1);
        // 40 mAh a percent over 100 percent gives the 4000 mAh capacity, with 40 mAh of slack.
        assertEquals(4000, charge.getAll_caption(), 40);
        // The history screens show this exact text: signed, with one decimal and the unit.
        assertEquals("+562.0mAh", charge.getCapacitance());
        // its level samples, as BatteryDetailActivity reads them
        List<LevelBean> levels = LitePal.where("parentId = ? and isCharge = 0",
                String.valueOf(charge.getBaseObjId())).find(LevelBean.class);
        // Charging from 48 to 62 passes 14 percent steps, so there is at least one sample for
        // each, starting at the plug-in level of 48.
        assertTrue(levels.size() >= 14);
        assertEquals(48, levels.get(0).getLevel());
        // the curve of the charge for the statistics tab
        List<ChargeChart> charts = new BatteryDataRepository().getChargeCharts();
        assertEquals(1, charts.size());
        List<ChargeElectric> points = new BatteryDataRepository().getChargeElectrics(charts.get(0).getBaseObjId());
        assertEquals(62, points.get(points.size() - 1).getLevel(), 0);
        // 14 percent at 72 s each is 1008 s, about 16.8 minutes, so the last point's minute is at
        // least 16.
        assertTrue(points.get(points.size() - 1).getMin() >= 16);
        // the one-percent steps, charging rows marked 0
        List<OnePercentInfo> steps = LitePal.where("isCharge = 0").find(OnePercentInfo.class);
        assertEquals(14, steps.size());
        assertEquals(50, steps.get(steps.size() - 1).getSpeed(), 0.5);
        // chargeLevel is the 14 percent gained, 62 minus 48.
        assertEquals(14, LitePal.where().findFirst(ChargeBean.class).getChargeLevel());
        assertEquals(4000, LitePal.where().findFirst(Capacity.class).getCapacity(), 40);
    }

    @Test
    public void capacityIsEstimatedFromSpeedAndCurrentCappedAndStoredAtFull() throws Exception {
        // The 3000 mAh design capacity is the base of the 20 % cap checked below.
        PrefsHelper.getInstance().putLong("customCapacity", 3000L);
        device.battery(60, false, -300);
        device.startService();
        device.plugIn(3000);
        device.levelTo(64, 60);   // 4 %: too little to estimate
        assertEquals(0, ChargeDataCache.getInstance().getChargeData().getEstimated_capacity(), 0);
        device.levelTo(70, 60);   // 60 %/h at 3000 mA is 5000 mAh: held to 3000 + 20 %
        assertEquals(3600, ChargeDataCache.getInstance().getChargeData().getEstimated_capacity(), 0.5);

        // a 40 % charge to full counts as a charge and keeps its measured capacity
        device.levelTo(100, 60);
        assertEquals(1, PrefsHelper.getInstance().getInt("charge_count", 0));
        assertEquals(40, PrefsHelper.getInstance().getInt("charge_percent", 0));
        // Unlike the running estimate, the capacity kept at full is not held to the cap: 60 s a
        // percent at 3000 mA is 50 mAh a percent, 5000 mAh in all.
        assertEquals(5000, PrefsHelper.getInstance().getFloat("last_capacity", 0), 250);   // integrated between curve points
        Electric saved = LitePal.where("ischarge = ? and newTable = 1", "1").findFirst(Electric.class);
        assertEquals(100, saved.getEnd_pct());
        // unplugging after full saves nothing twice
        device.unplug(-300);
        // The session was already saved on reaching 100, so the unplug must not add a second
        // charging row.
        assertEquals(1, LitePal.where("ischarge = ? and newTable = 1", "1").find(Electric.class).size());
    }

    @Test
    public void chargeLimitNotificationComesOncePerPlugIn() throws Exception {
        // The charge target at which the limit notification fires.
        PrefsHelper.getInstance().putInt("battery_progress", 80);
        device.battery(76, false, -300);
        device.startService();
        device.plugIn(2000);
        device.levelTo(79, 30);
        // At 79 the target is not yet reached, so notification id 2 is absent.
        assertNull(shadowOf(notifications()).getNotification(2));
        device.levelTo(80, 30);
        Notification limit = shadowOf(notifications()).getNotification(2);
        assertEquals("电量已充满至设置值", title(limit));
        notifications().cancel(2);        // the user swipes it away
        // The service remembers that it already warned during this plug-in, so passing 80 again
        // does not repost the warning after the cancel.
        device.levelTo(83, 30);
        assertNull(shadowOf(notifications()).getNotification(2));

        device.unplug(-300);
        // Dropping to 78, below the target, lets the next plug-in reach 80 afresh.
        device.levelTo(78, 30);
        device.plugIn(2000);
        device.levelTo(80, 30);
        assertNotNull("a new plug-in warns again", shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void listenerConnectKeepsTheServicesAliveUnlessTheUserExited() {
        NotificationService listener = Robolectric.buildService(NotificationService.class).create().get();
        listener.onListenerConnected();
        // getNextStartedService takes intents from the shadow's queue in start order:
        // PolicyService first, then StatueService.
        Intent started = shadowOf(device.app).getNextStartedService();
        assertEquals(com.ixledex.battery.frozen.service.PolicyService.class.getName(), started.getComponent().getClassName());
        assertEquals(StatueService.class.getName(), shadowOf(device.app).getNextStartedService().getComponent().getClassName());

        SharedPrefsHelper.put("app_exit", true);
        listener.onListenerConnected();
        // Both started intents were taken above, so null here means the second connect, with
        // app_exit set, started nothing.
        assertNull(shadowOf(device.app).getNextStartedService());
        
    }
}
