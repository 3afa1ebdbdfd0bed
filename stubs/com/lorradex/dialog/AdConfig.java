// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): the
// process-wide ad settings.
package com.lorradex.dialog;

public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    private volatile boolean adFree;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAdFree() {
        return adFree;
    }
}
