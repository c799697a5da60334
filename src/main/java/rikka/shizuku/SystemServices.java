/*
 * Calls Android system services through Shizuku to enable or disable apps, force-stop them, read
 * or set app inactivity, and list running processes. Each holder builds an AIDL proxy whose binder
 * is the named service's binder wrapped in ShizukuBinderWrapper, so transactions go through the
 * Shizuku service instead of the app's own process. The static methods fetch a proxy from its
 * holder and make one remote call. setAppDisabled and forceStopApp declare RemoteException; the
 * other methods pass every failure to rethrow, which throws it unchecked.
 */
package rikka.shizuku;

import android.app.ActivityManager;
import android.app.IActivityManager;
import android.app.INotificationManager;
import android.app.usage.IUsageStatsManager;
import android.content.pm.IPackageManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IUserManager;
import android.os.RemoteException;
import android.permission.IPermissionManager;
import android.system.Os;

import androidx.annotation.RequiresApi;

import java.util.List;

public class SystemServices {

    /**
     * Proxy for the "package" service, which setAppDisabled and isAppDisabled both use.
     */
    private static final Singleton<IPackageManager> packageManagerHolder = new Singleton<IPackageManager>() {

        @Override
        protected IPackageManager create() {
            return IPackageManager.Stub.asInterface(new ShizukuBinderWrapper(SystemServiceHelper.getSystemService("package")));
        }
    };

    private static final Singleton<IPermissionManager> permissionManagerHolder = new Singleton<IPermissionManager>() {
        // Marked for API 30 (R) and later, the levels on which the "permissionmgr" service is
        // expected.
        @RequiresApi(api = Build.VERSION_CODES.R)
        @Override
        protected IPermissionManager create() {
            return IPermissionManager.Stub.asInterface(new ShizukuBinderWrapper(SystemServiceHelper.getSystemService("permissionmgr")));
        }
    };

    private static final Singleton<INotificationManager> notificationManagerHolder = new Singleton<INotificationManager>() {

        @Override
        protected INotificationManager create() {
            return INotificationManager.Stub.asInterface(new ShizukuBinderWrapper(SystemServiceHelper.getSystemService("notification")));
        }
    };

    private static final Singleton<IUserManager> userManagerHolder = new Singleton<IUserManager>() {

        @Override
        protected IUserManager create() {
            return IUserManager.Stub.asInterface(new ShizukuBinderWrapper(SystemServiceHelper.getSystemService("user")));
        }
    };

    private static final Singleton<IUsageStatsManager> usageStatsManagerHolder = new Singleton<IUsageStatsManager>() {

        @Override
        protected IUsageStatsManager create() {
            return IUsageStatsManager.Stub.asInterface(new ShizukuBinderWrapper(SystemServiceHelper.getSystemService("usagestats")));
        }
    };

    private static final Singleton<IActivityManager> activityManagerHolder = new Singleton<IActivityManager>() {
        @Override
        protected IActivityManager create() {
            return IActivityManager.Stub.asInterface(new ShizukuBinderWrapper(SystemServiceHelper.getSystemService("activity")));
        }
    };

    /**
     * Disabling sets DISABLED_USER, the same state isAppDisabled tests for; enabling sets ENABLED
     * rather than DEFAULT. The flags argument is 0.
     */
    public static void setAppDisabled(String packageName, boolean disable) throws RemoteException {
        packageManagerHolder.get().setApplicationEnabledSetting(
                packageName,
                disable ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER : PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                0,
                // user id of the calling uid
                (Os.getuid()) / 100000,
                "com.ixledex.battery");
    }

    /**
     * On R and later, the three-argument form passes "com.android.shell" as the calling package.
     * Any failure, including reflection errors, goes to rethrow; an exception raised inside the
     * invoked method arrives still wrapped in InvocationTargetException.
     */
    public static boolean isAppInactive2(String packageName, int userId) {
        try {
            // The pre-R two-argument form is looked up by name: the API 35 classes this is built
            // against have only the three-argument one.
            return Build.VERSION.SDK_INT>=Build.VERSION_CODES.R
                    ? usageStatsManagerHolder.get().isAppInactive(packageName, userId,"com.android.shell")
                    : (boolean) IUsageStatsManager.class.getMethod("isAppInactive", String.class, int.class).invoke(usageStatsManagerHolder.get(), packageName, userId);
        } catch (Throwable e) {
            // rethrow always throws, so the throw keyword here only lets the method end without a
            // return value.
            throw rethrow(e);
        }
    }

    /**
     * Unlike forceStopApp, this method does not declare RemoteException; a remote failure arrives
     * unchecked through rethrow.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses2() {
        try {
            return activityManagerHolder.get().getRunningAppProcesses();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void forceStopApp(String packageName) throws RemoteException {
        // The second argument is the user id, so this stops the package for user 0 only, not for
        // the caller's user as computed in setAppDisabled.
        activityManagerHolder.get().forceStopPackage(packageName, 0);
    }

    public static boolean isAppDisabled(String packageName) {
        try {
            // True only for DISABLED_USER; DEFAULT, ENABLED, DISABLED and DISABLED_UNTIL_USED all
            // return false.
            return packageManagerHolder.get().getApplicationEnabledSetting(
                    packageName,
                    Os.getuid() / 100000
            ) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void setAppInactive2(String packageName, boolean inactive, int userId) {
        try {
            // Unlike isAppInactive2, this call has no version branch and passes no calling-package
            // argument.
            usageStatsManagerHolder.get().setAppInactive(packageName, inactive, userId);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Call sites infer T as RuntimeException, and the cast is unchecked, so a checked
        // exception passes through as it is; the declared RuntimeException return value is never
        // produced.
        throw (T) thrown;
    }
}
