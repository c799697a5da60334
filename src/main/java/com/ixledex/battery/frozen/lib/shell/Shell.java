/*
 * Starts a Rish shell over a Shizuku binder supplied by the caller. main configures Rish with the
 * binder, hands the binder to Shizuku, and defers startup to a sticky binder-received listener,
 * which checks the server version and then runs the inherited Rish main. requestPermission gates
 * the shell action on Shizuku permission and ends the process with exit status 1 on any denial.
 */
package com.ixledex.battery.frozen.lib.shell;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

import rikka.rish.Rish;
import rikka.rish.RishConfig;
import rikka.shizuku.Shizuku;

public class Shell extends Rish {

    private static void checkServerAndStart(String[] args) {
        int serverVersion = Shizuku.getVersion();
        // Servers below version 12 end the process with status 1 before a shell starts; a server
        // at 11 prints "(running 11)".
        if (serverVersion < 12) {
            System.err.println("Rish requires server 12 (running " + serverVersion + ")");
            System.err.flush();
            System.exit(1);
        }

        new Shell().main(args);
    }

    public static void main(String[] args, String packageName, IBinder binder, Handler handler) {
        RishConfig.init(binder, "moe.shizuku.server.IShizukuService", 30000);

        Shizuku.onBinderReceived(binder, packageName);
        Shizuku.addBinderReceivedListenerSticky(() -> checkServerAndStart(args));
    }

    // Runs the action once Shizuku permission is granted, otherwise exits with an error
    @Override
    public void requestPermission(Runnable action) {
        if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
            action.run();
        } else if (Shizuku.shouldShowRequestPermissionRationale()) {
            System.err.println("Permission denied");
            System.err.flush();
            System.exit(1);
        } else {
            Shizuku.addRequestPermissionResultListener(new Shizuku.OnRequestPermissionResultListener() {
                @Override
                public void onRequestPermissionResult(int requestCode, int grantResult) {
                    // Removing itself first means the listener handles only this one result.
                    Shizuku.removeRequestPermissionResultListener(this);
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        action.run();
                    } else {
                        System.err.println("Permission denied");
                        System.err.flush();
                        System.exit(1);
                    }
                }
            });
            Shizuku.requestPermission(0);
        }
    }
}
