package rikka.shizuku;

import android.app.ActivityManager;

import com.ixledex.battery.bean.AppBean;
import com.ixledex.battery.bean.AppDataResources;
import com.ixledex.battery.bean.PolicyWhiteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app manager's cache, shared by its screens and the policy service: the installed apps (all,
 * user, system), the power-saving list, the running processes by package (from the privileged
 * service) and the server's white list (packages not to freeze, packages to hide). The lists the
 * adapters hold are the mData of the resources the live data deliver.
 */
public class co1 {
    private static final co1 INSTANCE = new co1();

    private final List<AppBean> allApps = new ArrayList<>();
    private final AppDataResources policyResources = new AppDataResources();
    private final AppDataResources systemResources = new AppDataResources();
    private final AppDataResources userResources = new AppDataResources();
    /**
     * l() swaps in a new map rather than changing this one, so a volatile read sees a complete
     * map.
     */
    private volatile HashMap<String, List<ActivityManager.RunningAppProcessInfo>> processes = new HashMap<>();
    private volatile PolicyWhiteBean white = new PolicyWhiteBean();

    public static co1 b() {
        return INSTANCE;
    }

    /** Every listed app. */
    public List<AppBean> a() {
        // The live list, not a copy; m() empties it for every holder.
        return allApps;
    }

    /** The running processes by package, as last read by {@link #l()}. */
    public HashMap<String, List<ActivityManager.RunningAppProcessInfo>> c() {
        return processes;
    }

    /** The power-saving list. */
    public List<AppBean> d() {
        return policyResources.mData;
    }

    public AppDataResources e() {
        return policyResources;
    }

    public List<AppBean> f() {
        return systemResources.mData;
    }

    public AppDataResources g() {
        return systemResources;
    }

    public List<AppBean> h() {
        return userResources.mData;
    }

    public AppDataResources i() {
        return userResources;
    }

    /** The server says this package must not be frozen. */
    public boolean j(String packageName) {
        List<String> frozen = white.getFrozen();
        // When the server sent no list, no package is protected.
        return frozen != null && frozen.contains(packageName);
    }

    /** The server says this package is not to be listed. */
    public boolean k(String packageName) {
        List<String> hide = white.getHide();
        return hide != null && hide.contains(packageName);
    }

    /** Reads the running processes through the privileged service; empty when it cannot. */
    public void l() {
        // Built aside and swapped in at the end, so c() never returns a half-filled map.
        HashMap<String, List<ActivityManager.RunningAppProcessInfo>> map = new HashMap<>();
        try {
            List<ActivityManager.RunningAppProcessInfo> list = SystemServices.getRunningAppProcesses2();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.pkgList == null) continue;
                    // A process that hosts several packages is listed under each of them.
                    for (String pkg : info.pkgList) {
                        List<ActivityManager.RunningAppProcessInfo> forPackage = map.get(pkg);
                        if (forPackage == null) {
                            forPackage = new ArrayList<>();
                            map.put(pkg, forPackage);
                        }
                        forPackage.add(info);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including a missing service, leaves an empty map rather than a partial
            // one.
            map.clear();
        }
        processes = map;
    }

    /** Empties the app lists before a reload. */
    public void m() {
        allApps.clear();
        policyResources.reset();
        systemResources.reset();
        userResources.reset();
    }

    /** Keeps the server's white list. */
    public void n(PolicyWhiteBean white) {
        // Replaces the old list. A bean with no frozen or hide list protects and hides nothing.
        this.white = white;
    }
}
