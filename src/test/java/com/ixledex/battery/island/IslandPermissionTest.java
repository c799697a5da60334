/*
 * Tests the island screens. The permission screen is expected to write island_setting and show a
 * success dialog once the accessibility service is enabled and connected; pressing the dialog's
 * button finishes the activity. The settings screen is expected to store its four seek-bar values
 * in IsLandSetConfig and show them again when opened anew. The @After method resets the service's
 * static instance field through reflection, so a service connected in one test is not seen by the
 * next.
 */
package com.ixledex.battery.island;

import static com.ixledex.battery.find.FindSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.provider.Settings;
import android.widget.TextView;

import com.ixledex.battery.App;
import com.ixledex.battery.mvvm.island.IsLandPermissionActivity;
import com.ixledex.battery.mvvm.island.IsLandSetActivity;
import com.ixledex.battery.bean.IsLandSetConfig;
import com.ixledex.battery.service.AccessibilityHelperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import rikka.shizuku.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class IslandPermissionTest {

    @org.junit.After
    public void disconnect() throws Exception {
        // The field is private and static, so it is reached through reflection and set to null
        // with a null target.
        java.lang.reflect.Field instance = AccessibilityHelperService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void returningWithTheAccessibilityServiceOnFinishesTheSetUp() throws Exception {
        ActivityController<IsLandPermissionActivity> controller = Robolectric.buildActivity(IsLandPermissionActivity.class).setup();
        idle(100);
        assertFalse(PrefsHelper.getInstance().getBoolean("island_setting", false));
        assertNull(ShadowDialog.getLatestDialog());

        // the user turns the service on in the system settings and comes back
        controller.pause().stop();
        Settings.Secure.putInt(App.appContext.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // ENABLED_ACCESSIBILITY_SERVICES holds flattened component names, so the service's
        // ComponentName is flattened to match.
        Settings.Secure.putString(App.appContext.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(App.appContext, AccessibilityHelperService.class).flattenToString());
        AccessibilityHelperService service = Robolectric.buildService(AccessibilityHelperService.class).create().get();
        Method connected = AccessibilityHelperService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        // create() runs only onCreate. onServiceConnected is not part of that lifecycle, so it is
        // invoked by reflection to simulate the system binding the service.
        connected.invoke(service);
        controller.restart().resume();
        idle(100);

        assertTrue(PrefsHelper.getInstance().getBoolean("island_setting", false));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限已全部设置成功,您现在可以使用灵动通知功能了", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button is expected to finish the permission activity, which is
        // checked after idling.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(controller.get().isFinishing());
    }

    /**
     * Looks up the countSeekBar inside the given container and moves it the way a user drag would.
     * setProgress alone reports only onProgressChanged with fromUser false, so the start and stop
     * tracking callbacks are called around it.
     */
    private static void drag(android.app.Activity screen, int barId, int progress) {
        android.widget.SeekBar bar = screen.findViewById(barId).findViewById(com.ixledex.battery.R.id.countSeekBar);
        android.widget.SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void theFourBarsAreStoredAndComeBackNextTime() {
        IsLandSetActivity screen = Robolectric.buildActivity(IsLandSetActivity.class).setup().get();
        idle(500);
        drag(screen, com.ixledex.battery.R.id.leftSeekBar, 40);
        drag(screen, com.ixledex.battery.R.id.widthSeekBar, 12);
        drag(screen, com.ixledex.battery.R.id.heightSeekBar, 7);
        drag(screen, com.ixledex.battery.R.id.topSeekBar, 90);
        // The top value is shown as the raw progress followed by px, so a progress of 90 reads
        // 90px.
        assertEquals("90px", ((TextView) screen.findViewById(com.ixledex.battery.R.id.topText)).getText().toString());

        // A new IsLandSetConfig read through getValueNotNull returns what the screen persisted.
        // Each field is expected to hold the progress value dragged above.
        IsLandSetConfig stored = new IsLandSetConfig().getValueNotNull();
        assertEquals(40, stored.getLeftProgress());
        assertEquals(12, stored.getWidthProgress());
        assertEquals(7, stored.getHeightProgress());
        assertEquals(90, stored.getTopMargin());

        screen.finish();
        // A second instance of the screen must restore the stored values: the top bar at 90 and
        // the left label at 40px.
        IsLandSetActivity again = Robolectric.buildActivity(IsLandSetActivity.class).setup().get();
        idle(500);
        android.widget.SeekBar top = again.findViewById(com.ixledex.battery.R.id.topSeekBar).findViewById(com.ixledex.battery.R.id.countSeekBar);
        assertEquals(90, top.getProgress());
        assertEquals("40px", ((TextView) again.findViewById(com.ixledex.battery.R.id.leftText)).getText().toString());
    }
}
