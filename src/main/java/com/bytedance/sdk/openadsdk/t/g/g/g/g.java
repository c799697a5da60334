/*
 * Adapts a TTDrawFeedAd.DrawVideoListener to the Bridge interface. Callers deliver events through
 * call with an integer code, and the two known codes go to the listener's click and retry-click
 * methods. Other codes are ignored, and call returns null on every path.
 */
package com.bytedance.sdk.openadsdk.t.g.g.g;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import rikka.shizuku.r33;

public class g implements Bridge {
    private final TTDrawFeedAd.DrawVideoListener zc;
    private ValueSet g;

    public g(TTDrawFeedAd.DrawVideoListener drawVideoListener) {
        this.zc = drawVideoListener;
        this.g = r33.b;

    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no listener, call returns before it reads the code.
        if (this.zc == null) {
            return null;
        }

        switch (i) {
            case 171101:
                this.zc.onClick();
                break;
            case 171102:
                this.zc.onClickRetry();
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return this.g;
    }
}
