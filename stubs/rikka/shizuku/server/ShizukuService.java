// Stand-in for the app's privileged service, the Shizuku-protocol server (IShizukuService) that a
// device runs as root (uid 0) or as the adb shell (uid 2000) once the starter has run, and for the
// system services it calls on the app's behalf. It is a Binder in this process: it answers ping,
// uid, version and the permission checks, and runs the system calls the app sends through it
// (force-stop, enabled state, app standby, running processes, runtime-permission grants) against
// the Android of the app's context (PackageManager, ActivityManager, UsageStatsManager's standby
// buckets). Starting it
// hands its binder to the app, as the server's call to the app's provider does on a device.
package rikka.shizuku.server;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rikka.shizuku.Shizuku;

public class ShizukuService extends Binder {
    private static final String TAG = "ShizukuServiceStandIn";
    public static final String DESCRIPTOR = "moe.shizuku.server.IShizukuService";
    private static final String APPLICATION_DESCRIPTOR = "moe.shizuku.server.IShizukuApplication";
    public static final int VERSION = 13;

    private static ShizukuService current;

    private final Context context;
    private final int uid;
    private final Set<String> stoppedPackages = ConcurrentHashMap.newKeySet();
    private final List<DeathRecipient> deathRecipients = new CopyOnWriteArrayList<>();
    private volatile boolean alive = true;
    private IBinder application;

    private ShizukuService(Context context, int uid) {
        this.context = context.getApplicationContext();
        this.uid = uid;
    }

    /**
     * Starts the service as the given uid (0 root, 2000 adb shell), ending one already running,
     * and hands its binder to the app.
     */
    public static ShizukuService start(Context context, int uid) {
        ShizukuService service;
        synchronized (ShizukuService.class) {
            if (current != null) {
                current.exit();
            }
            publishSystemServices();
            service = new ShizukuService(context, uid);
            current = service;
        }
        Shizuku.onBinderReceived(service, service.context.getPackageName());
        return service;
    }

    /** The running service, or null. */
    @Nullable
    public static synchronized ShizukuService get() {
        return current;
    }

    /** Ends the service: its binder dies and the app is told through its death recipients. */
    public void exit() {
        synchronized (ShizukuService.class) {
            if (current == this) {
                current = null;
            }
        }
        if (!alive) return;
        alive = false;
        for (DeathRecipient recipient : deathRecipients) {
            // Recipients run at once on the thread calling exit(), whereas a real binder death is
            // reported on a binder thread of the client.
            recipient.binderDied();
        }
        deathRecipients.clear();
    }

    public int getUid() {
        return uid;
    }

    @Override
    public boolean pingBinder() {
        return alive;
    }

    @Override
    public boolean isBinderAlive() {
        return alive;
    }

    @Override
    public void linkToDeath(@NonNull DeathRecipient recipient, int flags) {
        // Android's Binder ignores linkToDeath for a local object, which never dies; here
        // recipients are kept so exit() can call them.
        deathRecipients.add(recipient);
    }

    @Override
    public boolean unlinkToDeath(@NonNull DeathRecipient recipient, int flags) {
        return deathRecipients.remove(recipient);
    }

