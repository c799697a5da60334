package com.ixledex.battery.anim;

import static org.junit.Assert.assertEquals;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rikka.shizuku.LoginManager;
import rikka.shizuku.a02;

@RunWith(RobolectricTestRunner.class)
public class ChargeAnimTest {
    private LocalServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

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
        assertTrue(FindSupport.texts(laidOut(settings, R.id.third_list)).contains("炫彩"));

        laidOut(settings, R.id.second_list).getChildAt(1).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChargeAnimPreActivity.class.getName(), open.getComponent().getClassName());
        StyleBean style = (StyleBean) open.getSerializableExtra("data");
        ChargeAnimPreActivity preview = Robolectric.buildActivity(ChargeAnimPreActivity.class, open).setup().get();
        WebView web = preview.findViewById(R.id.web_view);
        FindSupport.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("#3D8BFF"));

        // A signed-in non-member is offered membership instead of the settings.
        String token = FindSupport.signIn(server);
        preview.findViewById(R.id.set_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FindSupport.idle(100);
        assertEquals(MemberPayActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertNull(StyleBean.getSelectBean());

        server.grantMembership(token, "2099-12-31 00:00:00", 1);
        MessageEvent.post(15);
        FindSupport.await(LoginManager::isVip);
        preview.findViewById(R.id.set_btn).performClick();
        FindSupport.idle(500);
        View apply = findInWindows(R.id.animApplyButton);
        assertNotNull("settings panel shown", apply);
        apply.performClick();
        assertEquals(StyleBean.WEB, a02.e().h("anim_type", -1));
        assertEquals(style.getAnimId(), StyleBean.getSelectBean().getAnimId());

        // Reopened, the 已选择 menu shows the chosen style.
        ChargeAnimSettingActivity again = Robolectric.buildActivity(ChargeAnimSettingActivity.class).setup().get();
        FindSupport.await(() -> laidOut(again, R.id.first_list).getChildCount() == 3);
        laidOut(again, R.id.first_list).getChildAt(2).performClick();
        FindSupport.await(() -> laidOut(again, R.id.second_list).getChildCount() == 1);
        laidOut(again, R.id.second_list).getChildAt(0).performClick();
        assertEquals(style.getAnimId(), ((StyleBean) shadowOf(again).getNextStartedActivity().getSerializableExtra("data")).getAnimId());
    }

    static View findInWindows(int id) {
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
