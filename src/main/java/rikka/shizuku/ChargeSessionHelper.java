package rikka.shizuku;

import android.app.NotificationManager;
import android.content.Context;

import com.ixledex.battery.App;

/**
 * Work left when a charge session ends with the charger pulled.
 */
public class ChargeSessionHelper {

    /** The "unplug the charger" notice (id 2) of the session is no longer true: it is taken down. */
    public static void onSessionEnd() {
        NotificationManager manager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null; then there is nothing to cancel.
        if (manager != null) {
            manager.cancel(2);
        }
    }
}
