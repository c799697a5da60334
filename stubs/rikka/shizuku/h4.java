package rikka.shizuku;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

/**
 * Stand-in for the splash-ad loader (the ad SDK is a host not rebuilt here): there is no ad
 * network, so every load answers "no ad" to the listener on the main thread.
 */
public class h4 {
    public static final int NO_AD = 20001;
    private final e4 listener;

    public h4(Activity activity, ViewGroup container, MediationSplashRequestInfo requestInfo, e4 listener) {
        this.listener = listener;
    }

    public void c(String codeId) {
        new Handler(Looper.getMainLooper()).post(() -> listener.m(NO_AD, "no ad for " + codeId));
    }
}
