package rikka.shizuku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the screen, the charger and the home and recent-apps keys for a screen, and calls its
 * listener on the main thread. b(listener) starts watching, c() stops.
 */
public class ae {
    private final Context context;
    private b listener;
    private BroadcastReceiver receiver;

    /** a screen on, b screen off, c unlocked, d charger pulled, e home key, f recent-apps key, g charger plugged, h battery low. */
    public interface b {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();

        void g();

        void h();
    }

    public ae(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void b(b listener) {
        this.listener = listener;
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                b l = ae.this.listener;
                String action = intent.getAction();
                if (l == null || action == null) {
                    return;
                }
                switch (action) {
                    case Intent.ACTION_SCREEN_ON:
                        l.a();
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        l.b();
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        l.c();
                        break;
                    case Intent.ACTION_POWER_DISCONNECTED:
                        l.d();
                        break;
                    case Intent.ACTION_POWER_CONNECTED:
                        l.g();
                        break;
                    case Intent.ACTION_BATTERY_LOW:
                        l.h();
                        break;
                    case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                        String reason = intent.getStringExtra("reason");
                        if ("homekey".equals(reason)) {
                            l.e();
                        } else if ("recentapps".equals(reason)) {
                            l.f();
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

    public void c() {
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
