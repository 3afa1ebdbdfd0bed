// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the state of the live-streaming plugin, which is not installed here until
// something reports otherwise.
package com.adsdk.live;

public final class LiveSdkManager {
    public static final int STATUS_NOT_INSTALLED = 0;
    public static final int STATUS_READY = 2;
    private static final LiveSdkManager INSTANCE = new LiveSdkManager();
    private volatile int status = STATUS_NOT_INSTALLED;

    public static LiveSdkManager getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