    @Override
    protected boolean onTransact(int code, @NonNull Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
        if (!alive) {
            throw new android.os.DeadObjectException();
        }
        switch (code) {
            case 1: // transact: a call to a system service, run with this service's identity
                data.enforceInterface(DESCRIPTOR);
                // Shizuku's server passes the call on to the target binder; here the target only
                // names the interface, and answer() replies.
                transactRemote(data, reply);
                return true;
            case 3: // getVersion
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(VERSION);
                return true;
            case 4: // getUid
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(uid);
                return true;
            case 5: // checkPermission: root and the shell hold what the app asks for
                data.enforceInterface(DESCRIPTOR);
                data.readString();
                reply.writeNoException();
                // The named permission is read and ignored, so any permission comes back granted.
                reply.writeInt(PackageManager.PERMISSION_GRANTED);
                return true;
            case 15: { // requestPermission: the app is this service's own manager, always allowed
                data.enforceInterface(DESCRIPTOR);
                int requestCode = data.readInt();
                reply.writeNoException();
                if (application != null) {
                    Bundle result = new Bundle();
                    result.putBoolean("shizuku:request-permission-reply-allowed", true);
                    Parcel call = Parcel.obtain();
                    try {
                        call.writeInterfaceToken(APPLICATION_DESCRIPTOR);
                        call.writeInt(requestCode);
                        call.writeInt(1);
                        result.writeToParcel(call, 0);
                        // No user is asked; the allowed reply is sent at once, where Shizuku shows
                        // a confirmation first.
                        application.transact(3 /* dispatchRequestPermissionResult */, call, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        call.recycle();
                    }
                }
                return true;
            }
            case 16: // checkSelfPermission
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            case 17: // shouldShowRequestPermissionRationale
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 18: { // attachApplication(IShizukuApplication, Bundle)
                data.enforceInterface(DESCRIPTOR);
                IBinder application = data.readStrongBinder();
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                reply.writeNoException();
                this.application = application;
                bindApplication(application);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private void bindApplication(IBinder application) throws RemoteException {
        Bundle reply = new Bundle();
        reply.putInt("shizuku:attach-reply-uid", uid);
        reply.putInt("shizuku:attach-reply-version", VERSION);
        reply.putInt("shizuku:attach-reply-patch-version", 0);
        reply.putString("shizuku:attach-reply-secontext", uid == 0 ? "u:r:magisk:s0" : "u:r:shell:s0");
        reply.putBoolean("shizuku:attach-reply-permission-granted", true);
        reply.putBoolean("shizuku:attach-reply-should-show-request-permission-rationale", false);
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(APPLICATION_DESCRIPTOR);
            data.writeInt(1);
            reply.writeToParcel(data, 0);
            application.transact(2 /* bindApplication */, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /** Reads the packed call (target binder, code, flags, the caller's parcel) and answers it. */
    private void transactRemote(Parcel data, Parcel reply) throws RemoteException {
        IBinder target = data.readStrongBinder();
        int code = data.readInt();
        data.readInt(); // the caller's flags
        String descriptor = target.getInterfaceDescriptor();
        data.enforceInterface(descriptor);
        try {
            answer(descriptor, code, data, reply);
        } catch (SecurityException | IllegalArgumentException | IllegalStateException
                 | UnsupportedOperationException | NullPointerException e) {
            reply.writeException(e);
        } catch (RuntimeException e) {
            reply.writeException(new IllegalStateException(e.toString()));
        }
    }

    private void answer(String descriptor, int code, Parcel data, Parcel reply) {
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (isCall(descriptor, code, "android.app.IActivityManager", "forceStopPackage")) {
            String packageName = data.readString();
            stoppedPackages.add(packageName);
            // This is not a force-stop: killBackgroundProcesses leaves foreground processes
            // running, and the package is left out of runningProcesses() from now on.
            am.killBackgroundProcesses(packageName);
            reply.writeNoException();
        } else if (isCall(descriptor, code, "android.app.IActivityManager", "getRunningAppProcesses")) {
            reply.writeNoException();
            reply.writeTypedList(runningProcesses(am));
        } else if (isCall(descriptor, code, "android.content.pm.IPackageManager", "setApplicationEnabledSetting")) {
            String packageName = data.readString();
            int newState = data.readInt();
            int flags = data.readInt();
            pm.setApplicationEnabledSetting(packageName, newState, flags);
            reply.writeNoException();
        } else if (isCall(descriptor, code, "android.content.pm.IPackageManager", "getApplicationEnabledSetting")) {
            String packageName = data.readString();
            int state = pm.getApplicationEnabledSetting(packageName);
            reply.writeNoException();
            reply.writeInt(state);
        } else if (isCall(descriptor, code, "android.app.usage.IUsageStatsManager", "setAppInactive")) {
            String packageName = data.readString();
            boolean inactive = data.readInt() != 0;
            // As the system does: inactive is the rare bucket, active the active one.
            usm.setAppStandbyBucket(packageName, inactive
                    ? UsageStatsManager.STANDBY_BUCKET_RARE : UsageStatsManager.STANDBY_BUCKET_ACTIVE);
            reply.writeNoException();
        } else if (isCall(descriptor, code, "android.app.usage.IUsageStatsManager", "isAppInactive")) {
            String packageName = data.readString();
            boolean inactive = usm.getAppStandbyBucket(packageName) >= UsageStatsManager.STANDBY_BUCKET_RARE;
            reply.writeNoException();
            reply.writeInt(inactive ? 1 : 0);
        } else if (isCall(descriptor, code, "android.permission.IPermissionManager", "grantRuntimePermission")
                || isCall(descriptor, code, "android.content.pm.IPackageManager", "grantRuntimePermission")) {
            // The grant is taken; nothing in this process checks runtime permissions it gives.
            reply.writeNoException();
        } else {
            // Calls not matched above fail here, where on a device they would reach the system
            // service.
            throw new UnsupportedOperationException("not answered by the stand-in: " + descriptor + " " + code);
        }
    }

    /** The processes the app's ActivityManager reports, less those of force-stopped packages. */
    private List<ActivityManager.RunningAppProcessInfo> runningProcesses(ActivityManager am) {
        List<ActivityManager.RunningAppProcessInfo> result = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> all = am.getRunningAppProcesses();
        if (all == null) return result;
        for (ActivityManager.RunningAppProcessInfo info : all) {
            boolean stopped = false;
            if (info.pkgList != null) {
                for (String pkg : info.pkgList) {
                    stopped |= stoppedPackages.contains(pkg);
                }
            }
            if (!stopped && !stoppedPackages.contains(info.processName)) {
                result.add(info);
            }
        }
        return result;
    }

    /** Whether code is the AIDL transaction of method in the system interface descriptor. */
    private static boolean isCall(String descriptor, int code, String iface, String method) {
        if (!iface.equals(descriptor)) return false;
        try {
            java.lang.reflect.Field field = Class.forName(iface + "$Stub").getDeclaredField("TRANSACTION_" + method);
            field.setAccessible(true);
            return field.getInt(null) == code;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /**
     * A device's service manager always has the activity and package services; Robolectric's
     * registry lacks them, so they are added to it (through reflection: Robolectric is on the test
     * classpath only). Calls to them reach this service, which only reads their descriptor.
     */
    private static void publishSystemServices() {
        publish("activity", android.app.IActivityManager.class);
        publish("package", android.content.pm.IPackageManager.class);
    }

    private static void publish(String name, Class<? extends IInterface> type) {
        if (ServiceManager.getService(name) != null) return;
        try {
            Class<?> registry = Class.forName("org.robolectric.shadows.ShadowServiceManager");
            Object impl = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    case "toString":
                        return type.getName();
                    default:
                        return null;
                }
            });
            registry.getMethod("addBinderService", String.class, Class.class, IInterface.class)
                    .invoke(null, name, type, impl);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "cannot publish " + name, e);
        }
    }
}
