package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's draw feed ad (the ad SDK is a host not rebuilt here): its video
 * listener.
 */
public interface TTDrawFeedAd {

    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
