package rikka.shizuku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the screen, the charger and the home and recent-apps keys for a screen, and calls its
 * listener on the main thread. register(listener) starts watching, unregister() stops.
 */
public class ScreenEventReceiver {
    private final Context context;
    private Listener listener;
    private BroadcastReceiver receiver;

    public interface Listener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();

        void onPowerDisconnected();

        void onHomeKey();

        void onRecentApps();

        void onPowerConnected();

        void onBatteryLow();
    }

    public ScreenEventReceiver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void register(Listener listener) {
        this.listener = listener;
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Listener l = ScreenEventReceiver.this.listener;
                String action = intent.getAction();
                if (l == null || action == null) {
                    return;
                }
                switch (action) {
                    case Intent.ACTION_SCREEN_ON:
                        l.onScreenOn();
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        l.onScreenOff();
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        l.onUserPresent();
                        break;
                    case Intent.ACTION_POWER_DISCONNECTED:
                        l.onPowerDisconnected();
                        break;
                    case Intent.ACTION_POWER_CONNECTED:
                        l.onPowerConnected();
                        break;
                    case Intent.ACTION_BATTERY_LOW:
                        l.onBatteryLow();
                        break;
                    case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                        String reason = intent.getStringExtra("reason");
                        if ("homekey".equals(reason)) {
                            l.onHomeKey();
                        } else if ("recentapps".equals(reason)) {
                            l.onRecentApps();
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            receiver = null;
        }
        listener = null;
    }
}
