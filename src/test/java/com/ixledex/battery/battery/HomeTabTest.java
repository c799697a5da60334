/*
 * Runs MainActivity's home tab over a StatueService fed by a BatteryDevice and reads what the
 * charge and discharge pages show from the service's figures. The first test also checks the
 * target seek bar and the design-capacity dialog. After an unplug, it checks the upload to a
 * LocalServer and the dialog that follows. The second test checks per-app usage and a reset that
 * only a confirmed dialog carries out. The @After stops the device and, where one was started, the
 * server.
 */
package com.ixledex.battery.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixledex.battery.R;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.find.FindSupport;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.server.LocalServer;
import com.ixledex.battery.service.StatueService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.yu1;

/** The home tab (电池) over a running charge service. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixledex.battery", "rikka.shizuku"})
public class HomeTabTest {
    private final BatteryDevice device = new BatteryDevice();

    // Started only by the charge-page test and null in the other, hence the check when stopping.
    private LocalServer server;

    @After
    public void stopService() {
        device.stop();
        if (server != null) {
            server.stop();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chargePageShowsTheSessionStoresTheTargetAndTheDesignCapacity() throws Exception {
        // FindSupport.server stores the local server's address as the base URL, so the upload
        // after the unplug goes to it.
        server = FindSupport.server();
        Settings.Secure.putString(device.app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PrefsHelper.getInstance().putLong("customCapacity", 4000L);
        device.battery(60, false, -300);
        device.startService();
        device.plugIn(2000);
        // Going from 60 to 66 at 72 s a percent with 2000 mA is 40 mAh a percent, so the estimate
        // lands near 4000 mAh.
        device.levelTo(66, 72);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is set up after the charge has run; these ticks and the idle let the
        // service's events and posted updates reach the page.
        device.seconds(3);
        BatteryDevice.idle(Duration.ofSeconds(2));

        View page = main.findViewById(R.id.shrink_statue).getRootView();
        assertTrue(text(page, R.id.tv_level).startsWith("66"));
        assertEquals("功率8.0W", text(page, R.id.tv_power));
        // the cards fed by event 1: this charge (6 %, 240 mAh) and the capacity estimate
        assertEquals("4000mAh", text(page, R.id.capacityText));
        String estimate = text(page, R.id.estimatedCapacityText);
        assertEquals(4000, Double.parseDouble(estimate.replace("mAh", "")), 80);

        // the target seek bar stores battery_progress and lets the service warn again
        SeekBar target = page.findViewById(R.id.progress_seek_bar);
        // 80 is the value shown when battery_progress was never stored.
        assertEquals(80, target.getProgress());
        // Set by hand so the test can see the seek bar clear it.
        StatueService.progressAlerted = true;
        target.setProgress(90);
        assertEquals(90, PrefsHelper.getInstance().getInt("battery_progress", 80));
        assertFalse(StatueService.progressAlerted);
        assertTrue(text(page, R.id.tv_charge_tip).startsWith("充至90%需要: "));

        // the capacity card's label opens the dialog that stores the design capacity
        main.findViewById(R.id.shrink_caption).findViewById(R.id.firstText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.capacity_input)).setText("4500");
        dialog.findViewById(R.id.ok_btn).performClick();
        // Runs the main looper's pending tasks so the dialog's dismissal and the card's new text
        // take effect.
        BatteryDevice.idle(Duration.ZERO);
        assertEquals(4500, PrefsHelper.getInstance().getLong("customCapacity", 0));
        assertFalse(dialog.isShowing());
        assertEquals("4500mAh", text(page, R.id.capacityText));

        // unplugged, the session is uploaded and its rank shown with the speed in one unit
        device.unplug(-300);
        // The upload's answer arrives on another thread; await idles the main looper every 10 ms,
        // up to 500 times, until the newest dialog is a yu1.
        FindSupport.await(() -> ShadowDialog.getLatestDialog() instanceof yu1);
        String speed = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.speedText);
        assertTrue(speed, speed.matches("平均速度: [0-9.]+%/h"));
    }

    /** The texts of the 放电 page, laid out as a phone screen lays it out. */
    private static String dischargePage(MainActivity main) {
        // The parent of the usage card holds all the 放电 cards.
        View page = (View) main.findViewById(R.id.shrink_usage).getParent();
        // Measured at exactly 1080 px wide with an unspecified height, then laid out at the height
        // it asked for.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        page.layout(0, 0, 1080, page.getMeasuredHeight());
        return FindSupport.texts(page);
    }

    @Test
    public void dischargePageShowsTheServiceFiguresAndResetsThemOnlyAfterConfirming() throws Exception {
        device.battery(80, false, -400);
        device.startService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // two apps in the foreground in turn, ten minutes each
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager stats = shadowOf(device.app.getSystemService(UsageStatsManager.class));
        String[] apps = {"com.example.reader", "com.example.player"};
        for (int i = 0; i < apps.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = apps[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = apps[i];
            info.applicationInfo.name = apps[i];
            shadowOf(device.app.getPackageManager()).installPackage(info);
            stats.addEvent(apps[i], now + i * 600_000L, UsageEvents.Event.MOVE_TO_FOREGROUND);
            stats.addEvent(apps[i], now + (i + 1) * 600_000L, UsageEvents.Event.MOVE_TO_BACKGROUND);
        }
        // Falling from 80 to 76 at 300 s a percent loses 4 percent over 20 minutes at 400 mA.
        device.levelTo(76, 300);
        device.seconds(3);
        String page = dischargePage(main);
        // 400 mA for ten minutes is 400 / 6, about 66.7 mAh, for each app.
        assertTrue(page, page.contains("com.example.reader|66.7mAh|com.example.player|66.7mAh|"));
        // The time is 4 percent at 300 s each, and 耗电 is 80 minus 76.
        assertTrue(page, page.contains("放电速度|重置数据||结合使用|速度:11.9%/h|时间:20分钟|耗电:4%|"));
        assertTrue(page, page.contains("平均耗电||结合使用|速度:11.9%/h|耗电电流:400mA|"));
        View usage = main.findViewById(R.id.shrink_usage);
        // At least one row for each of the four percent lost.
        assertTrue(LitePal.where().find(OnePercentInfo.class).size() >= 4);

        usage.findViewById(R.id.firstText).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves the data in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(LitePal.where().find(OnePercentInfo.class).size() >= 4);

        usage.findViewById(R.id.firstText).performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the reset the rows are gone, the tracker restarts from the current 76 %, and no
        // figure in mAh or %/h remains.
        BatteryDevice.idle(Duration.ZERO);
        assertEquals(0, LitePal.where().find(OnePercentInfo.class).size());
        assertEquals(76, rikka.shizuku.BatteryTracker.getInstance().getDischargeStartLevel());
        assertFalse(dischargePage(main).matches(".*(mAh|%/h).*"));
    }
}
