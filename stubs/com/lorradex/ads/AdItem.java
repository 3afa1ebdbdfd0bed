// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): one ad
// of a response, with its assets and the time it expires.
package com.lorradex.ads;

public class AdItem {
    private final AdAssets assets;
    private final long expireAt;

    /** An expireAt of 0 never expires. */
    public AdItem(AdAssets assets, long expireAt) {
        this.assets = assets;
        this.expireAt = expireAt;
    }

    public AdAssets getAssets() {
        return assets;
    }

    public static boolean isExpired(AdItem item) {
        return item.expireAt > 0 && System.currentTimeMillis() > item.expireAt;
    }
}
