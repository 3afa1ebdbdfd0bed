// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): the
// mini app an ad opens, read from its JSON.
package com.lorradex.ads;

import org.json.JSONObject;

public class MiniAppModel {
    public final String userName;
    public final String path;

    private MiniAppModel(String userName, String path) {
        this.userName = userName;
        this.path = path;
    }

    /** Null JSON gives null. */
    public static MiniAppModel fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new MiniAppModel(json.optString("user_name"), json.optString("path"));
    }
}
