// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the store data of a store-page ad.
package com.lorradex.ads;

import org.json.JSONObject;

public class SaasInfo {
    public final JSONObject json;

    private SaasInfo(JSONObject json) {
        this.json = json;
    }

    /** Null JSON gives null. */
    public static SaasInfo fromJson(JSONObject json) {
        return json == null ? null : new SaasInfo(json);
    }
}
