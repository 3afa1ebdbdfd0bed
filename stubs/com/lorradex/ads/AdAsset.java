// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): one
// asset (picture or video) of an ad, read from its JSON.
package com.lorradex.ads;

import org.json.JSONObject;

public class AdAsset {
    private final JSONObject json;
    private final int level;

    public AdAsset(JSONObject json, int level) {
        this.json = json;
        this.level = level;
    }

    /** An asset is valid when it has a URL. */
    public boolean isValid() {
        return json != null && !json.optString("url").isEmpty();
    }

    public int getKind() {
        return json == null ? 0 : json.optInt("kind");
    }

    public int getSlot() {
        return json == null ? 0 : json.optInt("slot");
    }
}
