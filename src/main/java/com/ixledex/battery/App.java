/*
 * Sets up process-wide state at start-up and serves themed colours through the nh2.a callbacks a
 * and b. onCreate first publishes the static instance and appContext, then initialises libraries
 * and native tooling. It starts analytics only when the isShowProtocol preference is false. The
 * colour callbacks map ThemeHelper's theme id to a colour-resource name and substitute it for a
 * few known defaults, except under night resources. Exit listeners are notified by exitApp before
 * the process ends.
 */
package com.ixledex.battery;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.huawei.hms.analytics.HiAnalytics;
import com.topjohnwu.superuser.Shell;

import java.util.concurrent.CopyOnWriteArrayList;

import jonathanfinerty.once.Once;

import org.litepal.LitePal;
import org.lsposed.hiddenapibypass.HiddenApiBypass;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.f4;
import rikka.shizuku.in;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.nh2;
import rikka.shizuku.ph;
import rikka.shizuku.qu;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.AccessNetworkConfig;
import rikka.shizuku.y60;
import rikka.shizuku.ExitListener;

public class App extends Application implements nh2.a {
    static App instance;
    public static Context appContext;
    /**
     * Copy-on-write, so exitApp iterates a snapshot while listeners may add or remove themselves.
     * Duplicates are allowed, and each copy is notified.
     */
    private CopyOnWriteArrayList<ExitListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Maps the value of ThemeHelper.getThemeId to a colour-resource name; any value outside 1 to 8 gives null,
     * meaning no theme override.
     */
    private String getThemeName(Context context) {
        if (ThemeHelper.getThemeId(context) == 3)
            return "blue";

        if (ThemeHelper.getThemeId(context) == 2)
            return "purple";

        if (ThemeHelper.getThemeId(context) == 4)
            return "green";

        if (ThemeHelper.getThemeId(context) == 5)
            return "night";

        if (ThemeHelper.getThemeId(context) == 6)
            return "yellow";

        if (ThemeHelper.getThemeId(context) == 7)
            return "orange";

        if (ThemeHelper.getThemeId(context) == 8)
            return "red";
        if (ThemeHelper.getThemeId(context) == 1)
            return "pink";

        return null;
    }

    /**
     * Takes a colour value, not a resource id. The three listed values resolve to the colour
     * resource named by theme, and any other value yields -1, which a() reads as "keep the
     * default".
     */
    @ColorRes
    private int resolveColorId(Context context, @ColorInt int defaultId, String theme) {
        switch (defaultId) {
            case -1712306068:
                return context.getResources().getIdentifier(theme, "color", getPackageName());
            case -4696463:
                return context.getResources().getIdentifier(theme, "color", getPackageName());
            case -298343:
                return context.getResources().getIdentifier(theme, "color", getPackageName());
        }

        return -1;
    }

    /**
     * Takes a resource id. The three listed ids are swapped for the theme's colour resource, and
     * any other id comes back unchanged, so b() needs no sentinel.
     */
    @ColorRes
    private int resolveDefaultColorId(Context context, int defaultId, String theme) {
        switch (defaultId) {
            case 2131101031:
            case R.color.theme_bg_main:
            case R.color.content_status_bar:
                return context.getResources().getIdentifier(theme, "color", getPackageName());
        }

        return defaultId;
    }

    private void initAnalytics() {
        AccessNetworkConfig.getInstance().setEnableAccessNetwork(true);
        HiAnalytics.getInstance(appContext).setChannel(in.f());
    }

    /**
     * Native setup: the HiddenApiBypass call runs only on API 28 or later, and the "adb" library loads only
     * when ph.a.a() holds.
     */
    private void initNativeTools() {
        Shell.setDefaultBuilder(Shell.Builder.create().setFlags(8));

        if (Build.VERSION.SDK_INT >= 28) {
            HiddenApiBypass.addHiddenApiExemptions("");
        }

        if (ph.a.a()) {
            System.loadLibrary("adb");
        }
    }

    public static void showToastAsync(String content) {
        // Posts the toast through ThreadUtils so it may be called from any thread; CollectionUtils.isNotEmpty gates
        // which content is shown.
        if (CollectionUtils.isNotEmpty(content)) {
            ThreadUtils.runOnUiThread(() -> showToast(content));
        }
    }

    /**
     * Example: theme id 3 gives "blue", so defaultId -298343 resolves to the resource named blue,
     * and that colour is returned. An unmatched theme id or an unlisted colour returns defaultId
     * unchanged.
     */
    @Override
    public int a(Context context, @ColorInt int defaultId) {
        if (ThemeHelper.usesNightResources(context))
            return defaultId;
        String theme = getThemeName(context);
        int id;
        if (theme != null) {
            id = resolveColorId(context, defaultId, theme);
        } else {
            id = -1;
        }
        return id != -1 ? getResources().getColor(id) : defaultId;
    }

    /**
     * Follows the same flow as a() but takes a resource id. Every path ends in getColor, so under
     * night resources, or with no theme, the default resource's colour is returned.
     */
    @Override
    public int b(Context context, @ColorRes int defaultId) {
        if (ThemeHelper.usesNightResources(context))
            return context.getResources().getColor(defaultId);

        int id;
        String theme = getThemeName(context);
        if (theme != null) {
            id = resolveDefaultColorId(context, defaultId, theme);
        } else {
            id = defaultId;
        }
        return context.getResources().getColor(id);
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files are loadable
     * before any initialisation needs them. Every class type descriptor starts with "L", so on API
     * 28 and later the exemption covers all classes.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

        if (Build.VERSION.SDK_INT >= 28) {
            HiddenApiBypass.addHiddenApiExemptions("L");
        }
    }

    /**
     * Listeners run in registration order on the calling thread, and System.exit then ends the
     * process.
     */
    public void exitApp() {
        for (ExitListener listener : listeners) {
            listener.onExit();
        }

        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These must be set first, because initAnalytics and the toast helpers read appContext.
        appContext = getApplicationContext();
        instance = this;
        Utils.init(this);
        qu.b(this);
        Once.initialise(this);
        LitePal.initialize(this);
        nh2.q(this);
        y60.g(appContext);
        BatteryHelper.getInstance();
        initNativeTools();

        // The preference defaults to true, so f4.b and analytics are skipped until it is stored as
        // false.
        if (!PrefsHelper.getInstance().getBoolean("isShowProtocol", true)) {
            f4.b();
            initAnalytics();
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static void showToast(String content) {
        Toast.makeText(appContext, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 添加退出监听器
     *
     * @param listener 监听器
     */
    public void addListener(ExitListener listener) {
        listeners.add(listener);
    }

    /**
     * 移除退出监听器
     */
    public void removeListener(ExitListener listener) {
        listeners.remove(listener);
    }
}
