/*
 * Drives the login, user centre, membership payment, feedback chat and web page screens under
 * Robolectric, with a fresh LocalServer for each test. setUp clears any cached login, fixes the
 * device id, stores the server's address as the app's base URL and installs a WeChat package.
 * stopServer ends the server afterwards. The login and payment round trips are split in two: a
 * screen starts its request to WeChat, then weChatAnswers starts the app's own entry activity with
 * the answer. settle waits for the background work that follows. Events records the MessageEvent
 * types posted on the default EventBus, so a test can check which account events fired and in what
 * order.
 */
package com.ixledex.battery.account;

import static com.ixledex.battery.mine.MineScreenTest.settle;
import static com.ixledex.battery.mine.MineScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.mvvm.feedback.FeedBackActivity;
import com.ixledex.battery.mvvm.feedback.FeedBackViewModel;
import com.ixledex.battery.mvvm.login.LoginActivity;
import com.ixledex.battery.mvvm.login.UserCenterActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.mvvm.pay.PayListActivity;
import com.ixledex.battery.mvvm.pay.PayViewModel;
import com.ixledex.battery.mvvm.web.WebViewActivity;
import com.ixledex.battery.server.LocalServer;
import com.ixledex.battery.wxapi.WXEntryActivity;
import com.ixledex.battery.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import rikka.shizuku.LoginManager;
import rikka.shizuku.ServerConfig;
import rikka.shizuku.PrefsHelper;

