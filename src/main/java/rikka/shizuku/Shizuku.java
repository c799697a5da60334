/*
 * Keeps one connection to a privileged binder service and wraps its calls for the rest of the app.
 * onBinderReceived stores the binder, links a death recipient and attaches the app by sending the
 * APPLICATION binder, trying the version 13 call, then version 11, and marking the service as
 * pre-11 if neither is understood. The service then calls APPLICATION back with bindApplication,
 * which fills the cached uid, version and permission fields and schedules the binder-received
 * listeners; the pre-11 path schedules them itself. Query methods reuse those cached fields where
 * set and otherwise go through call(), which needs a binder already received. Listeners of all
 * three kinds run on the main thread.
 */
package rikka.shizuku;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's client of its privileged service (Shizuku protocol, descriptor
 * moe.shizuku.server.IShizukuService). The service hands its binder over through
 * {@link #onBinderReceived}; the app then attaches to it and the service answers with
 * bindApplication (uid, version, permission), after which the binder-received listeners run on the
 * main thread. System calls go through {@link #transactRemote} (see ShizukuBinderWrapper).
 */
public class Shizuku {
    private static final String TAG = "ShizukuApplication";
    /**
     * Interface tokens: DESCRIPTOR heads each call sent to the service, and APPLICATION_DESCRIPTOR
     * is enforced on each call the service makes back into APPLICATION.
     */
    private static final String DESCRIPTOR = "moe.shizuku.server.IShizukuService";
    private static final String APPLICATION_DESCRIPTOR = "moe.shizuku.server.IShizukuApplication";
    /** The client protocol version sent when attaching. */
    private static final int API_VERSION = 13;

    /**
     * Codes sent to the service's binder.
     */
    private static final int TRANSACTION_transact = 1;
    private static final int TRANSACTION_getVersion = 3;
    private static final int TRANSACTION_getUid = 4;
    private static final int TRANSACTION_checkPermission = 5;
    private static final int TRANSACTION_attachApplicationV11 = 14;
    private static final int TRANSACTION_requestPermission = 15;
    private static final int TRANSACTION_checkSelfPermission = 16;
    private static final int TRANSACTION_shouldShowRequestPermissionRationale = 17;
    private static final int TRANSACTION_attachApplicationV13 = 18;
    /**
     * Codes the service sends into APPLICATION; each binder numbers its own codes, so 3 here is
     * unrelated to TRANSACTION_getVersion.
     */
    private static final int TRANSACTION_bindApplication = 2;
    private static final int TRANSACTION_dispatchRequestPermissionResult = 3;

    /**
     * The service's binder, null until received and again after it dies; serverUid and
     * serverApiVersion use -1 for not yet known.
     */
    private static IBinder binder;
    private static int serverUid = -1;
    private static int serverApiVersion = -1;
    /**
     * Once true, checkSelfPermission and shouldShowRequestPermissionRationale answer without
     * calling the service.
     */
    private static boolean permissionGranted;
    private static boolean shouldShowRequestPermissionRationale;
    /**
     * True when neither attach code was accepted; such a service is not waited on for
     * bindApplication, and onBinderReceived marks the binder ready itself.
     */
    private static boolean preV11;
    /**
     * Makes addBinderReceivedListenerSticky run a newly added listener at once as well as on later
     * receipts.
     */
    private static boolean binderReady;

    /**
     * Copy-on-write lists, so the schedule loops can iterate while listeners are added or removed
     * from other threads.
     */
    private static final List<OnBinderReceivedListener> RECEIVED_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<OnBinderDeadListener> DEAD_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<OnRequestPermissionResultListener> PERMISSION_LISTENERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** The app side of the attach: the service calls it back with what it is. */
    private static final IBinder APPLICATION = new android.os.Binder() {
        @Override
        protected boolean onTransact(int code, @NonNull Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_bindApplication) {
                data.enforceInterface(APPLICATION_DESCRIPTOR);
                // The Bundle is preceded by a non-null flag; a 0 flag leaves the defaults below,
                // -1 uid and version and no permission.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                serverUid = bundle.getInt("shizuku:attach-reply-uid", -1);
                serverApiVersion = bundle.getInt("shizuku:attach-reply-version", -1);
                permissionGranted = bundle.getBoolean("shizuku:attach-reply-permission-granted", false);
                shouldShowRequestPermissionRationale = bundle.getBoolean("shizuku:attach-reply-should-show-request-permission-rationale", false);
                // Incoming calls run on a binder thread, so each listener is posted to the main
                // thread.
                scheduleBinderReceivedListeners();
                return true;
            } else if (code == TRANSACTION_dispatchRequestPermissionResult) {
                data.enforceInterface(APPLICATION_DESCRIPTOR);
                int requestCode = data.readInt();
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                boolean allowed = bundle.getBoolean("shizuku:request-permission-reply-allowed", false);
                // Only an allowed result is remembered; a denial keeps the earlier state, and
                // listeners get PERMISSION_GRANTED or PERMISSION_DENIED with the request's code.
                if (allowed) {
                    permissionGranted = true;
                }
                scheduleRequestPermissionResultListener(requestCode,
                        allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                return true;
            }
            // Any other code goes to Binder's default handling, which answers the standard
            // interface queries and otherwise reports the code as not handled.
            return super.onTransact(code, data, reply, flags);
        }
    };

    /**
     * Runs on a binder thread when the service process dies: readiness is cleared first so a
     * sticky listener added meanwhile is not run, then state resets as for a null binder.
     */
    private static final IBinder.DeathRecipient DEATH_RECIPIENT = () -> {
        binderReady = false;
        onBinderReceived(null, null);
    };

    public interface OnBinderReceivedListener {
        void onBinderReceived();
    }

    public interface OnBinderDeadListener {
        void onBinderDead();
    }

    public interface OnRequestPermissionResultListener {
        void onRequestPermissionResult(int requestCode, int grantResult);
    }

    /**
     * Takes the service's binder (null when it died) and attaches the app to it.
     */
    public static void onBinderReceived(@Nullable IBinder newBinder, String packageName) {
        // The same binder again, including null twice, does nothing, so a repeated delivery
        // neither attaches twice nor reruns the dead listeners.
        if (binder == newBinder) return;

        // Null means the service is gone: uid and version return to -1 so the next getUid or
        // getVersion asks anew, and the dead listeners run.
        if (newBinder == null) {
            binder = null;
            serverUid = -1;
            serverApiVersion = -1;
            scheduleBinderDeadListeners();
            return;
        }
        // Unlinks from the old binder so that its later death cannot wipe out the new one.
        if (binder != null) {
            binder.unlinkToDeath(DEATH_RECIPIENT, 0);
        }
        binder = newBinder;
        try {
            // linkToDeath throws when the binder is already dead; the failure is only logged and
            // attaching still goes ahead.
            binder.linkToDeath(DEATH_RECIPIENT, 0);
        } catch (Throwable e) {
            Log.i(TAG, "linkToDeath", e);
        }
        try {
            // transact returns false when the service does not know the code, so version 13 is
            // tried first, then version 11; an exception skips the marking and leaves preV11 as it
            // was.
            if (!attachApplicationV13(packageName) && !attachApplicationV11(packageName)) {
                preV11 = true;
            }
        } catch (Throwable e) {
            Log.w(TAG, Log.getStackTraceString(e));
        }
        // Newer services reply through bindApplication, which schedules the listeners; only the
        // older path marks readiness here.
        if (preV11) {
            binderReady = true;
            scheduleBinderReceivedListeners();
        }
    }

    private static boolean attachApplicationV13(String packageName) throws RemoteException {
        Bundle args = new Bundle();
        args.putInt("shizuku:attach-api-version", API_VERSION);
        args.putString("shizuku:attach-package-name", packageName);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Layout: interface token, the app's callback binder, a 1 flagging a non-null Bundle,
            // then the Bundle holding this client's API version and package name.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(APPLICATION);
            data.writeInt(1);
            args.writeToParcel(data, 0);
            boolean result = binder.transact(TRANSACTION_attachApplicationV13, data, reply, 0);
            // Rethrows any exception the service wrote into the reply before the result is
            // returned.
            reply.readException();
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static boolean attachApplicationV11(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(APPLICATION);
            // Version 11 takes the package name as a plain string instead of a Bundle.
            data.writeString(packageName);
            boolean result = binder.transact(TRANSACTION_attachApplicationV11, data, reply, 0);
            reply.readException();
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static IBinder requireService() {
        if (binder == null) {
            // Thrown before any call while no binder is held, including after the service died.
            throw new IllegalStateException("binder haven't been received");
        }
        return binder;
    }

    /** Calls the service; the reply has its exception read and must be recycled by the caller. */
    private static Parcel call(int code, @Nullable String stringArg, @Nullable Integer intArg) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Arguments are written only when given, so callers pass just what a code takes:
            // nothing, a string or an int.
            if (stringArg != null) data.writeString(stringArg);
            if (intArg != null) data.writeInt(intArg);
            requireService().transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is always recycled; on success the reply is not, and its ownership passes to
            // the caller.
            data.recycle();
        }
    }

    private static int callInt(int code, @Nullable String stringArg) {
        Parcel reply = call(code, stringArg, null);
        try {
            // The answer is the first int after the exception header.
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    public static boolean pingBinder() {
        // False without a binder or when the remote process no longer answers.
        return binder != null && binder.pingBinder();
    }

    public static boolean isPreV11() {
        return preV11;
    }

    public static int getUid() {
        // A value from bindApplication or an earlier call is reused; with neither and no binder,
        // callInt throws IllegalStateException.
        if (serverUid != -1) return serverUid;
        serverUid = callInt(TRANSACTION_getUid, null);
        return serverUid;
    }

    public static int getVersion() {
        if (serverApiVersion != -1) return serverApiVersion;
        serverApiVersion = callInt(TRANSACTION_getVersion, null);
        return serverApiVersion;
    }

    /** Whether the service itself holds the permission (root holds all). */
    public static int checkRemotePermission(String permission) {
        // Uid 0 is root, which passes every permission check, so no call is made; any other uid,
        // including an unknown -1, asks the service.
        if (serverUid == 0) return PackageManager.PERMISSION_GRANTED;
        return callInt(TRANSACTION_checkPermission, permission);
    }

    /** Whether this app may use the service. */
    public static int checkSelfPermission() {
        if (permissionGranted) return PackageManager.PERMISSION_GRANTED;
        // Any nonzero answer counts as granted and is kept; a denial is asked again on the next
        // check.
        permissionGranted = callInt(TRANSACTION_checkSelfPermission, null) != 0;
        return permissionGranted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }

    /** The user denied this app for good. */
    public static boolean shouldShowRequestPermissionRationale() {
        if (permissionGranted) return false;
        // A true answer is cached, while a false one is asked again on the next call.
        if (shouldShowRequestPermissionRationale) return true;
        shouldShowRequestPermissionRationale = callInt(TRANSACTION_shouldShowRequestPermissionRationale, null) != 0;
        return shouldShowRequestPermissionRationale;
    }

    public static void requestPermission(int requestCode) {
        // The reply carries nothing to read and is recycled at once; the outcome arrives later
        // through dispatchRequestPermissionResult to the permission listeners.
        call(TRANSACTION_requestPermission, null, requestCode).recycle();
    }

    /**
     * Sends a call meant for a system service through the privileged service, which runs it with
     * its own identity (data as packed by ShizukuBinderWrapper).
     */
    public static void transactRemote(@NonNull Parcel data, @Nullable Parcel reply, int flags) {
        try {
            // The caller's parcels and flags pass through unchanged, and the caller keeps
            // ownership of both parcels.
            requireService().transact(TRANSACTION_transact, data, reply, flags);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Called each time a binder is received and, when it is already there, from the main thread's
     * queue, after the caller's own code (such as a time-out the listener cancels) has run.
     */
    public static void addBinderReceivedListenerSticky(@NonNull OnBinderReceivedListener listener) {
        if (binderReady) {
            // Posted even on the main thread, so it runs after the caller returns; it is still
            // added below, so it also runs on later receipts.
            MAIN_HANDLER.post(listener::onBinderReceived);
        }
        RECEIVED_LISTENERS.add(listener);
    }

    public static boolean removeBinderReceivedListener(@NonNull OnBinderReceivedListener listener) {
        return RECEIVED_LISTENERS.remove(listener);
    }

    public static void addBinderDeadListener(@NonNull OnBinderDeadListener listener) {
        DEAD_LISTENERS.add(listener);
    }

    public static boolean removeBinderDeadListener(@NonNull OnBinderDeadListener listener) {
        return DEAD_LISTENERS.remove(listener);
    }

    public static void addRequestPermissionResultListener(@NonNull OnRequestPermissionResultListener listener) {
        PERMISSION_LISTENERS.add(listener);
    }

    public static boolean removeRequestPermissionResultListener(@NonNull OnRequestPermissionResultListener listener) {
        return PERMISSION_LISTENERS.remove(listener);
    }

    private static void scheduleBinderReceivedListeners() {
        for (OnBinderReceivedListener listener : RECEIVED_LISTENERS) {
            runOnMain(listener::onBinderReceived);
        }
        binderReady = true;
    }

    private static void scheduleBinderDeadListeners() {
        for (OnBinderDeadListener listener : DEAD_LISTENERS) {
            runOnMain(listener::onBinderDead);
        }
    }

    private static void scheduleRequestPermissionResultListener(int requestCode, int result) {
        for (OnRequestPermissionResultListener listener : PERMISSION_LISTENERS) {
            runOnMain(() -> listener.onRequestPermissionResult(requestCode, result));
        }
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the listener runs at once, in order with the caller; from any other
        // thread, such as a binder thread, it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
