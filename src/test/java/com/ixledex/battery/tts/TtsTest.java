/*
 * Builds TtsSettingActivity and lays its list out so the rows exist. It then checks that, of the
 * three rows, clicking the second or third opens no dialog and clicking the first does. The
 * BatteryHelper singleton is nulled first so that it is created afresh for this test's
 * Application.
 */
package com.ixledex.battery.tts;

import static com.ixledex.battery.find.FindSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.TtsSettingBean;
import com.ixledex.battery.find.FindSupport;
import com.ixledex.battery.mvvm.tts.TtsSettingActivity;
import com.ixledex.battery.service.StatueService;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import rikka.shizuku.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class TtsTest {

    @Test
    public void onlyTheFullRowIsOpenToAGuest() throws Exception {
        java.lang.reflect.Field helper = BatteryHelper.class.getDeclaredField("batteryHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        TtsSettingActivity settings = Robolectric.buildActivity(TtsSettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand so the RecyclerView creates its rows as
        // children. A height spec of 0 is UNSPECIFIED, and the layout then gives 3000 px, room for
        // all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 3000);
        assertEquals(3, list.getChildCount());
        // The newest dialog before the clicks. The checks compare by identity, so any dialog shown
        // by the second or third row fails assertSame.
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        assertSame("member rows stay shut", before, ShadowDialog.getLatestDialog());
        list.getChildAt(0).performClick();
        // The first row's click shows a new dialog.
        assertNotSame(before, ShadowDialog.getLatestDialog());

    }
}
