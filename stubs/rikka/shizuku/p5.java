package rikka.shizuku;

import android.app.Activity;

import com.ixledex.battery.App;

/**
 * Stand-in for the Alipay payment helper (Alipay's SDK is a billing host not rebuilt here): it
 * answers unpaid, so the success callback is never run.
 */
public class p5 {
    private Runnable onSuccess;

    public p5(Activity activity) {
    }

    public void onSuccess(Runnable callback) {
        onSuccess = callback;
    }

    /** Starts paying the order; there is no Alipay here, so it reports the payment as not made. */
    public void e(String orderInfo) {
        App.showToastAsync("支付宝支付不可用");
    }
}
