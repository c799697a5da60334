package rikka.shizuku;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixledex.battery.App;

/**
 * Network check for the screens that talk to the server (the feedback chat polls it): tells the
 * user when there is no connection.
 */
public class kt0 {

    /** Whether a network is connected; without one a toast says so. */
    @SuppressWarnings("deprecation")
    public static boolean c() {
        // Needs App.appContext to be set before the first call.
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, no active network, or a network still connecting all count as
        // offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            App.showToastAsync("网络不可用,请检查网络连接");
        }
        return connected;
    }
}
