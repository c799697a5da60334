/*
 * Tests the floating battery window, opened both from the 悬浮窗 switch on the find tab and from
 * FloatWindowController directly. Without the overlay permission the switch starts FloatActivity,
 * whose dialog can refuse, fail to find the settings screen, or send the user there. On a granted
 * result, the window shows. Window contents are read from the views the shadow window manager
 * holds, and the detail panel must keep at least one row switched on. Each test ends by releasing
 * the controller so its windows do not carry into the next.
 */
package com.ixledex.battery.floatwin;

import static com.ixledex.battery.find.FindSupport.idle;
import static com.ixledex.battery.find.FindSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.switchbutton.SwitchView;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.find.FindSupport;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.widget.floatwindow.FloatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import android.view.WindowManager;

import java.util.List;

import rikka.shizuku.FloatWindowController;
import rikka.shizuku.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    @After
    public void release() {
        FloatWindowController.getInstance(App.appContext).release();
    }

    private static List<View> windowViews() {
        ShadowWindowManagerImpl wm = Shadow.extract(App.appContext.getSystemService(WindowManager.class));
        return wm.getViews();
    }

    private static String windowTexts() {
        StringBuilder all = new StringBuilder();
        for (View view : windowViews()) {
            all.append(texts(view));
        }
        return all.toString();
    }

    /** The 悬浮窗 switch on the find tab. */
    private static SwitchView floatSwitch(RecyclerView list) {
        // Laid out again on each call, since tapping the switch and answering the ask can rebind
        // the rows.
        list.layout(0, 0, 1080, 4000);
        // The loop has no bound, so the 悬浮窗 row must be among the laid-out children.
        for (int i = 0; ; i++) {
            if (texts(list.getChildAt(i)).startsWith("悬浮窗|")) {
                return list.getChildAt(i).findViewById(R.id.sw_lock);
            }
        }
    }

    /** Taps the switch and answers the FloatActivity it opens with the dialog's button. */
    private static FloatActivity tapAndAnswer(MainActivity main, RecyclerView list, int button) {
        floatSwitch(list).performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(FloatActivity.class.getName(), ask.getComponent().getClassName());
        FloatActivity activity = Robolectric.buildActivity(FloatActivity.class, ask).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Half a second lets the answer's result reach the switch and the window controller.
        idle(500);
        return activity;
    }

    @Test
    public void theSwitchWithoutTheOverlayPermissionAsksAndShowsTheWindowOnceGranted() {
        PrefsHelper.getInstance().putBoolean("isShowProtocol", false);
        // With the current row on, the window shows 电流.
        PrefsHelper.getInstance().putBoolean("electric_switch", true);
        // A sticky battery broadcast at 50 % while charging on AC.
        FindSupport.battery(50, true);
        shadowOf(App.appContext.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1500 * 1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = FindSupport.findTab(main);

        // refused: no window, the switch back off
        tapAndAnswer(main, list, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(floatSwitch(list).isOpened());
        // openFloat records that the window is on, and it stays false after the refusal.
        assertFalse(PrefsHelper.getInstance().getBoolean("openFloat"));

        // a device without that settings screen: the ask closes and the switch goes back off
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // FloatActivity finishes itself when the settings screen cannot be opened.
        assertTrue(tapAndAnswer(main, list, DialogInterface.BUTTON_POSITIVE).isFinishing());
        assertFalse(floatSwitch(list).isOpened());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // granted in the system's settings: the window shows the battery, the switch stays on
        FloatActivity ask = tapAndAnswer(main, list, DialogInterface.BUTTON_POSITIVE);
        // FloatActivity starts the overlay settings screen for a result.
        Intent settings = shadowOf(ask).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The permission is granted before the result comes back, so the result arrives with the
        // permission in place.
        shadowOf(ask).receiveResult(settings, Activity.RESULT_OK, null);
        // 1.5 s gives the window time to show and to read the current.
        idle(1500);
        assertTrue(windowTexts(), windowTexts().contains("电流:1500mA"));
        assertTrue(floatSwitch(list).isOpened());
        assertTrue(PrefsHelper.getInstance().getBoolean("openFloat"));
    }

    @Test
    public void windowShowsTheSwitchedRowsAndTheDetailKeepsOneOn() {
        // Granted at the start, so reopening the window needs no ask.
        ShadowSettings.setCanDrawOverlays(true);
        FindSupport.battery(50, true);
        shadowOf(App.appContext.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1500 * 1000);
        // The CPU row is off and the current row on, so only the current shows.
        PrefsHelper.getInstance().putBoolean("cpu_switch", false);
        PrefsHelper.getInstance().putBoolean("electric_switch", true);
        FloatWindowController controller = FloatWindowController.getInstance(App.appContext);
        controller.reopenFloatWindow();
        idle(1500);
        assertTrue(PrefsHelper.getInstance().getBoolean("openFloat"));
        String shown = windowTexts();
        assertTrue(shown, shown.contains("电流:1500mA"));
        assertFalse(shown, shown.contains("CPU"));

        // After the close button on the first window view, the detail panel is the last view the
        // window manager holds.
        windowViews().get(0).findViewById(R.id.close).performClick();
        idle(1000);
        View detail = windowViews().get(windowViews().size() - 1);
        SwitchView electric = detail.findViewById(R.id.electric_switch);
        assertTrue(electric.isOpened());
        // Turning off the only row still on is refused with a toast, and both the switch and its
        // preference stay on.
        electric.performClick();
        idle(500);
        assertEquals("至少要开启一项", ShadowToast.getTextOfLatestToast());
        assertTrue(electric.isOpened());
        assertTrue(PrefsHelper.getInstance().getBoolean("electric_switch"));

        // With the CPU row on first, the current row may then be turned off.
        detail.findViewById(R.id.cpu_switch).performClick();
        electric.performClick();
        idle(500);
        assertTrue(PrefsHelper.getInstance().getBoolean("cpu_switch"));
        assertFalse(PrefsHelper.getInstance().getBoolean("electric_switch"));
    }
}
