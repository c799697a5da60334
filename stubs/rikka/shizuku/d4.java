package rikka.shizuku;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the interstitial-ad loader (the ad SDK is a host not rebuilt here): there is no ad
 * network, so every load answers "no ad" to the listener on the main thread.
 */
public class d4 {
    private e4 listener;

    public d4(Activity activity, e4 listener) {
        this.listener = listener;
    }

    public void c(String slotId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.m(h4.NO_AD, "no ad for " + slotId);
            }
        });
    }

    /** Releases the ad; a later answer is dropped. */
    public void a() {
        listener = null;
    }
}
