// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the ad that a load hands over.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

/**
 * Shows once: reports shown at once, and after the video length (on the main looper's clock)
 * complete and closed. A destroyed ad shows nothing.
 */
final class StandInFullScreenVideoAd implements TTFullScreenVideoAd {
    static final long VIDEO_LENGTH_MS = 5000;
    private final Handler handler;
    private final MediationFullScreenManager mediationManager = new MediationFullScreenManager();
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    StandInFullScreenVideoAd(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (shown || mediationManager.isDestroyed()) {
            return;
        }
        shown = true;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        // Every show here ends in complete then close after 5000 ms; this stub never calls
        // onSkippedVideo or onAdVideoBarClick, which the SDK reports when the user skips or taps.
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClose();
            }
        }, VIDEO_LENGTH_MS);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public MediationFullScreenManager getMediationManager() {
        return mediationManager;
    }
}
