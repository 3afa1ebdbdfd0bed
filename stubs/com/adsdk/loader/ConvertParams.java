// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// what a deep-link conversion needs.
package com.adsdk.loader;

import android.content.Context;

import com.adsdk.model.AdModel;
import com.lorradex.convert.ConvertAdInfo;

import java.util.Map;

public class ConvertParams {
    public final AdModel adModel;
    public final Context context;
    public final ConvertAdInfo info;
    public final Map<String, Object> parameters;
    private String eventTag;

    public ConvertParams(AdModel adModel, Context context, ConvertAdInfo info, Map<String, Object> parameters) {
        this.adModel = adModel;
        this.context = context;
        this.info = info;
        this.parameters = parameters;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public String getEventTag() {
        return eventTag;
    }
}
