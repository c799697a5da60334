package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's full-screen video ad (the ad SDK is a host not rebuilt here): its
 * interaction listener.
 */
public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
