/*
 * Checks the charge animation screens against FindSupport's server. Styles are listed by status
 * and previewed, only a member may apply one, and the choice is kept. A page that cannot be
 * fetched produces a toast. A member's own video plays in an overlay while charging and can be
 * deleted from the list. laidOut lays a whole window out so its RecyclerViews create rows,
 * surfaceReady makes a video view's surface appear, and findInWindows searches every window, which
 * reaches popups and floating overlays.
 */
package com.ixledex.battery.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.find.FindSupport;
import com.ixledex.battery.mvvm.anim.ChargeAnimPreActivity;
import com.ixledex.battery.mvvm.anim.ChargeAnimSettingActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.server.LocalServer;

import com.ixledex.battery.mvvm.anim.CustomVideoSettingActivity;
import com.ixledex.battery.service.StatueService;
import com.ixledex.battery.widget.video.VideoView;

import org.junit.After;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.android.controller.ActivityController;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import rikka.shizuku.FloatWindow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rikka.shizuku.LoginManager;
import rikka.shizuku.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ChargeAnimTest {
    /**
     * Stays null in any test that never starts a server, which is why stop() checks for null
     * first.
     */
    private LocalServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Lays out the decor view at exactly 1080 by 2400 pixels, so lists create child views for
     * their rows. Tests call it again before each read, because rows change after clicks and
     * loads.
     */
    static RecyclerView laidOut(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        return activity.findViewById(id);
    }

    @Test
    public void aServerStyleIsPreviewedAndOnlyAMemberSetsItAndTheChoiceOutlivesTheScreen() throws Exception {
        server = FindSupport.server();
        ChargeAnimSettingActivity settings = Robolectric.buildActivity(ChargeAnimSettingActivity.class).setup().get();
        FindSupport.await(() -> laidOut(settings, R.id.second_list).getChildCount() == 6);
        assertEquals("全部|炫彩|简约|", FindSupport.texts(laidOut(settings, R.id.third_list)));
        // a status lists its own styles (every other one of the six); 全部 lists all again
        laidOut(settings, R.id.third_list).getChildAt(2).performClick();
        FindSupport.await(() -> laidOut(settings, R.id.second_list).getChildCount() == 3);
        laidOut(settings, R.id.third_list).getChildAt(0).performClick();
        FindSupport.await(() -> laidOut(settings, R.id.second_list).getChildCount() == 6);

        laidOut(settings, R.id.second_list).getChildAt(1).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChargeAnimPreActivity.class.getName(), open.getComponent().getClassName());
        StyleBean style = (StyleBean) open.getSerializableExtra("data");
        ChargeAnimPreActivity preview = Robolectric.buildActivity(ChargeAnimPreActivity.class, open).setup().get();
        WebView web = preview.findViewById(R.id.web_view);
        FindSupport.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("#3D8BFF"));
        // the downloaded page, loaded on the assets' base, may not read other files
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());

        // A signed-in non-member is offered membership instead of the settings.
        String token = FindSupport.signIn(server);
        // A non-member's click on the set button asks in a dialog, and accepting opens the payment
        // screen. No style is selected.
        preview.findViewById(R.id.set_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FindSupport.idle(100);
        assertEquals(MemberPayActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertNull(StyleBean.getSelectBean());

        server.grantMembership(token, "2099-12-31 00:00:00", 1);
        // After the grant, posting event 15 makes the app read membership again. The wait holds
        // until isVip() is true.
        MessageEvent.post(15);
        FindSupport.await(LoginManager::isVip);
        preview.findViewById(R.id.set_btn).performClick();
        FindSupport.idle(500);
        // The settings panel opens in its own window, so it is found through findInWindows, not
        // through the activity.
        View apply = findInWindows(R.id.animApplyButton);
        assertNotNull("settings panel shown", apply);
        apply.performClick();
        assertEquals(StyleBean.WEB, PrefsHelper.getInstance().getInt("anim_type", -1));
        assertEquals(style.getAnimId(), StyleBean.getSelectBean().getAnimId());

        // Reopened, the 已选择 menu shows the chosen style.
        ChargeAnimSettingActivity again = Robolectric.buildActivity(ChargeAnimSettingActivity.class).setup().get();
        FindSupport.await(() -> laidOut(again, R.id.first_list).getChildCount() == 3);
        laidOut(again, R.id.first_list).getChildAt(2).performClick();
        FindSupport.await(() -> laidOut(again, R.id.second_list).getChildCount() == 1);
        laidOut(again, R.id.second_list).getChildAt(0).performClick();
        assertEquals(style.getAnimId(), ((StyleBean) shadowOf(again).getNextStartedActivity().getSerializableExtra("data")).getAnimId());
    }

    @Test
    public void aStyleWhosePageCannotBeFetchedSaysSo() throws Exception {
        server = FindSupport.server();
        // one whose page the server no longer has, one that came without an address
        String[] urls = {server.baseUrl() + "files/anim/style99.html", null};
        for (int i = 0; i < urls.length; i++) {
            StyleBean style = new StyleBean();
            style.setDataType(StyleBean.WEB);
            style.setAnimId("gone" + i);
            style.setUrl(urls[i]);
            Robolectric.buildActivity(ChargeAnimPreActivity.class, new Intent().putExtra("data", style)).setup();
            int shown = i + 1;
            FindSupport.await(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Signs in, makes the user a member at the server, and lets the app read it back as a screen does. */
    private void becomeMember() throws Exception {
        // A preview screen with a built-in style exists when event 15 is posted, and the wait then
        // holds until isVip() turns true.
        String token = FindSupport.signIn(server);
        server.grantMembership(token, "2099-12-31 00:00:00", 1);
        StyleBean builtIn = new StyleBean();
        builtIn.setDataType(StyleBean.DEFAULT);
        Robolectric.buildActivity(ChargeAnimPreActivity.class,
                new Intent().putExtra("data", builtIn)).setup();
        MessageEvent.post(15);
        FindSupport.await(LoginManager::isVip);
    }

    @Test
    public void aMembersOwnVideoPlaysAtPlugInStopsAtUnplugAndCanBeDeleted() throws Exception {
        server = FindSupport.server();
        becomeMember();
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "my.mp4");
        // A four-byte file is enough because the player is shadowed. The info provider gives every
        // source a duration of 10000 ms and no preparation delay.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // As on a device, a player started before it has its video does nothing instead of throwing.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT));
        StyleBean picked = new StyleBean();
        picked.setUrl(video.getAbsolutePath());
        picked.setDataType(StyleBean.VIDEO);
        picked.setSound(1);
        // Only create() runs first. The surface is made to appear before start and resume.
        ActivityController<CustomVideoSettingActivity> shown = Robolectric.buildActivity(CustomVideoSettingActivity.class,
                new Intent().putExtra("data", picked)).create();
        surfaceReady(shown.get().findViewById(R.id.videoView));
        CustomVideoSettingActivity custom = shown.start().resume().visible().get();
        custom.findViewById(R.id.custom_btn).performClick();
        FindSupport.idle(500);
        findInWindows(R.id.animApplyButton).performClick();
        assertEquals(StyleBean.VIDEO, PrefsHelper.getInstance().getInt("anim_type", -1));
        assertEquals(video.getAbsolutePath(), StyleBean.getSelectBean().getUrl());

        // Plugged in with the animation on: the overlay plays the video; unplugged, it closes.
        ShadowSettings.setCanDrawOverlays(true);
        PrefsHelper.getInstance().putBoolean("charge_anim", true);
        FindSupport.battery(60, true);
        StatueService service = Robolectric.buildService(StatueService.class).create().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        FindSupport.idle(1000);
        assertNotNull(FloatWindow.get("anim_tag"));
        // The same view id is looked up three times. While plugged in it is a shown VideoView,
        // whose surface is then made to appear. After unplugging, no shown view has it.
        assertTrue(findInWindows(2131296869) instanceof VideoView);
        surfaceReady((SurfaceView) findInWindows(2131296869));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        FindSupport.idle(1000);
        assertNull(findInWindows(2131296869));
        // The service was built without a controller, so onDestroy is called directly to end it.
        service.onDestroy();

        // 自定义动画 lists the add tile, the built-in tile and the videos; a long press deletes one,
        // the chosen one as well as another.
        StyleBean other = new StyleBean();
        other.setUrl(video.getAbsolutePath() + ".2");
        other.setDataType(StyleBean.VIDEO);
        other.save();
        ChargeAnimSettingActivity settings = Robolectric.buildActivity(ChargeAnimSettingActivity.class).setup().get();
        FindSupport.await(() -> laidOut(settings, R.id.first_list).getChildCount() == 3);
        laidOut(settings, R.id.first_list).getChildAt(1).performClick();
        FindSupport.await(() -> laidOut(settings, R.id.second_list).getChildCount() == 4);
        // Row 2 is deleted twice, after confirming each dialog, leaving 3 and then 2 rows. rows
        // copies the loop variable because the lambda needs an effectively final value.
        for (int left = 3; left >= 2; left--) {
            laidOut(settings, R.id.second_list).getChildAt(2).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            int rows = left;
            FindSupport.await(() -> laidOut(settings, R.id.second_list).getChildCount() == rows);
        }
        // After both deletions, a query for dataType "1" returns no rows.
        assertTrue(LitePal.where("dataType = ?", "1").find(StyleBean.class).isEmpty());
    }

    /** The surface of a video view comes into being (Robolectric makes none by itself). */
    static void surfaceReady(SurfaceView view) {
        // Robolectric's fake holder keeps the registered callbacks. Iterating over a copy avoids a
        // ConcurrentModificationException if a callback registers or removes one during
        // surfaceCreated.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    static View findInWindows(int id) {
        // Goes through every root view the window manager holds and returns the first shown match,
        // or null. isShown also requires every ancestor to be visible, so a hidden panel does not
        // count.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            View found = root.findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }
}
