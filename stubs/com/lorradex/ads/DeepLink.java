// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the deep link of an ad (its JSON open_url, or the link URL set later).
package com.lorradex.ads;

import org.json.JSONObject;

public class DeepLink {
    private String linkUrl;

    /** Null JSON gives an empty link. */
    public DeepLink(JSONObject json) {
        linkUrl = json == null ? null : json.optString("open_url", null);
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
