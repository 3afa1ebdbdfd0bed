// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// what a click needs to open a mini game, filled by ChainUtils.bind.
package com.adsdk.convert;

import android.content.Context;

import com.lorradex.ads.DeviceFragmentPresenter;
import com.lorradex.ads.DownloadConf;
import com.lorradex.inject.InjectField;
import com.lorradex.inject.Injectable;
import com.lorradex.parser.AppInfoParser;

import org.json.JSONObject;

@Injectable
public class MiniGameInfo {
    @InjectField(key = "context")
    public Context context;
    @InjectField(key = "event_tag")
    public String eventTag;
    @InjectField(key = "refer")
    public String refer;
    @InjectField(key = "app")
    public JSONObject app;
    @InjectField(key = "download_conf")
    public JSONObject downloadConf;
    @InjectField(key = "mini_game_info")
    public JSONObject extraData;
    @InjectField(key = "convert_tag")
    public String convertTag;
    @InjectField(key = "mini_game_handled")
    public boolean handled;
    @InjectField(key = "mini_game_skipped")
    public boolean skipped;

    public Context getContext() {
        return context;
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getRefer() {
        return refer;
    }

    public DeviceFragmentPresenter getAppModel() {
        return AppInfoParser.parse(app);
    }

    public DownloadConf getDownloadModel() {
        return downloadConf == null ? null : new DownloadConf(downloadConf);
    }

    public JSONObject getExtraData() {
        return extraData;
    }

    public String getConvertTag() {
        return convertTag;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean isSkipped() {
        return skipped;
    }
}
