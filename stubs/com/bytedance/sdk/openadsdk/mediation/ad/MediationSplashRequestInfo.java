package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for the ad SDK's splash request (the ad SDK is a host not rebuilt here): holds the
 * network, slot, app id and key of a splash request.
 */
public abstract class MediationSplashRequestInfo {
    private final String adnName;
    private final String codeId;
    private final String appId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String codeId, String appId, String appKey) {
        this.adnName = adnName;
        this.codeId = codeId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
