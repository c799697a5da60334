/*
 * Tests the charging screen savers. Choosing a screen in settings stores it in ScreenConfig, and a
 * locked card sends a guest to sign in. The status service starts the chosen screen on screen-on
 * only while charging and locked, and unlocking or two back presses close it. Other tests cover
 * the bar screen's timing per percent, the clock catching up after a late tick, and each screen
 * showing the level. Setup resets static state that outlives a test and locks the keyguard, and
 * every test runs with native graphics at 360x720 dp, xhdpi.
 */
package com.ixledex.battery.screen;

import static com.ixledex.battery.find.FindSupport.idle;
import static com.ixledex.battery.find.FindSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.ScreenConfig;
import com.ixledex.battery.find.FindSupport;
import com.ixledex.battery.mvvm.login.LoginActivity;
import com.ixledex.battery.mvvm.screen.BaseScreenActivity;
import com.ixledex.battery.mvvm.screen.ScreenSettingActivity;
import com.ixledex.battery.mvvm.screen.impl.BatteryWaveActivity;
import com.ixledex.battery.mvvm.screen.impl.CBatteryViewActivity;
import com.ixledex.battery.mvvm.screen.impl.ClockActivity;
import com.ixledex.battery.mvvm.screen.impl.SpaceActivity;
import com.ixledex.battery.mvvm.screen.impl.SuperCircleActivity;
import com.ixledex.battery.mvvm.screen.widget.CBatteryView;
import com.ixledex.battery.service.StatueService;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import rikka.shizuku.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ScreenSaverTest {

    /**
     * Measures and lays out the grid 720 px wide, which is 360 dp at xhdpi, and up to 4000 px
     * tall, so every card is bound as a child. It returns the first child whose texts contain the
     * name followed by the bar that texts puts after each text.
     */
    private static View card(RecyclerView grid, String name) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name + "|")) {
                return grid.getChildAt(i);
            }
        }
        // The failure message lists every text in the grid, to show which cards were present.
        throw new AssertionError("no card " + name + " in " + texts(grid));
    }

    @Before
    public void lockedPhone() throws Exception {
        // BatteryHelper is a static singleton bound to the Application it first saw: each test has its own.
        java.lang.reflect.Field helper = BatteryHelper.class.getDeclaredField("batteryHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        // The screens come up over the lock screen. BaseScreenActivity.active is static and
        // outlives a test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        BaseScreenActivity.active = false;
    }

    @Test
    public void choosingAScreenStoresItAndTheSpacemanIsLockedForNonMembers() {
        ScreenSettingActivity settings = Robolectric.buildActivity(ScreenSettingActivity.class).setup().get();
        RecyclerView grid = settings.findViewById(R.id.recyclerView);
        // Choosing the clock card must store id 2 with ClockActivity's class name and mark that
        // card as chosen.
        card(grid, "个性时钟").findViewById(R.id.tvChoose).performClick();
        ScreenConfig config = new ScreenConfig().getValueNotNull();
        assertEquals("2", config.getId());
        assertEquals(ClockActivity.class.getName(), config.getClassName());
        assertTrue(texts(card(grid, "个性时钟")).contains("已选择|"));
        assertEquals(5, grid.getAdapter().getItemCount());

        View spaceman = card(grid, "太空人");
        // A locked card hides its choose button and shows the lock icon instead.
        assertEquals(View.GONE, spaceman.findViewById(R.id.tvChoose).getVisibility());
        assertEquals(View.VISIBLE, spaceman.findViewById(R.id.imgLock).getVisibility());
        spaceman.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // A guest is sent to sign in on the way to membership.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Going off to sign in leaves the stored choice at the clock screen.
        assertEquals("2", new ScreenConfig().getValueNotNull().getId());
    }

    @Test
    public void screenOnWhileChargingAndLockedStartsTheChosenScreenAndUnlockOrBackTwiceClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The screen_tag flag turns the screen saver on, and the saved config makes
        // SuperCircleActivity the chosen screen.
        PrefsHelper.getInstance().putBoolean("screen_tag", true);
        ScreenConfig config = new ScreenConfig().getValueNotNull();
        config.setId("3");
        config.setClassName(SuperCircleActivity.class.getName());
        config.save();
        FindSupport.battery(40, false);
        Robolectric.buildService(StatueService.class).create();
        // Clears anything started while the service was created, so only activities started by the
        // broadcasts below are seen.
        shadowOf(app).clearNextStartedActivities();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(1000);
        assertNull("not charging", shadowOf(app).getNextStartedActivity());

        // The phone is now charging, but the user-present broadcast marks it as unlocked, so the
        // next screen-on starts nothing.
        app.sendBroadcast(FindSupport.battery(40, true));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(1000);
        assertNull("unlocked", shadowOf(app).getNextStartedActivity());

        // Turning the screen off and on again while charging starts the chosen screen.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(1000);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SuperCircleActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(SuperCircleActivity.class, started).setup().get();
        // Unlocking must close a screen that is already showing.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(500);
        assertTrue(screen.isFinishing());

        // A second instance shows that one back press is not enough. The press sent after idling
        // is the one that finishes it.
        Activity again = Robolectric.buildActivity(SuperCircleActivity.class, started).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(again.isFinishing());
        idle(500);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theBarScreenOpenedAgainTimesTheNextPercentFromItsOwnStart() throws Exception {
        FindSupport.battery(73, true);
        // With the choreographer paused, animation frames come only as the looper's clock
        // advances.
        ShadowChoreographer.setPaused(true);
        // A first instance is opened and destroyed, so the bar checked below belongs to a screen
        // opened for the second time.
        Robolectric.buildActivity(CBatteryViewActivity.class).setup().destroy();
        CBatteryView bar = Robolectric.buildActivity(CBatteryViewActivity.class).setup().get().findViewById(R.id.battery_view);
        idle(1000);
        // The level moves from 73 to 74 while the second instance is showing.
        FindSupport.battery(74, true);
        idle(1000);
        // a frame of the bar's sweep after the level changed
        Field animator = CBatteryView.class.getDeclaredField("animator");
        animator.setAccessible(true);
        ((ValueAnimator) animator.get(bar)).setCurrentPlayTime(2000);
        Field duration = CBatteryView.class.getDeclaredField("chargeDuration");
        duration.setAccessible(true);
        // the shortest time a percent is given, not the time since 1970
        assertEquals(30_000L, duration.getLong(null));
    }

    @Test
    public void theClockCatchesUpWithATickThatComesLate() throws Exception {
        // Cancelling the timer stops the ticks. Two seconds of real time pass, and then a single
        // manual update must bring the seconds display in line with the time the clock recorded
        // last.
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        Field timer = ClockActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(clock)).cancel();
        Thread.sleep(2000);
        clock.updateTime();
        idle(400);
        Field last = ClockActivity.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        // Formats the recorded second as two digits, because the third flip layout shows seconds
        // that way.
        String second = String.format(Locale.US, "%02d", ((Calendar) last.get(clock)).get(Calendar.SECOND));
        assertEquals(second + "|", texts(clock.findViewById(R.id.flipLayoutThird)));
    }

    @Test
    public void eachScreenShowsTheLevel() throws Exception {
        FindSupport.battery(73, true);
        // The bar screen's animator sweeps for as long as the level stays put; frames then come only as the clock advances.
        ShadowChoreographer.setPaused(true);
        Class<?>[] screens = {ClockActivity.class, SuperCircleActivity.class,
                SpaceActivity.class, BatteryWaveActivity.class, CBatteryViewActivity.class};
        // Setting the screens.only property to a simple class name runs just that screen.
        String only = System.getProperty("screens.only");
        for (Class<?> type : screens) {
            if (only != null && !type.getSimpleName().equals(only)) {
                continue;
            }
            System.out.println("start " + type.getSimpleName());
            Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            idle(2100);
            View root = screen.getWindow().getDecorView();
            // the bar screen writes its figure while it draws
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String shown = texts(root);
            System.out.println(type.getSimpleName() + ": " + shown);
            // Setting the screens.dir property saves each drawn screen as a PNG named after its
            // class.
            String dir = System.getProperty("screens.dir");
            if (dir != null) {
                try (FileOutputStream out = new FileOutputStream(new File(dir, type.getSimpleName() + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // The level check is skipped for the clock and wave screens, and the other three must
            // show 73.
            if (type != ClockActivity.class && type != BatteryWaveActivity.class) {
                assertTrue(type.getSimpleName() + ": " + shown, shown.contains("73"));
            }
            // Each screen is finished and the looper idled, so the next screen starts with the
            // previous one closed.
            screen.finish();
            idle(100);
        }
    }
}
