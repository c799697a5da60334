/*
 * Forwards splash-ad events that arrive through Bridge.call to a CSJSplashAd.SplashAdListener,
 * choosing the method by integer code. Show, click and close each take slot 0 of the incoming
 * ValueSet, a Bridge, and wrap it in a new com.bytedance.sdk.openadsdk.i.g.g.zc. Close also passes
 * the int at slot 1. Unknown codes are ignored, and call returns null on every path.
 */
package com.bytedance.sdk.openadsdk.zc.g.g.g;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import rikka.shizuku.r33;

public class g implements Bridge {
    private final CSJSplashAd.SplashAdListener zc;
    private ValueSet g;

    public g(CSJSplashAd.SplashAdListener listener) {
        this.zc = listener;
        this.g = r33.b;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.zc == null) {
            return null;
        }
        // Only the matched codes read valueSet, so they need a non-null ValueSet with a Bridge at
        // slot 0. Unknown codes never touch it.
        switch (i) {
            case 111101:
                this.zc.onSplashAdShow(
                        new com.bytedance.sdk.openadsdk.i.g.g.zc(
                                valueSet.objectValue(0, Bridge.class)
                        )
                );
                break;
            case 111102:
                this.zc.onSplashAdClick(
                        new com.bytedance.sdk.openadsdk.i.g.g.zc(
                                valueSet.objectValue(0, Bridge.class)
                        )
                );
                break;
            case 111103:
                this.zc.onSplashAdClose(
                        new com.bytedance.sdk.openadsdk.i.g.g.zc(
                                valueSet.objectValue(0, Bridge.class)
                        ),
                        valueSet.intValue(1)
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
