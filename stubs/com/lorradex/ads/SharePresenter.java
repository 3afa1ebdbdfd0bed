// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the app-management data of an ad (the SDK's app manage model, under the name the tree gives it).
package com.lorradex.ads;

import org.json.JSONObject;

public class SharePresenter {
    public final JSONObject json;

    public SharePresenter(JSONObject json) {
        this.json = json;
    }
}
