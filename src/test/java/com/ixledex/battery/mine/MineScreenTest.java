/*
 * Drives MineActivity and the pages ContentActivity hosts, selected by the key_fragment extra: 5
 * for about, 18 for settings, 16 for the ranking and 17 for a ranking detail, while 99 shows
 * nothing. Before each test the login is cleared, ANDROID_ID is fixed and a LocalServer is started
 * with its URL stored as the base URL. settle lets server replies reach the main thread, texts
 * flattens visible text for matching, and next reads the screen a click opened. The @After method
 * stops the server and restores the process-wide night mode the theme tests change.
 */
package com.ixledex.battery.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.WeiXin;
import com.ixledex.battery.mvp.activity.ContentActivity;
import com.ixledex.battery.mvp.activity.MineActivity;
import com.ixledex.battery.mvp.fragment.SettingFragment;
import com.ixledex.battery.mvvm.feedback.FeedBackActivity;
import com.ixledex.battery.mvvm.login.LoginActivity;
import com.ixledex.battery.mvvm.login.UserModel;
import com.ixledex.battery.mvvm.web.WebViewActivity;
import com.ixledex.battery.server.LocalServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import rikka.shizuku.LoginManager;
import rikka.shizuku.ServerConfig;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.nh2;
import rikka.shizuku.CommonParams;
import rikka.shizuku.RequestManager;
import rikka.shizuku.RequestCallback;

