/*
 * Checks the app-policy rules under Robolectric. PolicyService is created against a faked
 * ActivityManager process list, and the test expects it to stop or put into standby background
 * apps whose time is up, and to count down the rest. One test checks that PolicyViewModel loads
 * again after a failed load. Another checks that the app popup sends a non-member to
 * MemberPayActivity. State is shared between tests through PrefsHelper, the co1.b() instance the
 * beans are added to, and the started ShizukuService, which the @After method tears down. waitFor
 * drives the main looper until a condition holds.
 */
package com.ixledex.battery.frozen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.AppBean;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.frozen.helper.PolicyHelperActivity;
import com.ixledex.battery.frozen.policy.AppPopWindow;
import com.ixledex.battery.frozen.policy.PolicyViewModel;
import com.ixledex.battery.frozen.service.PolicyService;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import rikka.shizuku.ServerConfig;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.co1;
import rikka.shizuku.g9;
import rikka.shizuku.server.ShizukuService;

@RunWith(RobolectricTestRunner.class)
public class AppManagerRulesTest {
    private static final String PKG = "com.example.background";

    /**
     * Runs after every test. ShizukuService.get() is checked for null because not every test
     * starts the service; the view-model refresh test never does.
     */
    @After
    public void stopService() {
        ShizukuService service = ShizukuService.get();
        if (service != null) {
            service.exit();
        }
        co1.b().m();
    }

    @Test
    public void memberWithSavingOnGetsABackgroundAppStoppedAndInStandbyOnceItsTimeIsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        makeMember();
        PrefsHelper.getInstance().putBoolean("policy_setting", true);
        // The pid only fills the record. IMPORTANCE_CACHED is Android's background importance, so
        // ActivityManager reports the package as running but not in the foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(PKG, 4321, new String[]{PKG});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        ShizukuService.start(app, 0);
        ShadowLooper.idleMainLooper();

        AppBean bean = new AppBean();
        bean.setPackageName(PKG);
        bean.setDataType(AppBean.DATA_POLICY);
        bean.setAppRunning(true);
        // In the background for longer than the default 30 minutes.
        bean.setBackTime(System.currentTimeMillis() - 31 * 60_000L);
        // The bean joins the shared list before PolicyService is created, so the service's first
        // pass can already see it.
        co1.b().d().add(bean);

        // Only create() is called. The controller is destroyed in finally, so the service is torn
        // down even when an assertion throws.
        ServiceController<PolicyService> controller = Robolectric.buildService(PolicyService.class).create();
        try {
            waitFor(bean::isStandby);
            assertFalse(bean.isAppRunning());
            assertTrue(g9.c(PKG));
            // co1.b().l() is called before c() is checked, and the second test does the same.
            co1.b().l();
            assertFalse(co1.b().c().containsKey(PKG));
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void customPoliciesStopOnlyOrStandbyOnlyWhenTheirTimeIsUpAndCountDownBefore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        makeMember();
        PrefsHelper.getInstance().putBoolean("policy_setting", true);
        String stopOnly = "com.example.stoponly", standbyOnly = "com.example.standbyonly", waiting = "com.example.waiting";
        java.util.List<ActivityManager.RunningAppProcessInfo> processes = new java.util.ArrayList<>();
        for (String pkg : new String[]{stopOnly, standbyOnly, waiting}) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 4321, new String[]{pkg});
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            processes.add(process);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        ShizukuService.start(app, 0);
        // The limit is forcesTime, 60,000 ms, and the app went to the background 120,000 ms ago,
        // so the limit has passed by one minute. The standby bean uses the same numbers with mode
        // 2.
        AppBean stop = custom(stopOnly, 1, 60_000L, 2 * 60_000L);
        AppBean standby = custom(standbyOnly, 2, 60_000L, 2 * 60_000L);
        // The limit is 600,000 ms and the app has been in the background for 60,000 ms, which
        // leaves 540,000 ms, or 9:00, before the service runs.
        AppBean wait = custom(waiting, 0, 10 * 60_000L, 60_000L);

