/*
 * Relays splash click-eye events from Bridge.call to a CSJSplashAd.SplashClickEyeListener by
 * integer code. Only the ready-to-show event carries data: slot 0 of the ValueSet, a Bridge,
 * wrapped in a new com.bytedance.sdk.openadsdk.i.g.g.zc. Click and close pass nothing, and every
 * call returns null.
 */
package com.bytedance.sdk.openadsdk.zc.g.g.g;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import rikka.shizuku.r33;

public class i implements Bridge {
    private final CSJSplashAd.SplashClickEyeListener zc;
    private ValueSet g;

    public i(CSJSplashAd.SplashClickEyeListener splashClickEyeListener) {
        this.zc = splashClickEyeListener;
        this.g = r33.b;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.zc == null) {
            return null;
        }

        switch (i) {
            // Only this case reads valueSet, so it is the one case that needs a non-null ValueSet.
            case 113101:
                this.zc.onSplashClickEyeReadyToShow(
                        new com.bytedance.sdk.openadsdk.i.g.g.zc(
                                valueSet.objectValue(0, Bridge.class)
                        )
                );
                break;
            case 113102:
                this.zc.onSplashClickEyeClick();
                break;
            case 113103:
                this.zc.onSplashClickEyeClose();
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return this.g;
    }
}