/** The mine screen, the theme picker and the screens ContentActivity hosts, against the local server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MineScreenTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        LoginManager.logout(); // a fresh process: no login cached from an earlier test
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        server = new LocalServer();
        // start() returns the address the server listens on. Storing it under KEY_BASE_URL sends
        // the app's requests to this server.
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, server.start());
    }

    @After
    public void stopServer() {
        server.stop();
        // The default night mode is static in AppCompatDelegate. The theme test sets it to NO and
        // then YES, so it is reset here to keep later tests from inheriting it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Lets the server answer and the main thread take the answer. */
    public static void settle() throws InterruptedException {
        // Runs 25 rounds, each a 20 ms sleep followed by a 50 ms looper advance. That is 500 ms of
        // real waiting for the server thread and 1.25 s of simulated main-thread time.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Walks the view tree depth-first and appends each visible TextView's text followed by a bar.
     * A view that is not VISIBLE contributes nothing, and neither do its children. A TextView
     * subclass is treated as a leaf. For example, a visible layout holding TextViews with A and a
     * hidden B yields A|.
     */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. For an intent without a component it returns the
        // action, and otherwise the target class name. Each call takes the intent off
        // Robolectric's queue, so a second call sees the next one.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private static MineActivity mine() {
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    @Test
    public void guestSeesAKeptTouristNameAndTheButtonsOpenTheirScreensWithTapsThrottled() throws Exception {
        MineActivity mine = mine();
        settle();
        String name = text(mine, R.id.textThird);
        assertTrue(name, name.matches("游客[a-z]{9}"));
        assertEquals("解锁次数:0/2", text(mine, R.id.textFourth));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.more_member).getVisibility());
        assertEquals(name, text(mine(), R.id.textThird));

        mine.findViewById(R.id.more_about).performClick();
        Intent about = shadowOf(mine).getNextStartedActivity();
        // Key 5 is the about page, as content(5, null) also shows below.
        assertEquals(5, about.getIntExtra("key_fragment", 0));
        mine.findViewById(R.id.more_feedback).performClick();
        mine.findViewById(R.id.more_score).performClick();
        // The feedback and score clicks come right after the about click, and neither is expected
        // to start anything. Advancing the looper by 1100 ms afterwards lets the next feedback
        // click go through.
        assertNull(next(mine));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        mine.findViewById(R.id.more_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(mine));

        // These clicks follow one another without a wait, and each is still expected to open its
        // screen. As a guest, both login and vip lead to LoginActivity.
        mine.findViewById(R.id.more_setting).performClick();
        assertEquals(18, shadowOf(mine).getNextStartedActivity().getIntExtra("key_fragment", 0));
        mine.findViewById(R.id.more_login).performClick();
        assertEquals(LoginActivity.class.getName(), next(mine));
        mine.findViewById(R.id.more_vip).performClick();
        assertEquals(LoginActivity.class.getName(), next(mine));
        mine.findViewById(R.id.more_share).performClick();
        // Sharing starts a chooser that carries the share intent in EXTRA_INTENT; its text is
        // expected to end with the share link.
        Intent share = shadowOf(mine).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://battery-app.example/app/share.html"));
        // The score click is throttled here the same way as earlier, so the clock is advanced
        // again before it is expected to open the market URI for the package.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        mine.findViewById(R.id.more_score).performClick();
        assertEquals("market://details?id=com.ixledex.battery", shadowOf(mine).getNextStartedActivity().getDataString());
    }

    @Test
    public void signingInShowsTheUserAndMembershipAndSigningOutShowsTheGuestAgain() throws Exception {
        MineActivity mine = mine();
        settle();
        new UserModel().loginWithWeiXin(new WeiXin(0, "code-7", null));
        settle();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.more_user).getVisibility());
        assertTrue(text(mine, R.id.textFifth).startsWith("微信用户"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.more_member).getVisibility());

        // Both grants use the same date. With last argument 1 the date is shown and the member
        // entry is hidden; with 8 the label shows the permanent-member text instead of the date.
        server.grantMembership(LoginManager.getToken(), "2099-01-01 00:00:00", 1);
        MessageEvent.post(15);
        settle();
        assertEquals("会员到期时间:2099-01-01 00:00:00", text(mine, R.id.textSixth));
        assertEquals(View.GONE, mine.findViewById(R.id.more_member).getVisibility());
        server.grantMembership(LoginManager.getToken(), "2099-01-01 00:00:00", 8);
        MessageEvent.post(15);
        settle();
        assertEquals("会员到期时间:永久会员", text(mine, R.id.textSixth));

        LoginManager.logout();
        MessageEvent.post(14);
        settle();
        assertEquals(View.GONE, mine.findViewById(R.id.more_user).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.more_login).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.more_member).getVisibility());
    }

    /** Receives the theme event the mine screen posts. */
    public static class ThemeListener {
        /**
         * Stays null until a type-0 event arrives, so the later equality check fails if no theme
         * event was posted.
         */
        Integer colour;

        @Subscribe
        public void onEvent(MessageEvent event) {
            if (event.getType() == 0) {
                colour = event.getArg1();
            }
        }
    }

    @Test
    public void pickingAThemeStoresItRecoloursTheScreenAndPostsTheThemeEvent() throws Exception {
        MineActivity mine = mine();
        settle();
        ThemeListener listener = new ThemeListener();
        EventBus.getDefault().register(listener);
        mine.findViewById(R.id.more_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.card_03).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // EventBus.getDefault() is shared by the whole process, so the listener is removed before
        // the assertions run and cannot outlive the test.
        EventBus.getDefault().unregister(listener);

        int blue = mine.getColor(R.color.blue);
        assertEquals(3, ThemeHelper.getThemeId());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(blue, mine.getWindow().getStatusBarColor());
        assertEquals(blue, ((ColorDrawable) mine.findViewById(R.id.textFirst).getBackground()).getColor());
        assertEquals(Integer.valueOf(blue), listener.colour);
        assertFalse(com.ixledex.battery.mvvm.main.MainActivity.skipAdOnce);
        mine.findViewById(R.id.more_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.card_05).performClick();
        assertEquals(5, ThemeHelper.getThemeId());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    @Config(qualifiers = "night")
    public void inSystemDarkModeFollowingTheSystemTheThemePickerComesAfterAWarning() throws Exception {
        MineActivity mine = mine();
        mine.findViewById(R.id.more_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(warning.getWindow().getDecorView()).contains("跟随系统"));
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.card_01));
    }

    @Test
    public void eachThemeMapsTheThemeColoursToItsOwnColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] names = {"pink", "purple", "blue", "green", "night", "yellow", "orange", "red"};
        for (int theme = 1; theme <= 8; theme++) {
            ThemeHelper.setThemeId(activity, theme);
            int expected = activity.getColor(activity.getResources().getIdentifier(names[theme - 1], "color", activity.getPackageName()));
            assertEquals(names[theme - 1], expected, nh2.c(activity, R.color.theme_color_primary));
            assertEquals(names[theme - 1], expected, nh2.c(activity, R.color.theme_bg_main));
            assertEquals(names[theme - 1], expected, nh2.c(activity, R.color.content_status_bar));
        }
    }

    private static ContentActivity content(int key, String id) {
        // Starts ContentActivity with the page key and an optional id extra. Every call in this
        // class passes a null id, so detail pages are built from captured intents instead.
        return Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", key).putExtra("id", id)).setup().get();
    }

    @Test
    public void aboutSettingsAndAnUnknownKeyShowTheirPages() throws Exception {
        ContentActivity about = content(5, null);
        settle();
        assertEquals("电池助手\n Version 1.0.0", text(about, R.id.app_version));
        about.findViewById(R.id.info_update).performClick();
        settle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.info_privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://battery-app.example/app/com.ixledex.battery/privacy.html", privacy.getStringExtra("key_url"));
        // The privacy click opened a throttle window, so the clock is advanced before the feedback
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        about.findViewById(R.id.info_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(about));

        ContentActivity settings = content(18, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SettingFragment);
        assertTrue(texts(settings.findViewById(R.id.content)).contains("深色模式跟随系统"));

        ContentActivity unknown = content(99, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(unknown.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    /**
     * Posts one charge session straight to the server, with a charge time of 1800 and a level that
     * goes from 50 by 30. The callbacks are empty, and settle waits for the server to store the
     * session. The detail page is later expected to read from 50% to 80%, which is 50 + 30.
     */
    private void upload(float electric, String model, int chargeType) throws Exception {
        Map<String, Object> params = CommonParams.build();
        params.put("ChargeElectric", electric);
        params.put("ChargeTime", 1800);
        params.put("ChargeLevel", 30);
        params.put("starChargeLevel", 50);
        params.put("Device_model", model);
        params.put("Device_brand", "brand");
        params.put("chargeType", chargeType);
        RequestManager requests = new RequestManager();
        requests.request(requests.getApi().uploadCharge(params), new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        settle();
    }

    @Test
    public void rankingListsTheServersSessionsFastestFirstAndOpensOnesDetails() throws Exception {
        server.putDevice("DualPhone", "Dual Pro", 0, 1);
        upload(1000f, "Phone A", 1);
        upload(2000f, "DualPhone", 1);
        upload(1500f, "Phone C", 2);
        ContentActivity rank = content(16, null);
        settle();
        ViewPager pager = rank.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        String wired = "";
        String wireless = "";
        // The two pages are told apart by their content: the list containing Phone C, the only
        // chargeType 2 upload, is the wireless one.
        for (Fragment fragment : rank.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
            String rows = texts(list);
            if (rows.contains("Phone C")) {
                wireless = rows;
            } else {
                wired = rows;
                // The first wired row is expected to be Dual Pro, since the regex requires it
                // before Phone A. The click therefore opens the detail for the DualPhone session.
                list.getChildAt(0).performClick();
            }
        }
        assertTrue(wired, wired.matches(".*Dual Pro.*20(\\.0)?W.*Phone A.*5(\\.0)?W.*"));
        assertTrue(wireless, wireless.contains("7.5W"));
        Intent detailIntent = shadowOf(rank).getNextStartedActivity();
        assertEquals(17, detailIntent.getIntExtra("key_fragment", 0));

        // The detail screen is built from the intent the row click captured, so it receives the
        // same key 17 and extras.
        ContentActivity detail = Robolectric.buildActivity(ContentActivity.class, detailIntent).setup().get();
        settle();
        String page = texts(detail.findViewById(R.id.content));
        assertTrue(page, page.contains("从50%充电到了80%"));
        assertTrue(page, page.contains("60"));
        assertTrue(page, page.contains("双电芯"));
        assertTrue(page, page.contains("20.0W"));
        assertTrue(page, page.contains("2000.0mAh"));
    }
}
