package rikka.shizuku;

import android.os.SystemClock;
import android.view.View;

/**
 * Click debouncing shared by a group of views: after a click on any of them, clicks on the group
 * are ignored until the duration has passed.
 */
public class zk {
    private static final int DEFAULT_DURATION = 1000;

    public static void b(View[] views, int duration, View.OnClickListener listener) {
        if (views == null || listener == null) {
            return;
        }
        // One timestamp for the whole group, so a tap on one view also blocks the others.
        final long[] lastClick = {0L};
        View.OnClickListener debounced = v -> {
            // elapsedRealtime does not follow wall-clock changes, so setting the clock cannot
            // block or release clicks.
            long now = SystemClock.elapsedRealtime();
            // Zero means no click yet, so the first click always passes. A later one within
            // duration ms of the last accepted click is dropped.
            if (lastClick[0] != 0L && now - lastClick[0] < duration) {
                return;
            }
            // Only accepted clicks move the timestamp, so steady tapping still gets through once
            // per duration.
            lastClick[0] = now;
            listener.onClick(v);
        };
        for (View view : views) {
            // Null entries are skipped. The others all share the one debounced listener.
            if (view != null) {
                view.setOnClickListener(debounced);
            }
        }
    }

    public static void c(View[] views, View.OnClickListener listener) {
        // Uses the default window of 1000 ms.
        b(views, DEFAULT_DURATION, listener);
    }
}
