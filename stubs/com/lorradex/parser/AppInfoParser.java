// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// reads the promoted app out of its JSON.
package com.lorradex.parser;

import com.lorradex.ads.DeviceFragmentPresenter;

import org.json.JSONObject;

public final class AppInfoParser {
    private AppInfoParser() {
    }

    /** Null JSON gives null. */
    public static DeviceFragmentPresenter parse(JSONObject json) {
        return json == null ? null : new DeviceFragmentPresenter(json);
    }
}
