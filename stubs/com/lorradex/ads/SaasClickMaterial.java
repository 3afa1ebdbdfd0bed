// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the click material of a store-page ad.
package com.lorradex.ads;

import org.json.JSONObject;

public class SaasClickMaterial {
    public final JSONObject json;

    private SaasClickMaterial(JSONObject json) {
        this.json = json;
    }

    /** Null JSON gives null. */
    public static SaasClickMaterial fromJson(JSONObject json) {
        return json == null ? null : new SaasClickMaterial(json);
    }
}
