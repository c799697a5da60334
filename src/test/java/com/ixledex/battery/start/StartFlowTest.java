/*
 * Tests the launch flow. The first start shows a consent dialog: agreeing stores that and opens
 * the main screen after a countdown, while declining closes the app. Later starts skip the dialog,
 * and a config that turns ads on still leads to the main screen. The main screen switches tabs and
 * asks how to leave on back, and the rating prompt shows until Once marks it done. The local idle
 * advances the main looper's clock by whole seconds, so delayed posts run.
 */
package com.ixledex.battery.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.BaseConfig;
import com.ixledex.battery.mvp.activity.WelcomeActivity;
import com.ixledex.battery.mvvm.charge.HomeFragment;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.mvvm.statistics.StatisticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import jonathanfinerty.once.Once;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.dp;
import rikka.shizuku.SharedPrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Advances the main looper's clock by the given seconds and runs every task that falls due in
     * that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Starts the welcome screen with the launcher intent, as the home screen would.
     */
    private static WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void acceptingConsentStoresItAndOpensTheMainScreen() {
        WelcomeActivity welcome = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.agreeView).performClick();
        // The default of true means an absent flag counts as not yet agreed, so only an explicit
        // false records the agreement.
        assertFalse(PrefsHelper.getInstance().getBoolean("isShowProtocol", true));
        // Four seconds after agreeing, the welcome screen has started MainActivity and is
        // finishing.
        idle(4);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningConsentClosesTheApp() {
        WelcomeActivity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.refuseView).performClick();
        assertTrue(welcome.isFinishing());
        // Declining writes nothing, so the flag still reads as its default of true.
        assertTrue(PrefsHelper.getInstance().getBoolean("isShowProtocol", true));
    }

    @Test
    public void laterStartsSkipTheDialogAndCountDownWhenAdsAreOff() {
        PrefsHelper.getInstance().putBoolean("isShowProtocol", false);
        WelcomeActivity welcome = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing is started two seconds in, and the main screen is started by four seconds, so
        // the countdown ends between the two.
        idle(2);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        idle(2);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whenTheConfigOpensAdsTheSplashAdAnswersNoAdAndTheAppGoesOn() {
        PrefsHelper.getInstance().putBoolean("isShowProtocol", false);
        // Stores a config with openAd set to 1 under dp.a. Reloading BaseConfig with true must
        // then set the open_ad flag.
        PrefsHelper.getInstance().putString(dp.a, "{\"openAd\":1}");
        BaseConfig.getInstance(true);
        assertTrue(PrefsHelper.getInstance().getBoolean("open_ad"));
        WelcomeActivity welcome = launch();
        // With ads on, the main screen still starts within one second.
        idle(1);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenSwitchesTabsAndBackAsksHowToLeave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        BottomNavigationBar bar = main.findViewById(R.id.navigationBar);
        // The texts of all tabs are joined in order. The home fragment is visible before any tab
        // is chosen.
        assertEquals("统计电池发现", texts(bar));
        Fragment home = fragment(main, HomeFragment.class);
        assertTrue(home.isVisible());

        // Choosing tab 0 shows the statistics fragment and hides the home fragment.
        bar.selectTab(0);
        idle(1);
        assertTrue(fragment(main, StatisticsFragment.class).isVisible());
        assertFalse(home.isVisible());

        // Back shows the exit dialog. Its positive button leaves app_exit false and keeps the main
        // screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("完全退出", exit.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(SharedPrefsHelper.getBoolean("app_exit", false));
        assertFalse(main.isFinishing());
    }

    @Test
    public void ratingPromptShowsOnlyWhileNotDone() {
        // A config whose keys are hprat and goodMessge makes the main screen show a prompt with a
        // 确定 button.
        PrefsHelper.getInstance().putString(dp.a, "{\"hprat\":\"official\",\"goodMessge\":\"给个好评吧\"}");
        BaseConfig.getInstance(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        assertNotNull(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && "确定".contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())).findFirst().orElse(null));
        // Once the prompt is marked done and the dialog record is reset, a new main screen shows
        // no dialog at all.
        Once.markDone("Dialog_Comment");
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /**
     * A TextView gives its text, a ViewGroup joins its children's texts with no separator, and any
     * other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Returns the first fragment of the given type held by the fragment manager, and fails if none
     * is added.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }
}
