/*
 * Records a simulated charge and then a discharge through BatteryDevice, and opens each history
 * screen with the extras it reads. The screens checked are the record detail, the chart pager, the
 * day curve, the live charts and two hosted fragments. Robolectric instruments only the app's own
 * packages. The device is stopped after each test.
 */
package com.ixledex.battery.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.Chart;
import com.ixledex.battery.R;
import com.ixledex.battery.battery.BatteryDevice;
import com.ixledex.battery.db.table.Electric;
import com.ixledex.battery.mvp.activity.BatteryDetailActivity;
import com.ixledex.battery.mvp.activity.ChargeChatActivity;
import com.ixledex.battery.mvp.activity.ChartActivity;
import com.ixledex.battery.mvp.activity.ChartShowActivity;
import com.ixledex.battery.mvp.fragment.LifeFragment;
import com.ixledex.battery.mvp.fragment.UsersFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.BatteryDataRepository;

/** The history screens, opened with the intents and extras they read, over a recorded charge. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixledex.battery", "rikka.shizuku"})
public class HistoryScreensTest {
    // Each test instance has its own simulated device, which stopService stops after the test.
    private final BatteryDevice device = new BatteryDevice();

    @After
    public void stopService() {
        device.stop();
    }

    // A view that is not VISIBLE adds nothing, and neither do its children. Each visible TextView
    // adds its text and a newline, and groups are searched recursively.
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    // Points the intent at the given activity in the device's application, builds it through
    // setup, and idles one second so loaded data can reach the views.
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(device.app, type)).setup().get();
        BatteryDevice.idle(Duration.ofSeconds(1));
        return activity;
    }

    // Counts the entries across all data sets of the chart with that id.
    private static int entries(Activity activity, int id) {
        return ((Chart<?>) activity.findViewById(id)).getData().getEntryCount();
    }

    @Test
    public void historyScreensShowTheRecordedCharge() throws Exception {
        PrefsHelper.getInstance().putLong("customCapacity", 4000L);
        // The steps between setting the capacity and the final wait give a charge from 60% to 70%,
        // which the detail screen must report.
        device.battery(60, false, -300);
        device.startService();
        device.seconds(2);
        device.plugIn(4000);
        device.levelTo(70, 36);
        device.unplug(-300);
        device.seconds(2);
        // Id of the first charge chart, which is passed to the chart pager as parentId.
        long chart = new BatteryDataRepository().getChargeCharts().get(0).getBaseObjId();
        // The first stored record with ischarge 1 and newTable 1 is the charge made above.
        Electric charge = LitePal.where("ischarge = ? and newTable = 1", "1").findFirst(Electric.class);

        // the charge record (extra id)
        BatteryDetailActivity detail = open(BatteryDetailActivity.class, new Intent().putExtra("id", charge.getBaseObjId()));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("从60%充电到了70%,共计充电10%"));
        assertTrue(entries(detail, R.id.line_view) >= 5);   // a level sample a minute

        // the four chart pages of the session, opened on the one tapped
        FragmentActivity chat = open(ChargeChatActivity.class, new Intent().putExtra("index", 2).putExtra("parentId", chart));
        ViewPager2 pages = chat.findViewById(R.id.viewPager);
        assertEquals(4, pages.getAdapter().getItemCount());
        assertEquals(2, pages.getCurrentItem());
        assertEquals(4, ((ViewGroup) chat.findViewById(R.id.container)).getChildCount());
        // The fragment at index 2 is the page opened, and its title is level over time.
        View page = chat.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals("电量/时间", ((TextView) page.findViewById(R.id.titleText)).getText().toString());
        assertTrue(((Chart<?>) page.findViewById(R.id.lineChart)).getData().getEntryCount() >= 10);

        // the day's level curve, and the toast for a missing date
        ChartShowActivity day = open(ChartShowActivity.class, new Intent().putExtra("date", DateFormatUtils.getCurrentDate()));
        // The curve for today must have 11 entries.
        assertEquals(11, entries(day, R.id.chart));
        // An intent with no date leaves the screen with nothing to load, and it shows a toast
        // instead.
        open(ChartShowActivity.class, new Intent());
        assertEquals("传入的时间信息为空", ShadowToast.getTextOfLatestToast());

        // live detail charts, seeded from the extras
        ChartActivity live = open(ChartActivity.class, new Intent().putExtra("batteryData", 1500)
                .putExtra("speed", 30.0).putExtra("tem", 310f).putExtra("voltage", 4.1f));
        assertEquals(16, entries(live, R.id.chart));
        assertEquals(1500, ((Chart<?>) live.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryForIndex(15).getY(), 0);
        assertEquals(31.0, ((Chart<?>) live.findViewById(R.id.tem)).getData().getDataSetByIndex(0).getEntryForIndex(15).getY(), 0.01);
        assertEquals(4.1, ((Chart<?>) live.findViewById(R.id.voltage)).getData().getDataSetByIndex(0).getEntryForIndex(15).getY(), 0.01);

        // the older pages, hosted as fragments
        Activity life = StatisticsTabTest.host(new LifeFragment());
        assertEquals(1, ((com.jaredrummler.materialspinner.MaterialSpinner) life.findViewById(R.id.spinnerCharge)).getItems().size());
        assertTrue(((Chart<?>) life.findViewById(R.id.chartLevel)).getData().getEntryCount() >= 10);
        Activity users = StatisticsTabTest.host(new UsersFragment());
        assertTrue(texts(users.getWindow().getDecorView()).contains("耗电记录"));

        // a discharge record, ended by the next plug-in, shows the amount with one sign
        device.levelTo(67, 60);
        device.plugIn(2000);
        Electric discharge = LitePal.where("ischarge = ? and newTable = 1", "0").findFirst(Electric.class);
        shown = texts(open(BatteryDetailActivity.class, new Intent().putExtra("id", discharge.getBaseObjId())).getWindow().getDecorView());
        assertTrue(shown, shown.matches("(?s).*\n本次共放电-\\d[0-9.]*mAh\n.*"));
    }
}