/**
 * Login, user centre, membership purchase, feedback chat and web pages against the local server.
 * The WeChat app's part is played here: it is installed (with the certificate the SDK checks) and
 * answers by starting the app's wxapi activities with the intent it would send. The WeChat SDK's
 * classes carry no stack map frames, so Robolectric instruments them (which recomputes the frames).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class AccountJobsTest {
    /** The certificate of the WeChat app, as the SDK's WXApiImplComm checks it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    /**
     * The same constant goes into the version extra and into the checksum call in weChatAnswers,
     * so the two always carry one value.
     */
    private static final int WECHAT_SDK_VERSION = 0x28000000;

    /**
     * Started anew in setUp for every test and stopped in stopServer. One test stops and restarts
     * it midway, and the field keeps pointing at the same object throughout.
     */
    private LocalServer server;

    /**
     * Order matters here. The base URL is stored before any screen is built, so every request a
     * test makes later goes to this test's server rather than one left over from an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        LoginManager.logout(); // a fresh process: no login cached from an earlier test
        // A fixed ANDROID_ID gives the device the same identity in every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        server = new LocalServer();
        // start() returns the address the server listens on, and that address is what goes into
        // the preference.
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, server.start());
        // The package carries the certificate from WECHAT_CERT as its signature and is installed
        // into the shadow package manager. From then on, the WeChat package is present for the
        // rest of the test.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.versionCode = 2000;
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // Meta-data on the application info, under the key named for the open SDK's pay entry
        // class, names the class for pay requests.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @After
    public void stopServer() {
        // If a test restarted the server, this stops the most recent start.
        server.stop();
    }

    /** WeChat's answer: the response's bundle plus the message frame the SDK's handleIntent checks. */
    private static void weChatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        // toBundle copies the response's fields into the extras. The intent then adds the message
        // frame extras beside them, aimed at the app's entry activity given by the caller.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // This exact string is both the content extra and the first argument of the checksum call,
        // so the two must change together.
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("_mmessage_sdkVersion", WECHAT_SDK_VERSION)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, WECHAT_SDK_VERSION, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup() runs the entry activity through create, start and resume, which is when it
        // receives this intent. Work it starts may still be running, so callers settle()
        // afterwards.
        Robolectric.buildActivity(entry, intent).setup();
    }

    /**
     * Cancelled answers pass a null code. Only the ERR_OK answers carry a code, here "code-1".
     */
    private static SendAuth.Resp authAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    /**
     * The agreement box is ticked first. Without it, a click only shows a toast and starts
     * nothing, as the first test shows.
     */
    private static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.linearLayout).performClick();
        return login;
    }

    /**
     * Clearing the started activities at the end removes the WeChat request from the queue. Later
     * getNextStartedActivity calls in a test then see only what happened after sign-in.
     */
    private static void signIn() throws Exception {
        openLogin();
        weChatAnswers(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_OK, "code-1"));
        settle();
        assertTrue(LoginManager.isLoggedIn());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Records the account events. */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            types.add(event.getType());
        }
    }

    @Test
    public void signInNeedsTheAgreementACancelledAnswerLeavesTheUserOutAndWeChatsCodeSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.linearLayout).performClick();
        // Idling the main looper lets the posted toast show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请同意《隐私协议》《用户服务》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.linearLayout).performClick();
        // With the box ticked, the click starts an activity in the WeChat package that asks for
        // the snsapi_userinfo scope.
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));

        weChatAnswers(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        settle();
        assertFalse(LoginManager.isLoggedIn());
        assertFalse(login.isFinishing());
        // The title view opens the web page activity, and its key_url extra holds the privacy page
        // address.
        login.findViewById(R.id.titleView).performClick();
        assertEquals("http://docs.example/app/privacy.html", shadowOf(login).getNextStartedActivity().getStringExtra("key_url"));

        // Registered only around the successful answer, so exactly the events of this sign-in are
        // recorded: 11 then 13, and nothing else.
        Events events = new Events();
        EventBus.getDefault().register(events);
        weChatAnswers(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_OK, "code-1"));
        settle();
        EventBus.getDefault().unregister(events);
        assertEquals(List.of(11, 13), events.types);
        assertTrue(LoginManager.isLoggedIn());
        assertTrue(LoginManager.getLoginBean().getUser().getUser_nickname().startsWith("微信用户"));
        // A freshly signed-in user's cached membership time is the same value that the membership
        // test later pairs with isVip() being false.
        assertEquals("0000-00-00 00:00:00", new VipInfo().getValue().getMem_time());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void userCentreLogsOutAndCancelsTheAccount() throws Exception {
        // The centre first shows the non-member label and links to the payment screen. Logout and
        // account cancellation each take effect only after the dialog's positive button is
        // clicked.
        signIn();
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        settle();
        assertEquals("开通会员", ((TextView) centre.findViewById(R.id.memberStatusText)).getText().toString());
        centre.findViewById(R.id.memberLayout).performClick();
        assertEquals(MemberPayActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        Events events = new Events();
        EventBus.getDefault().register(events);
        centre.findViewById(R.id.logoutButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginManager.isLoggedIn());
        // After logout, the cached VipInfo value is gone (null), event 14 has been posted and the
        // centre is finishing.
        assertNull(new VipInfo().getValue());
        assertTrue(events.types.contains(14));
        assertTrue(centre.isFinishing());

        // A second sign-in is needed because logout ended the first. The same Events instance
        // stays registered until the unregister call below.
        signIn();
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        again.findViewById(R.id.cancelAccountButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(events);
        assertFalse(LoginManager.isLoggedIn());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidWeChatOrderLeavesTheUserANonMember() throws Exception {
        signIn();
        MemberPayActivity pay = Robolectric.buildActivity(MemberPayActivity.class).setup().get();
        settle();
        assertEquals("暂未开通会员", ((TextView) pay.findViewById(R.id.second_text_view)).getText().toString());
        RecyclerView plans = pay.findViewById(R.id.second_recycler_view);
        // Three plans are listed. Child 1, the second plan, sets the button to a 68 yuan price.
        assertEquals(3, plans.getAdapter().getItemCount());
        plans.getChildAt(1).performClick();
        assertEquals("立即支付68元", ((TextView) pay.findViewById(R.id.vip_button)).getText().toString());
        pay.findViewById(R.id.vip_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the agreement unticked, the pay click only shows this toast.
        assertEquals("请阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) pay.findViewById(R.id.agree_check_box)).setChecked(true);
        pay.findViewById(R.id.vip_button).performClick();
        // The payment popup is read from the private field payPopWindow by reflection, so renaming
        // that field breaks this test.
        java.lang.reflect.Field popField = MemberPayActivity.class.getDeclaredField("payPopWindow");
        popField.setAccessible(true);
        ((BasePopupWindow) popField.get(pay)).findViewById(R.id.liWx).performClick();
        settle();
        // The pay request is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent payRequest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", payRequest.getComponent().getPackageName());
        assertTrue(payRequest.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        weChatAnswers(WXPayEntryActivity.class, paid);
        settle();
        assertFalse(LoginManager.isVip());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("暂未开通会员", ((TextView) pay.findViewById(R.id.second_text_view)).getText().toString());

        // The order list opened from here shows its empty-state text and hides the list, because
        // no order was paid.
        pay.findViewById(R.id.text_view_option).performClick();
        Intent listIntent = shadowOf(pay).getNextStartedActivity();
        PayListActivity list = Robolectric.buildActivity(PayListActivity.class, listIntent).setup().get();
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.text_view).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void anAlipayOrderReachesTheAlipayHelperWhichAnswersUnpaid() throws Exception {
        signIn();
        MemberPayActivity pay = Robolectric.buildActivity(MemberPayActivity.class).setup().get();
        settle();
        ((CheckBox) pay.findViewById(R.id.agree_check_box)).setChecked(true);
        pay.findViewById(R.id.vip_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) pay.findViewById(R.id.second_recycler_view)).getChildAt(1).performClick();
        pay.findViewById(R.id.vip_button).performClick();
        java.lang.reflect.Field popField = MemberPayActivity.class.getDeclaredField("payPopWindow");
        popField.setAccessible(true);
        ((BasePopupWindow) popField.get(pay)).findViewById(R.id.liAli).performClick();
        settle();
        assertEquals("支付宝支付不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.isVip());

        // the order the helper was given stands at the server, unpaid
        java.lang.reflect.Field orderField = MemberPayActivity.class.getDeclaredField("orderNo");
        orderField.setAccessible(true);
        List<Integer> status = new ArrayList<>();
        pay.getViewModel(PayViewModel.class).checkOrderStatus((String) orderField.get(pay), status::add);
        settle();
        assertEquals(List.of(0), status);
    }

    @Test
    public void membershipFallsBackToTheCachedValueWhenOfflineAndANonMemberAnswerStoresNone() throws Exception {
        signIn();
        server.grantMembership(LoginManager.getToken(), "2099-01-01 00:00:00", 1);
        PayViewModel model = new PayViewModel();
        List<VipInfo> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner. seen gains one entry for each value the
        // LiveData posts, so its size counts the posts.
        model.vipInfo.observeForever(seen::add);
        model.refreshVipInfo();
        settle();
        assertTrue(LoginManager.isVip());

        server.stop();
        model.refreshVipInfo();
        settle();
        // The second entry arrived even though the request failed, and it repeats the time cached
        // from the first refresh.
        assertEquals(2, seen.size());
        assertEquals("2099-01-01 00:00:00", seen.get(1).getMem_time());
        assertTrue(LoginManager.isVip());

        // The restarted server's address is stored again, because start() may return a different
        // one.
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, server.start());
        server.grantMembership(LoginManager.getToken(), "2000-01-01 00:00:00", 1);
        model.refreshVipInfo();
        settle();
        assertEquals("0000-00-00 00:00:00", seen.get(2).getMem_time());
        assertFalse(LoginManager.isVip());
    }

    /**
     * Measuring and laying out the list at 720 by 20000 pixels makes it create a child view for
     * every row. The tall height keeps all rows on screen, so getChildCount covers the whole chat.
     */
    private static List<String> bubbles(FeedBackActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.add(texts(list.getChildAt(i)));
        }
        return all;
    }

    /**
     * Calls the private method loadNextPage by reflection, so renaming that method breaks the
     * tests that pull.
     */
    private static void pull(FeedBackActivity chat) throws Exception {
        java.lang.reflect.Method older = FeedBackActivity.class.getDeclaredMethod("loadNextPage");
        older.setAccessible(true);
        older.invoke(chat);
    }

    @Test
    public void feedbackChatMergesPagesByIdInOrderWithoutDuplicates() throws Exception {
        // Twelve replies are waiting. The first load shows only the newest ten, m3 to m12, oldest
        // first.
        for (int i = 1; i <= 12; i++) {
            server.reply("m" + i, null);
        }
        FeedBackActivity chat = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        settle();
        assertEquals(List.of("m3|", "m4|", "m5|", "m6|", "m7|", "m8|", "m9|", "m10|", "m11|", "m12|"), bubbles(chat));

        // A pull on the list runs the refresh listener, loadNextPage (older messages), here while
        // a poll's answer is on its way.
        FeedBackViewModel poll = new androidx.lifecycle.ViewModelProvider(chat).get(FeedBackViewModel.class);
        poll.loadFeedBacks(1);
        // Waits up to 100 times 20 ms for the main looper to hold queued work, meaning the poll's
        // answer is arriving. The pull then overlaps it.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        pull(chat);
        settle();
        // After a new reply and two more polls, every message from m1 to m13 must appear exactly
        // once and in order.
        server.reply("m13", null);
        poll.loadFeedBacks(1);
        settle();
        poll.loadFeedBacks(1);
        settle();
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 13; i++) {
            expected.add("m" + i + "|");
        }
        assertEquals(expected, bubbles(chat));
    }

    @Test
    public void sendingFeedbackShowsTheBubbleAndTheWelcomeOnceAndSupportAnswersOpenImagesAndLinks() throws Exception {
        FeedBackActivity chat = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        settle();
        ((EditText) chat.findViewById(R.id.editText)).setText("充电太慢");
        chat.findViewById(R.id.btn_send).performClick();
        settle();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = bubbles(chat);
        assertEquals(2, shown.size());
        assertEquals("充电太慢|", shown.get(0));
        assertTrue(shown.get(1).startsWith("您好"));
        ((EditText) chat.findViewById(R.id.editText)).setText("还有问题");
        chat.findViewById(R.id.btn_send).performClick();
        settle();
        assertEquals(3, bubbles(chat).size());
        // the polls found no history before, so a pull asks for page 2, and nothing older comes
        pull(chat);
        settle();
        assertEquals(3, bubbles(chat).size());

        // A reply with empty text and an image address is shown as the third bubble, with empty
        // text. Tapping its image opens a dialog.
        server.reply("", server.baseUrl() + "files/anim/style1.png");
        FeedBackActivity later = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        settle();
        RecyclerView list = later.findViewById(R.id.recyclerView);
        assertEquals(List.of("充电太慢|", "还有问题|", ""), bubbles(later));
        list.getChildAt(2).findViewById(R.id.iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) later.findViewById(R.id.editText)).setText("见#http://battery-app.example/app/help.html#");
        later.findViewById(R.id.btn_send).performClick();
        settle();
        // Laying the list out again creates the new fourth row before it is read.
        bubbles(later);
        TextView link = list.getChildAt(3).findViewById(R.id.tv);
        assertTrue(link.getText().toString().contains("点击跳转"));
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Intent web = shadowOf(later).getNextStartedActivity();
        assertEquals("http://battery-app.example/app/help.html", web.getStringExtra("key_url"));
    }

    @Test
    public void webPageLoadsShowsTheErrorViewOnFailureAndShares() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // openUrl only starts the activity from the caller. That intent is then used to build the
        // page, which loads the given address.
        WebViewActivity.openUrl(caller, "http://battery-app.example/app/help.html");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://battery-app.example/app/help.html", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // a link to another app opens that app, and the page stays
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/business"));
        assertEquals("weixin://dl/business", shadowOf(page).getNextStartedActivity().getDataString());
        // Calls come in the order of a failing load: start, error, finish. After the finish, the
        // error container is visible and the WebView is gone.
        client.onPageStarted(web, "http://battery-app.example/app/help.html", null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://battery-app.example/app/help.html");
        client.onPageFinished(web, "http://battery-app.example/app/help.html");
        assertEquals(View.VISIBLE, page.findViewById(R.id.errorContainer).getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // The share button starts a chooser. Its EXTRA_INTENT carries text ending with the page
        // address.
        page.findViewById(R.id.right_clickView).performClick();
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("的一条分享链接:http://battery-app.example/app/help.html"));
    }
}
