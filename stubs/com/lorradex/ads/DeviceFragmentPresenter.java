// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the app an ad promotes (the SDK's app model, under the name the tree gives it), with its DSL id and URL.
package com.lorradex.ads;

import com.adsdk.model.AdModel;

import org.json.JSONObject;

public class DeviceFragmentPresenter extends AdModel {
    public final JSONObject json;
    private String dslId;
    private String dslUrl;

    public DeviceFragmentPresenter(JSONObject json) {
        this.json = json;
    }

    public void setDslId(String dslId) {
        this.dslId = dslId;
    }

    public String getDslId() {
        return dslId;
    }

    public void setDslUrl(String dslUrl) {
        this.dslUrl = dslUrl;
    }

    public String getDslUrl() {
        return dslUrl;
    }
}
