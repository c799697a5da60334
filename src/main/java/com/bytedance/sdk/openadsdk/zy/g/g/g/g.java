/*
 * Turns Bridge.call events into calls on a
 * TTFullScreenVideoAd.FullScreenVideoAdInteractionListener. The five consecutive codes 131101 to
 * 131105 map in order to show, video-bar click, close, video complete and skip, and none of these
 * methods takes arguments. The ValueSet and Class arguments are never read, and call returns null
 * on every path.
 */
package com.bytedance.sdk.openadsdk.zy.g.g.g;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import rikka.shizuku.r33;

public class g implements Bridge {
    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener zc;
    private ValueSet g;

    public g(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        this.zc = fullScreenVideoAdInteractionListener;
        this.g = r33.b;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (zc == null) {
            return null;
        }
        // Codes outside 131101 to 131105 fall through the switch with no effect.
        switch (i) {
            case 131101:
                zc.onAdShow();
                break;
            case 131102:
                zc.onAdVideoBarClick();
                break;
            case 131103:
                zc.onAdClose();
                break;
            case 131104:
                zc.onVideoComplete();
                break;
            case 131105:
                zc.onSkippedVideo();
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return this.g;
    }
}
