// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the parameters of a rewarded live-room link.
package com.lorradex.ads;

import org.json.JSONObject;

public class RewardLiveDeepLink {
    public final JSONObject json;

    public RewardLiveDeepLink(JSONObject json) {
        this.json = json;
    }
}
