// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// opens the mini game of a click through its link (mini game JSON "url").
package com.adsdk.request;

import android.content.Context;

import com.adsdk.convert.MiniGameInfo;
import com.adsdk.loader.LinkOpener;
import com.adsdk.model.AdModel;
import com.lorradex.ads.DownloadConf;

import java.util.Map;

import org.json.JSONObject;

public class MiniGameRequest {
    private final Context context;
    private AdModel appModel;
    private DownloadConf downloadModel;
    private JSONObject extraData;
    private String convertTag;

    public MiniGameRequest(MiniGameInfo info, Context context, String eventTag, String refer,
                           Map<String, Object> parameters, Map<String, Object> extras, JSONObject data) {
        this.context = context;
    }

    public void setAppModel(AdModel appModel) {
        this.appModel = appModel;
    }

    public void setDownloadModel(DownloadConf downloadModel) {
        this.downloadModel = downloadModel;
    }

    public void setExtraData(JSONObject extraData) {
        this.extraData = extraData;
    }

    public void setConvertTag(String convertTag) {
        this.convertTag = convertTag;
    }

    /** Whether the mini game opened. */
    public boolean start(Map<String, Object> options) {
        return extraData != null && LinkOpener.open(context, extraData.optString("url"));
    }
}
