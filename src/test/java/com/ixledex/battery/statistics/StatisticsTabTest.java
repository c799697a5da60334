/*
 * Robolectric tests of the statistics tab over charge sessions, driven through BatteryDevice calls
 * that set battery level, plug state and current, and advance time. The first test goes through
 * MainActivity's bottom bar; the others host a single fragment in a bare activity with the app
 * theme via host(), or open an activity directly. Stored figures are seeded through PrefsHelper or
 * saved OnePercentInfo rows, then read back from text views, spinner items, charts and started
 * intents. The device is stopped after each test.
 */
package com.ixledex.battery.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.mikephil.charting.charts.Chart;
import com.google.android.material.tabs.TabLayout;
import com.ixledex.battery.R;
import com.ixledex.battery.battery.BatteryDevice;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.mvp.activity.ChargeChatActivity;
import com.ixledex.battery.mvp.activity.ChartShowActivity;
import com.ixledex.battery.mvp.activity.OnePercentListActivity;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.mvvm.statistics.BatteryStatisticsFragment;
import com.ixledex.battery.mvvm.statistics.BatteryUserFragment;
import com.ixledex.battery.widget.AnimProgressBar;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import rikka.shizuku.ChartRecorder;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.PrefsHelper;

/** The statistics tab (统计) over recorded charge sessions. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixledex.battery", "rikka.shizuku"})
public class StatisticsTabTest {
    // JUnit creates a new instance per test method, so each test gets its own device.
    private final BatteryDevice device = new BatteryDevice();

    @After
    public void stopService() {
        device.stop();
    }

    /** Hosts a fragment the way the tab's pager does: in an activity of the app's theme. */
    static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the controller's activity before setup(), so it is already in place
        // when the activity is created.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow adds the fragment synchronously; one second of idling then runs what it
        // posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BatteryDevice.idle(Duration.ofSeconds(1));
        return activity;
    }

    private static int stripe(AnimProgressBar bar) throws Exception {
        java.lang.reflect.Field stripes = AnimProgressBar.class.getDeclaredField("stripes");
        stripes.setAccessible(true);
        // Reads the x of the first stripe point; the list must already hold a point, which the
        // caller ensures by drawing first.
        return ((List<android.graphics.Point>) stripes.get(bar)).get(0).x;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T> List<T> items(MaterialSpinner spinner) {
        return spinner.getItems();
    }

    /** Picks an item as a tap in the spinner's drop-down does (the drop-down leaves out the selected item). */
    static void pick(MaterialSpinner spinner, int index) {
        spinner.performClick();
        // Rows after the selected item shift up by one: with item 0 selected, index 1 is row 0;
        // with item 1 selected, index 2 is row 1, while index 0 stays row 0.
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, row, row);
        BatteryDevice.idle(Duration.ofSeconds(1));
    }

    // Saves one step with a fixed speed of 30; isCharge 1 or 0 marks charging.
    private static OnePercentInfo step(int level, String date, int isCharge) {
        OnePercentInfo info = new OnePercentInfo();
        info.setLevel(level);
        info.setDate(date);
        info.setIsCharge(isCharge);
        info.setSpeed(30);
        info.save();
        return info;
    }

    @Test
    public void statisticsTabShowsTheRecordedSessions() throws Exception {
        PrefsHelper.getInstance().putLong("customCapacity", 4000L);
        // Starts at 68 % discharging; the charge to 100 is the completed session, and the later
        // charge from 98 is still live.
        device.battery(68, false, -300);
        device.startService();
        device.seconds(2);
        device.plugIn(4000);
        device.levelTo(100, 36);      // 32 % at 100 %/h and 4000 mA: 4000 mAh
        device.unplug(-300);
        device.levelTo(98, 120);
        device.plugIn(4000);
        device.levelTo(99, 36);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(0);
        device.seconds(3);
        BatteryDevice.idle(Duration.ofSeconds(1));
        Fragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixledex.battery.mvvm.statistics.StatisticsFragment) tab = f;
        }
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        // Two pages: 电池使用情况 and 电池数据统计.
        assertEquals(2, tabs.getTabCount());

        // 电池使用情况: the sessions, newest (live) first, and the curves of a picked one
        MaterialSpinner records = main.findViewById(R.id.record_spinner);
        List<ChargeChart> sessions = items(records);
        assertEquals(2, sessions.size());
        // Two sessions, the live one first with (当前) appended to its date.
        assertTrue(sessions.get(0).getDate().endsWith("(当前)"));
        // Picks the completed 68→100 charge, which has at least 32 level entries.
        pick(records, 1);
        Chart<?> levels = main.findViewById(R.id.level_chart);
        assertTrue(levels.getData().getEntryCount() >= 32);
        Chart<?> capacity = main.findViewById(R.id.capacity_chart);
        assertTrue(capacity.getData().getEntryCount() >= 1);
        capacity.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargeChatActivity.class.getName(), chat.getComponent().getClassName());
        // The capacity chart opens ChargeChatActivity with the picked session's id as parentId.
        assertEquals(sessions.get(1).getBaseObjId(), chat.getLongExtra("parentId", -1));

        // 电池数据统计: the figures of the full charge and today's one-percent steps
        View stats = main.findViewById(R.id.one_percent_list).getRootView();
        assertEquals("4000.0mAh", text(stats, R.id.tv_capacity));
        assertEquals("1次", text(stats, R.id.tv_charge_count));
        // 32 % is the 68→100 charge; the 98→99 charge is counted neither here nor in the charge
        // count.
        assertEquals("32%", text(stats, R.id.tv_charge_percent));
        double measured = Double.parseDouble(text(stats, R.id.tv_measured_capacity).replace("mAh", ""));
        assertEquals(4000, measured, 100);
        // Health is measured / 4000 × 100 truncated, e.g. 3990 mAh gives 99%.
        assertEquals((int) (measured / 4000 * 100) + "%", text(stats, R.id.tv_health));
        RecyclerView steps = main.findViewById(R.id.one_percent_list);
        assertEquals(36, steps.getAdapter().getItemCount());   // 68, 69-100, 99, 98, 99
        main.findViewById(R.id.tv_chart_entry).performClick();
        Intent chartShow = shadowOf(main).getNextStartedActivity();
        assertEquals(ChartShowActivity.class.getName(), chartShow.getComponent().getClassName());
        // The chart entry opens ChartShowActivity for today's date.
        assertEquals(DateFormatUtils.getCurrentDate(), chartShow.getStringExtra("date"));
    }

    @Test
    public void healthAndCapacityFiguresComeFromTheLastChargeOfThirtyPercentOrMore() throws Exception {
        PrefsHelper.getInstance().putLong("customCapacity", 4000L);
        PrefsHelper.getInstance().putInt("charge_count", 3);
        PrefsHelper.getInstance().putInt("charge_percent", 40);
        PrefsHelper.getInstance().putFloat("last_capacity", 3600f);
        View page = host(BatteryStatisticsFragment.newInstance()).findViewById(R.id.tv_health).getRootView();
        assertEquals("4000.0mAh", text(page, R.id.tv_capacity));
        assertEquals("3600.0mAh", text(page, R.id.tv_measured_capacity));
        // 3600 / 4000 gives 90%.
        assertEquals("90%", text(page, R.id.tv_health));
        assertEquals("3次", text(page, R.id.tv_charge_count));
        // 1440 equals 40 % of the 3600 mAh last capacity.
        assertEquals("1440.0mAh", text(page, R.id.tv_charged_capacity));

        // the health bar's stripes move 2 px a frame, also once the bar has been resized
        AnimProgressBar bar = page.findViewById(R.id.health_progress);
        // Runs at 300 px and again at 200 px; each round lays out and draws, then idles 20 ms and
        // expects the first stripe 2 px further on.
        for (int size = 300; size >= 200; size -= 100) {
            bar.layout(0, 0, size, size);
            bar.draw(new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
            int before = stripe(bar);
            BatteryDevice.idle(Duration.ofMillis(20));
            assertEquals(before + 2, stripe(bar));
        }

        // too little charge measured: no measured capacity, no health
        PrefsHelper.getInstance().putInt("charge_percent", 20);
        page = host(BatteryStatisticsFragment.newInstance()).findViewById(R.id.tv_health).getRootView();
        String layoutDefault = "--";
        assertEquals(layoutDefault, text(page, R.id.tv_measured_capacity));
        assertEquals(layoutDefault, text(page, R.id.tv_health));
    }

    @Test
    public void liveSessionIsMarkedOnlyWhileCharging() {
        device.battery(50, true, 2000);
        // Two sessions are begun, so the spinner holds two entries with the newest first.
        new ChartRecorder().begin();
        new ChartRecorder().begin();
        AppCompatActivity activity = host(BatteryUserFragment.newInstance());
        MaterialSpinner records = activity.findViewById(R.id.record_spinner);
        assertTrue(((ChargeChart) items(records).get(0)).getDate().endsWith("(当前)"));
        assertFalse(((ChargeChart) items(records).get(1)).getDate().contains("("));

        // Unplugging drops the mark from the already shown item without rehosting the fragment.
        device.unplug(-300);
        assertFalse(((ChargeChart) items(records).get(0)).getDate().contains("("));

        device.plugIn(2000);
        BatteryDevice.idle(Duration.ofSeconds(2));
        // After plugging in again and two seconds of idling, the mark reads (现在).
        assertTrue(((ChargeChart) items(records).get(0)).getDate().endsWith("(现在)"));

        // At 100 % while charging, a freshly hosted fragment marks the session (已充满).
        device.battery(100, true, 100);
        activity = host(BatteryUserFragment.newInstance());
        records = activity.findViewById(R.id.record_spinner);
        assertTrue(((ChargeChart) items(records).get(0)).getDate().endsWith("(已充满)"));
    }

    @Test
    public void onePercentListShowsThePickedDayOnly() {
        String today = DateFormatUtils.getCurrentDate();
        String yesterday = DateFormatUtils.getDateDaysAgo(1);
        // Two charging steps yesterday and one discharging step today; the list opens on today.
        step(60, yesterday, 1);
        step(59, yesterday, 1);
        step(80, today, 0);

        AppCompatActivity list = Robolectric.buildActivity(OnePercentListActivity.class).setup().get();
        BatteryDevice.idle(Duration.ofSeconds(1));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Measuring and laying out create the view for position 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) first.findViewById(R.id.item_percent_one)).getText().toString().startsWith("80"));

        MaterialSpinner days = list.findViewById(R.id.spinner);
        // Item 0 is today and item 1 yesterday.
        assertEquals(yesterday, days.getItems().get(1));
        pick(days, 1);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Item 2 is two days ago, which has no steps.
        pick(days, 2);   // two days ago: nothing recorded, the empty view
        assertEquals(1, rows.getAdapter().getItemCount());
        // The adapter counts one item, the empty view, while its data is empty.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }
}
