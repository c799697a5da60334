package com.bytedance.sdk.openadsdk.i.g.g;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Stand-in for the ad SDK's splash ad over a bridge (the ad SDK is a host not rebuilt here): the
 * CSJSplashAd that the splash listener bridges hand to their listeners.
 */
public class zc implements CSJSplashAd {
    private final Bridge bridge;

    public zc(Bridge bridge) {
        this.bridge = bridge;
    }
}
