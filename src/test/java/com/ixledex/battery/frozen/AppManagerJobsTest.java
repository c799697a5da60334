/*
 * Robolectric tests drive the app manager's screens as a member would. setUp points the app's base
 * URL at a local server and stores a login and VipInfo whose membership ends in 2099. It installs
 * two launcher apps, reports only one of them as a running process, and collects posted
 * MessageEvent types. Each test builds screens from the intents the previous screen recorded,
 * clicks rows found by their text, and advances the main looper. It then checks the package
 * manager, usage stats, the repository or the collected event types. tearDown must unregister
 * every bus subscriber and stop the service, so the next test starts without them.
 */
package com.ixledex.battery.frozen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.frozen.policy.AppManagerActivity;
import com.ixledex.battery.frozen.policy.AppPopWindow;
import com.ixledex.battery.frozen.policy.PolicyActivity;
import com.ixledex.battery.frozen.policy.PolicyAppListFragment;
import com.ixledex.battery.frozen.policy.UserAppListFragment;
import com.ixledex.battery.frozen.service.PolicyService;
import com.ixledex.battery.frozen.starter.StarterActivity;
import com.ixledex.battery.mvvm.find.FindFragment;
import com.ixledex.battery.mvvm.main.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rikka.shizuku.ServerConfig;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.co1;
import rikka.shizuku.server.ShizukuService;
import rikka.shizuku.BatteryDataRepository;

