package com.ixledex.battery.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixledex.battery.R;
import com.ixledex.battery.db.table.OnePercentInfo;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.service.StatueService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import rikka.shizuku.a02;

/** The home tab (电池) over a running charge service. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixledex.battery", "rikka.shizuku"})
public class HomeTabTest {
    private final BatteryDevice device = new BatteryDevice();

    @After
    public void stopService() {
        device.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chargePageShowsTheSessionStoresTheTargetAndTheDesignCapacity() throws Exception {
        a02.e().q("customCapacity", 4000L);
        device.battery(60, false, -300);
        device.startService();
        device.plugIn(2000);
        device.levelTo(66, 72);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        assertEquals(80, target.getProgress());
        StatueService.progressAlerted = true;
        target.setProgress(90);
        assertEquals(90, a02.e().h("battery_progress", 80));
        assertFalse(StatueService.progressAlerted);
        assertTrue(text(page, R.id.tv_charge_tip).startsWith("充至90%需要: "));

        // the capacity card's label opens the dialog that stores the design capacity
        main.findViewById(R.id.shrink_caption).findViewById(R.id.firstText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.capacity_input)).setText("4500");
        dialog.findViewById(R.id.ok_btn).performClick();
        BatteryDevice.idle(Duration.ZERO);
        assertEquals(4500, a02.e().i("customCapacity", 0));
        assertFalse(dialog.isShowing());
        assertEquals("4500mAh", text(page, R.id.capacityText));
    }

    @Test
    public void dischargePageResetsItsFiguresOnlyAfterConfirming() throws Exception {
        device.battery(80, false, -400);
        device.startService();
        device.levelTo(76, 120);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device.seconds(3);
        View usage = main.findViewById(R.id.shrink_usage);
        assertTrue(LitePal.where().find(OnePercentInfo.class).size() >= 4);

        usage.findViewById(R.id.firstText).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(LitePal.where().find(OnePercentInfo.class).size() >= 4);

        usage.findViewById(R.id.firstText).performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BatteryDevice.idle(Duration.ZERO);
        assertEquals(0, LitePal.where().find(OnePercentInfo.class).size());
        assertEquals(76, rikka.shizuku.BatteryTracker.getInstance().getDischargeStartLevel());
    }
}
