/*
 * Opens MainActivity's 发现 tab as a guest and works through its rows: which rows show, each row's
 * help dialog and screen, and the switches that write preferences. These include the 充电动画 switch,
 * which needs the overlay permission. row finds a row by its first text among the laid-out
 * children, so the list is laid out again after the screen is paused and resumed.
 */
package com.ixledex.battery.find;

import static com.ixledex.battery.find.FindSupport.idle;
import static com.ixledex.battery.find.FindSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.switchbutton.SwitchView;
import com.ixledex.battery.R;
import com.ixledex.battery.mvvm.anim.ChargeAnimSettingActivity;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.mvvm.music.MusicSettingActivity;
import com.ixledex.battery.widget.floatwindow.FloatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import rikka.shizuku.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    /**
     * Matches the row's first text followed by the separator that texts appends, so a title that
     * only begins another row's title does not match; only children the list has laid out are
     * searched.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).startsWith(title + "|")) {
                return child;
            }
        }
        // The message lists every text in the list, to show which rows were there.
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    @Test
    public void guestSeesTheRowsTheirHelpTheirScreensAndTheAnimationSwitchAsksForTheOverlay() {
        PrefsHelper.getInstance().putBoolean("isShowProtocol", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView list = FindSupport.findTab(main);
        String rows = texts(list);
        assertTrue(rows, rows.contains("提示音设置|") && rows.contains("充电屏保|") && rows.contains("悬浮窗|"));
        assertFalse("members only", rows.contains("智能省电"));
        // A guest's title is 游客 followed by nine lowercase letters.
        assertTrue(((TextView) main.findViewById(R.id.textTitle)).getText().toString().matches("游客[a-z]{9}"));

        // The help icon inside the row opens a dialog about that row; tapping the row itself opens
        // its screen instead.
        row(list, "提示音设置").findViewById(R.id.setting_item).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提示音设置"));

        row(list, "提示音设置").performClick();
        assertEquals(MusicSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(list, "充电动画").performClick();
        assertEquals(ChargeAnimSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // No overlay permission: the switch asks through FloatActivity; refusing turns it back off.
        SwitchView animSwitch = row(list, "充电动画").findViewById(R.id.sw_lock);
        animSwitch.performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(FloatActivity.class.getName(), ask.getComponent().getClassName());
        // FloatActivity is started from the intent the switch sent, as the system would start it,
        // and its dialog is refused.
        Robolectric.buildActivity(FloatActivity.class, ask).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the refusal reach the switch and the toast before they are read.
        idle(100);
        assertFalse(animSwitch.isOpened());
        assertFalse(PrefsHelper.getInstance().getBoolean("charge_anim", false));
        assertEquals("请打开悬浮窗权限", ShadowToast.getTextOfLatestToast());

        // With the permission granted, the switch turns on at once without going through
        // FloatActivity.
        ShadowSettings.setCanDrawOverlays(true);
        animSwitch.performClick();
        assertTrue(PrefsHelper.getInstance().getBoolean("charge_anim", false));

        row(list, "充电屏保").findViewById(R.id.sw_lock).performClick();
        assertTrue(PrefsHelper.getInstance().getBoolean("screen_tag", false));

        // More switches on, one refused for want of the accessibility permission; after another
        // row's screen and back, each switch shows what is stored.
        row(list, "语音播报").findViewById(R.id.sw_lock).performClick();
        row(list, "灵动通知").findViewById(R.id.sw_lock).performClick();
        row(list, "悬浮窗").performClick();
        // Pause and resume stand for the return from the 悬浮窗 screen; the list is then laid out
        // again so row finds the rebound rows.
        controller.pause().resume();
        idle(100);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (String on : new String[]{"充电动画", "充电屏保", "语音播报"}) {
            assertTrue(on, ((SwitchView) row(list, on).findViewById(R.id.sw_lock)).isOpened());
        }
        assertFalse(((SwitchView) row(list, "灵动通知").findViewById(R.id.sw_lock)).isOpened());
    }
}