/** The app manager's jobs as a member meets them, against Robolectric's package and activity managers. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppManagerJobsTest {
    /**
     * Package names of the two installed apps; only RUNNING gets a process entry, so the user list
     * places it and IDLE under different section headers.
     */
    private static final String RUNNING = "com.example.running";
    private static final String IDLE = "com.example.idle";

    /**
     * Event types received during one test, in arrival order and with duplicates; tests look for
     * 24, 25 and 26.
     */
    private final List<Integer> events = new ArrayList<>();
    private Application app;

    public static class Events {
        final List<Integer> types;

        Events(List<Integer> types) {
            this.types = types;
        }

        @Subscribe
        public void on(MessageEvent event) {
            // Type 27 is dropped; every other type is appended, so assertions only see the
            // remaining types.
            if (event.getType() != 27) types.add(event.getType());
        }
    }

    private Events subscriber;
    /**
     * Set only by the first test, which creates the service by hand; tearDown destroys it when it
     * is not null.
     */
    private org.robolectric.android.controller.ServiceController<PolicyService> policyService;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Whatever start() of a fresh LocalServer returns becomes the base URL, so the screens'
        // network calls reach that server.
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, new LocalServer().start());
        // The stored login and the VipInfo saved below both carry a membership end in 2099, so the
        // screens treat the user as a member.
        PrefsHelper.getInstance().putString("login_key", "{\"token\":\"t\",\"user\":{\"user_nickname\":\"member\",\"mem_time\":\"2099-01-01 00:00:00\"}}");
        VipInfo info = new VipInfo();
        info.setMem_time("2099-01-01 00:00:00");
        info.save();
        install(RUNNING, "Running");
        install(IDLE, "Idle");
        // Pid 4321 with cached importance; IDLE has no process, which is what splits the two apps
        // into running and not running.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(RUNNING, 4321, new String[]{RUNNING});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(process);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        // Registering the same object twice makes EventBus throw, which is why tearDown
        // unregisters it.
        subscriber = new Events(events);
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
        // this test's screens stay alive (nothing destroys them): the next test's events are not theirs
        for (Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            if (EventBus.getDefault().isRegistered(activity)) EventBus.getDefault().unregister(activity);
        }
        // The service controller exists only if the first test ran.
        if (policyService != null) policyService.destroy();
        // get() is guarded because tests that never started the service would return nothing to
        // exit.
        ShizukuService service = ShizukuService.get();
        if (service != null) service.exit();
        co1.b().m();
    }

    @Test
    public void theFindTabOpensTheAppManagerWhichListsAppsByRunningState() throws Exception {
        // Started with uid 0, which the last assertion expects to show up as the "root" service
        // mode.
        ShizukuService.start(app, 0); // the privileged service is already running (root)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing the main looper one second runs the posts the activity queued during setup.
        idle(1);
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2); // 发现
        idle(1);
        FindFragment find = fragment(main, FindFragment.class);
        RecyclerView items = find.getView().findViewById(R.id.recyclerList);
        // Clicks the whole row (childId 0) titled 智能省电.
        clickRow(items, R.id.setting_title, "智能省电", 0);
        // Robolectric records started activities instead of launching them, so the test builds the
        // manager from the recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppManagerActivity.class.getName(), next.getComponent().getClassName());

        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class, next).setup().get();
        idle(1);
        RecyclerView users = listOf(manager, UserAppListFragment.class);
        // Android runs the policy service the screen starts; it reads the running processes.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PolicyService.class.getName(), started.getComponent().getClassName());
        // Only create() is called; per the comment above, creating the service is enough for it to
        // read the running processes.
        policyService = Robolectric.buildService(PolicyService.class, started).create();
        // Expected order: running header, Running, not-running header, Idle; it only holds once
        // the service has read the process list set in setUp.
        waitFor(() -> rows(users).contains("正在运行|Running|未运行|Idle"));
        assertEquals("root", PrefsHelper.getInstance().getString("adb_service_mode", ""));
    }

    @Test
    public void theRowPopupFreezesAnAppAndUnfreezesIt() throws Exception {
        AppManagerActivity manager = openManager();
        RecyclerView users = listOf(manager, UserAppListFragment.class);
        AppPopWindow popup = field(fragmentOf(manager, UserAppListFragment.class), "popWindow");

        // Clicking the Idle row's unfreeze_btn child opens the fragment's popup, whose menu rows
        // are then clicked by title.
        clickRow(users, R.id.name_sb, "Idle", R.id.unfreeze_btn);
        clickRow(popup.findViewById(R.id.recyclerView), R.id.menu_title, "冻结App", 0);
        PackageManager pm = app.getPackageManager();
        // Freezing shows in the package manager as the user-disabled state.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, pm.getApplicationEnabledSetting(IDLE));
        // A frozen app moves under a 冻结 header at the end of the list.
        assertTrue(rows(users).endsWith("冻结|Idle"));

        clickRow(users, R.id.name_sb, "Idle", R.id.unfreeze_btn);
        clickRow(popup.findViewById(R.id.recyclerView), R.id.menu_title, "解除冻结App", 0);
        // Unfreezing sets the package back to enabled, and the 冻结 header disappears.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getApplicationEnabledSetting(IDLE));
        assertFalse(rows(users).contains("冻结"));
    }

    @Test
    public void batchStandbyPutsTheCheckedAppsInStandby() throws Exception {
        AppManagerActivity manager = openManager();
        Toolbar toolbar = manager.findViewById(R.id.toolbar);
        // Menu actions are run through the toolbar menu by id: enter select mode, check all, then
        // put the checked apps in standby.
        toolbar.getMenu().performIdentifierAction(R.id.action_select_mode, 0);
        idle(1);
        toolbar.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        toolbar.getMenu().performIdentifierAction(R.id.action_select_standby, 0);
        idle(1);
        UsageStatsManager usm = app.getSystemService(UsageStatsManager.class);
        // Both apps, running or not, end in the RARE standby bucket.
        assertEquals(UsageStatsManager.STANDBY_BUCKET_RARE, usm.getAppStandbyBucket(RUNNING));
        assertEquals(UsageStatsManager.STANDBY_BUCKET_RARE, usm.getAppStandbyBucket(IDLE));
        // The select-mode item is still in the menu after the batch action.
        assertTrue(toolbar.getMenu().findItem(R.id.action_select_mode) != null);
    }

    @Test
    public void aCustomPolicyIsSavedForAnAppInTheListAndDeleted() throws Exception {
        AppManagerActivity manager = openManager();
        AppPopWindow popup = field(fragmentOf(manager, UserAppListFragment.class), "popWindow");
        clickRow(listOf(manager, UserAppListFragment.class), R.id.name_sb, "Idle", R.id.unfreeze_btn);
        // Adds Idle to the smart-saving list, which is page 2 of the manager's pager.
        clickRow(popup.findViewById(R.id.recyclerView), R.id.menu_title, "加入智能省电列表", 0);
        ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.viewPager)).setCurrentItem(2); // 智能省电清单
        RecyclerView list = listOf(manager, PolicyAppListFragment.class);
        assertTrue(rows(list).contains("Idle"));

        // This fragment keeps its popup in a field named appPopWindow, not popWindow.
        AppPopWindow listPopup = field(fragmentOf(manager, PolicyAppListFragment.class), "appPopWindow");
        clickRow(list, R.id.name_sb, "Idle", R.id.unfreeze_btn);
        clickRow(listPopup.findViewById(R.id.recyclerView), R.id.menu_title, "自定义省电策略", 0);
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, next).setup().get();
        idle(1);
        // Opens the mode choice, picks list item 1 in the dialog, then saves with the add button.
        policy.findViewById(R.id.second_layout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        policy.findViewById(R.id.secondSuperText).performClick(); // 添加
        idle(1);
        assertTrue(new BatteryDataRepository().hasCustomPolicy(IDLE));
        // The stored policy mode for IDLE is 1, matching item 1 picked in the dialog.
        assertEquals(1, new BatteryDataRepository().getAllApps().stream().filter(b -> IDLE.equals(b.getPackageName())).findFirst().get().getPolicyMode());
        // Saving posts event type 26; deleting later posts 25.
        assertTrue(events.contains(26));

        clickRow(list, R.id.name_sb, "Idle", R.id.unfreeze_btn);
        clickRow(listPopup.findViewById(R.id.recyclerView), R.id.menu_title, "自定义省电策略", 0);
        // A second PolicyActivity is built from the next recorded intent, this time for the
        // existing policy.
        PolicyActivity edit = Robolectric.buildActivity(PolicyActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        idle(1);
        edit.findViewById(R.id.firstSuperText).performClick(); // 删除
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertFalse(new BatteryDataRepository().hasCustomPolicy(IDLE));
        assertTrue(events.contains(25));
    }

    @Test
    public void theStarterStartsTheServiceThroughAdbAndExplainsARefusedPort() throws Exception {
        // A listening socket on a free port, passed as the adb port; with it the start succeeds,
        // event 24 arrives and the service reports uid 2000.
        try (ServerSocket adbd = new ServerSocket(0)) {
            StarterActivity starter = Robolectric.buildActivity(StarterActivity.class, starterIntent(adbd.getLocalPort())).setup().get();
            waitFor(() -> events.contains(24));
            assertEquals(2000, ShizukuService.get().getUid());
            assertTrue(((TextView) starter.findViewById(R.id.title_text)).getText().toString().contains("服务启动成功"));
        }
        // The port is taken and then released when the socket closes, so nothing listens there and
        // the connection is refused.
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        Robolectric.buildActivity(StarterActivity.class, starterIntent(closed)).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The refusal is explained with the tls_connect_failed string.
        assertEquals(app.getString(R.string.tls_connect_failed), message.getText().toString());
    }

    @Test
    public void aRootStartSucceedsClosesTheStarterAndNoFailureFollows() throws Exception {
        // this host has su on PATH, so the app manager opens the root starter
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        idle(1);
        Intent next = shadowOf(manager).getNextStartedActivity();
        // The intent the manager records asks for a root start.
        assertTrue(next.getBooleanExtra("com.ixledex.battery.extra.IS_ROOT", false));
        StarterActivity starter = Robolectric.buildActivity(StarterActivity.class, next).setup().get();
        waitFor(() -> events.contains(24));
        assertTrue(((TextView) starter.findViewById(R.id.title_text)).getText().toString().endsWith("服务启动成功!!"));
        // After a successful start, the starter is already finishing.
        assertTrue(starter.isFinishing());
        // Six more seconds on the looper give any delayed failure dialog time to appear; none has.
        idle(6);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Intent for a non-root start against the loopback host on the given port.
     */
    private Intent starterIntent(int port) {
        return new Intent(app, StarterActivity.class)
                .putExtra("com.ixledex.battery.extra.IS_ROOT", false)
                .putExtra("com.ixledex.battery.extra.HOST", "127.0.0.1")
                .putExtra("com.ixledex.battery.extra.PORT", port);
    }

    /**
     * Starts the service with uid 0, opens the manager and waits until the Idle row is shown,
     * which means the app list has loaded.
     */
    private AppManagerActivity openManager() throws Exception {
        ShizukuService.start(app, 0);
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        idle(1);
        RecyclerView users = listOf(manager, UserAppListFragment.class);
        waitFor(() -> rows(users).contains("Idle"));
        return manager;
    }

    /**
     * Installs an enabled package labelled as given, with a launcher activity pkg + ".Main", so it
     * is listed as a launchable app.
     */
    private void install(String pkg, String label) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * Returns the first added fragment of the type, or fails the test if none is added.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /**
     * Same lookup with a plain Fragment return type, for passing to field().
     */
    private static Fragment fragmentOf(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type);
    }

    /**
     * Waits up to the waitFor deadline for the fragment to be added, then returns its
     * recyclerView.
     */
    private static RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return fragment(activity, type).getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /**
     * Fixed 720 px width and at most 2000 px height; the list only creates child views for rows
     * that fit, so rows further down are invisible to rows and clickRow.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
    }

    /** The rows' texts (section headers and app names) top to bottom, joined by |. */
    private static String rows(RecyclerView list) {
        layout(list);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name_sb);
            TextView section = list.getChildAt(i).findViewById(R.id.name_section);
            TextView text = name != null ? name : section;
            // The separator only goes between entries, giving e.g. "正在运行|Running|未运行|Idle"; a row
            // with neither view is skipped.
            if (text != null) all.append(all.length() == 0 ? "" : "|").append(text.getText());
        }
        return all.toString();
    }

    /** Clicks the row whose text view textId shows text (or, with childId, that row's child). */
    private static void clickRow(RecyclerView list, int textId, String text, int childId) {
        // Lays out first so children exist; the first matching row wins, and one looper second
        // runs what the click posted.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(textId);
            if (label != null && text.contentEquals(label.getText())) {
                (childId == 0 ? row : row.findViewById(childId)).performClick();
                idle(1);
                return;
            }
        }
        // The failure message lists the rows that were visible.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Polls for at most 10 s of real time; each round advances the looper one second and sleeps 20
     * ms so background threads can progress. A condition that never holds throws "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            idle(1);
            Thread.sleep(20);
        }
    }
}