        ServiceController<PolicyService> controller = Robolectric.buildService(PolicyService.class).create();
        try {
            // The three outcomes are awaited in one condition, so no assertion runs while only
            // some of the beans have been handled.
            waitFor(() -> !stop.isAppRunning() && standby.isStandby() && wait.getCountTimeStr() != null);
            co1.b().l();
            // The mode 1 bean is expected to be stopped and gone from c(), with g9.c false. The
            // mode 2 bean is expected to stay in c() with g9.c true.
            assertFalse(co1.b().c().containsKey(stopOnly));
            assertFalse(g9.c(stopOnly));
            assertTrue(co1.b().c().containsKey(standbyOnly));
            assertTrue(g9.c(standbyOnly));
            // Nine minutes are left for the third app: it is counted down, not touched.
            assertTrue(wait.getCountTimeStr(), wait.getCountTimeStr().matches("0[89]:\\d\\d结束"));
            assertTrue(co1.b().c().containsKey(waiting));
            assertFalse(g9.c(waiting));

            // With saving switched off an expired app is left alone.
            PrefsHelper.getInstance().putBoolean("policy_setting", false);
            // Adds a second bean for the waiting package. It is 10 minutes in the background
            // against a 1-minute limit, so it is nine minutes past its limit, yet with saving off
            // it must only get the saving-off text and no standby.
            AppBean off = custom(waiting, 2, 60_000L, 10 * 60_000L);
            waitFor(() -> "省电未开启".equals(off.getCountTimeStr()));
            assertFalse(off.isStandby());
            assertFalse(g9.c(waiting));
        } finally {
            controller.destroy();
        }
    }

    /**
     * Builds a running custom-policy bean whose background time lies inBackgroundFor ms in the
     * past. forcesTime is the limit in ms, and mode passes through as the policy mode. The bean is
     * added to the shared list and returned so the caller can poll it.
     */
    private static AppBean custom(String pkg, int mode, long forcesTime, long inBackgroundFor) {
        AppBean bean = new AppBean();
        bean.setPackageName(pkg);
        bean.setDataType(AppBean.DATA_CUSTOM_POLICY);
        bean.setPolicyMode(mode);
        bean.setForcesTime(forcesTime);
        bean.setAppRunning(true);
        bean.setBackTime(System.currentTimeMillis() - inBackgroundFor);
        co1.b().d().add(bean);
        return bean;
    }

    @Test
    public void aFailedLoadDoesNotKeepTheNextRefreshFromLoading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, "http://127.0.0.1:1/");
        PackageInfo broken = new PackageInfo();
        broken.packageName = "com.example.broken"; // no application info: reading it fails the load
        shadowOf(app.getPackageManager()).addPackageNoDefaults(broken);
        PolicyViewModel viewModel = new PolicyViewModel();

        viewModel.refresh();
        // A log entry under tag HJ is the only sign that the first refresh has ended. The broken
        // package is removed before refreshing again.
        waitFor(() -> !ShadowLog.getLogsForTag("HJ").isEmpty());
        shadowOf(app.getPackageManager()).removePackage(broken.packageName);

        viewModel.refresh();
        // There is no assertion here: waitFor throws an AssertionError after 10 s if the second
        // refresh never sets the all-apps value.
        waitFor(() -> viewModel.getAllAppsLiveData().getValue() != null);
    }

    @Test
    public void aNonMemberIsSentToMembershipFromTheAppPopup() {
        PrefsHelper.getInstance().putString("login_key", "{\"token\":\"t\"}"); // signed in, not a member
        ShizukuService.start(RuntimeEnvironment.getApplication(), 0);
        PolicyHelperActivity activity = Robolectric.buildActivity(PolicyHelperActivity.class).setup().get();
        AppPopWindow popup = new AppPopWindow(activity);
        popup.setViewModel(new PolicyViewModel());
        AppBean bean = new AppBean();
        bean.setPackageName(PKG);
        bean.setAppName("Background");
        bean.setAppRunning(true);
        popup.setAppData(bean, PolicyViewModel.TYPE_USER);
        popup.showPopupWindow(activity.getWindow().getDecorView());
        // Idling lets the popup's RecyclerView lay out its rows; otherwise getChildAt(0) would
        // find no child.
        ShadowLooper.idleMainLooper();

        RecyclerView menu = popup.findViewById(R.id.recyclerView);
        View first = menu.getChildAt(0);
        assertNotNull(first);
        first.performClick(); // "强力禁止", members only
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MemberPayActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(g9.c(PKG));
    }

    /**
     * Saves a token-bearing login and a VipInfo whose membership time lies far in the future.
     */
    private static void makeMember() {
        PrefsHelper.getInstance().putString("login_key", "{\"token\":\"t\"}");
        VipInfo info = new VipInfo();
        info.setMem_time("2099-01-01 00:00:00");
        info.save();
    }

    /**
     * Polls for at most 10 s of wall-clock time. Each round moves the main looper's clock forward
     * by one second and then sleeps 20 ms, which lets background threads progress. That allows
     * roughly 500 rounds, so well over a simulated minute can pass before the AssertionError is
     * thrown.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the policy loop ticks each second
            Thread.sleep(20);
        }
    }
}
