// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the mediation handle of a full-screen ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
