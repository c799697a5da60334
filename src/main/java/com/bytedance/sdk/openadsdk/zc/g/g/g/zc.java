/*
 * Relays splash-card events from Bridge.call to a CSJSplashAd.SplashCardListener by integer code.
 * Click and close take no arguments, while ready-to-show receives slot 0 of the ValueSet wrapped
 * in a new com.bytedance.sdk.openadsdk.i.g.g.zc. A null listener or an unmatched code makes the
 * call a no-op that returns null.
 */
package com.bytedance.sdk.openadsdk.zc.g.g.g;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import rikka.shizuku.r33;

public class zc implements Bridge {
    private final CSJSplashAd.SplashCardListener zc;
    private ValueSet g;

    public zc(CSJSplashAd.SplashCardListener splashCardListener) {
        this.zc = splashCardListener;
        this.g = r33.b;

    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (zc == null) {
            return null;
        }
        switch (i) {
            case 112102:
                this.zc.onSplashCardClick();
                break;
            case 112103:
                this.zc.onSplashCardClose();
                break;
            // Dispatch matches exact values, so this code sits outside the 1121xx range of the
            // other two cases without affecting them.
            case 121201:
                this.zc.onSplashCardReadyToShow(
                        new com.bytedance.sdk.openadsdk.i.g.g.zc(
                                valueSet.objectValue(0, Bridge.class)
                        )
                );
                break;
        }


        return null;

    }

    @Override
    public ValueSet values() {
        return this.g;
    }
}
