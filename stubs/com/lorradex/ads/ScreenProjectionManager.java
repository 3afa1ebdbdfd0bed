// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the live room of a live ad (the SDK's live info model, under the name the tree gives it).
package com.lorradex.ads;

import org.json.JSONObject;

public class ScreenProjectionManager {
    public final JSONObject json;

    private ScreenProjectionManager(JSONObject json) {
        this.json = json;
    }

    /** Null JSON gives null. */
    public static ScreenProjectionManager fromJson(JSONObject json) {
        return json == null ? null : new ScreenProjectionManager(json);
    }
}
