// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a loaded full-screen video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    MediationFullScreenManager getMediationManager();

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
