// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the second conversion link of an ad.
package com.lorradex.ads;

import org.json.JSONObject;

public class SubConvertLink {
    public final JSONObject json;
    public final boolean fromLandingPage;

    public SubConvertLink(JSONObject json, boolean fromLandingPage) {
        this.json = json;
        this.fromLandingPage = fromLandingPage;
    }
}
