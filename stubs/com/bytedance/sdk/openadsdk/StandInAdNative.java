// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the loader behind createAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers each load on the main looper, as the SDK does: an error when the SDK was not started
 * or the slot names no code id, else a new ad (load, then cached).
 */
final class StandInAdNative implements TTAdNative {
    private static int nextAdId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (!TTAdSdk.isInitFor(context)) {
                listener.onError(4000, "sdk not initialized");
            } else if (adSlot == null || adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
                listener.onError(40006, "code id is empty");
            } else {
                adSlot.adId = adSlot.getCodeId() + "-" + (++nextAdId);
                StandInFullScreenVideoAd ad = new StandInFullScreenVideoAd(handler);
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }
}
