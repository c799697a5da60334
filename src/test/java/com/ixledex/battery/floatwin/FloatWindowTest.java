package com.ixledex.battery.floatwin;

import static com.ixledex.battery.find.FindSupport.idle;
import static com.ixledex.battery.find.FindSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;
import android.view.View;

import com.github.iielse.switchbutton.SwitchView;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.find.FindSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import android.view.WindowManager;

import java.util.List;

import rikka.shizuku.FloatWindowController;
import rikka.shizuku.a02;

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

    @Test
    public void windowShowsTheSwitchedRowsAndTheDetailKeepsOneOn() {
        ShadowSettings.setCanDrawOverlays(true);
        FindSupport.battery(50, true);
        shadowOf(App.appContext.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1500 * 1000);
        a02.e().u("cpu_switch", false);
        a02.e().u("electric_switch", true);
        FloatWindowController controller = FloatWindowController.getInstance(App.appContext);
        controller.reopenFloatWindow();
        idle(1500);
        assertTrue(a02.e().b("openFloat"));
        String shown = windowTexts();
        assertTrue(shown, shown.contains("电流:1500mA"));
        assertFalse(shown, shown.contains("CPU"));

        windowViews().get(0).findViewById(R.id.close).performClick();
        idle(1000);
        View detail = windowViews().get(windowViews().size() - 1);
        SwitchView electric = detail.findViewById(R.id.electric_switch);
        assertTrue(electric.isOpened());
        electric.performClick();
        idle(500);
        assertEquals("至少要开启一项", ShadowToast.getTextOfLatestToast());
        assertTrue(electric.isOpened());
        assertTrue(a02.e().b("electric_switch"));

        detail.findViewById(R.id.cpu_switch).performClick();
        electric.performClick();
        idle(500);
        assertTrue(a02.e().b("cpu_switch"));
        assertFalse(a02.e().b("electric_switch"));
    }
}
