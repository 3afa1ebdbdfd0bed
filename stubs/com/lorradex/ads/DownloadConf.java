// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the download settings of an ad.
package com.lorradex.ads;

import org.json.JSONObject;

public class DownloadConf {
    public final JSONObject json;

    public DownloadConf(JSONObject json) {
        this.json = json;
    }
}
