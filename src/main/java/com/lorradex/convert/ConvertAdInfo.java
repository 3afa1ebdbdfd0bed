/*
 * Holds the values a conversion action reads for one ad, each public field tagged with the
 * @InjectField key it is filled from. Callers read them through plain getters or through the
 * ConvertInfoSource and ExtraParamsProvider contracts. Raw JSON for app, deep link, sub-convert
 * link and reward-live link params becomes a model object on the first getter call and is cached
 * in a companion field, so later edits to the raw JSON are not seen. Integer flags become booleans
 * by comparing with 1, and reward-live validity is read from an isValid flag inside its JSON.
 */
package com.lorradex.convert;

import android.content.Context;

import com.lorradex.ads.DeepLink;
import com.lorradex.ads.RewardLiveDeepLink;
import com.lorradex.ads.SubConvertLink;
import com.lorradex.inject.InjectField;
import com.lorradex.inject.Injectable;
import com.lorradex.annotation.ModuleVersion;
import com.lorradex.parser.AppInfoParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@ModuleVersion(value = {0, 1, 1624, 102})
@Injectable
public class ConvertAdInfo implements ExtraParamsProvider, ConvertInfoSource {
    @InjectField(key = "download_adapter")
    public com.lorradex.adapter.DownloadAdapter downloadAdapter;
    // Starts at -1 rather than 0, so an unassigned download type stays distinguishable from a real
    // type 0.
    @InjectField(key = "download_conf.download_type")
    public int downloadType = -1;

    @InjectField(key = "ad_id")
    public String adId;
    @InjectField(key = "context")
    public Context context;

    @InjectField(key = "app")
    public JSONObject appInfo;
    // Cache for getAppModel, filled from appInfo on the first call.
    public com.lorradex.ads.DeviceFragmentPresenter appModel;

    @InjectField(key = "deep_link")
    public JSONObject deepLink;
    // Cache for getDeepLinkModel; once set, the deepLink JSON is no longer read.
    public DeepLink deepLinkModel;

    @InjectField(source = "DSL", key = "url")
    public String dslUrl;
    @InjectField(source = "DSL", key = "type")
    public int dslType;

    @InjectField(key = "event_tag")
    public String eventTag;

    // Volatile, so a write on one thread is visible to isClickButton readers on another.
    @InjectField(key = "is_click_button")
    public volatile boolean isClickButton;

    @InjectField(key = "is_market_covert")
    public boolean isMarketConvert;

    @InjectField(key = "sub_convert_link")
    public JSONObject subConvertLink;
    // Cache for getSubConvertModel, built from subConvertLink with false as the second argument.
    public SubConvertLink subConvertModel;

    @InjectField(key = "convert_tag")
    public String convertTag;
    @InjectField(key = "is_web_meta")
    public boolean isWebMeta;
    @InjectField(key = "if_double_deeplink")
    public int ifDoubleDeeplink;
    @InjectField(key = "reward_live")
    public JSONObject rewardLive;
    @InjectField(key = "req_id")
    public String reqId;
    @InjectField(key = "reward_live_deep_link_params")
    public JSONObject rewardLiveDeepLinkParams;
    // Cache for getRewardLiveParamsModel; stays null while rewardLiveDeepLinkParams is null.
    public RewardLiveDeepLink rewardLiveParamsModel;
    @InjectField(key = "live_interaction_type")
    public int liveInteractionType;

    @InjectField(key = "convert_from_downloader")
    public boolean convertFromDownloader;
    @InjectField(key = "convert_from_landing_page")
    public boolean convertFromLandingPage;

    public String getUrl() {
        return dslUrl;
    }

    public int getDslType() {
        return dslType;
    }

    public String getEventTag() {
        return eventTag;
    }

    public boolean isClickButton() {
        return isClickButton;
    }

    @Override
    public Map<String, String> getParams() {
        // Returns a new empty map on each call, so anything a caller puts in it is not kept.
        return new HashMap<>();
    }

    @Override
    public boolean isDoubleDeeplink() {
        // Only the exact value 1 counts: 0, 2 or -1 all give false.
        return ifDoubleDeeplink == 1;
    }

    @Override
    public boolean isRewardLiveValid() {
        // False when rewardLive is null or lacks isValid, since optBoolean falls back to false;
        // for {"isValid":true} it gives true.
        return getRewardLive() != null && getRewardLive().optBoolean("isValid", false);
    }

    public boolean isConvertFromDownloader() {
        return convertFromDownloader;
    }

    public com.lorradex.adapter.DownloadAdapter getDownloadAdapter() {
        return downloadAdapter;
    }

    @Override
    public int getDownloadType() {
        return downloadType;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public com.lorradex.ads.DeviceFragmentPresenter getAppModel() {
        // Parses on the first call; if the parse yields null, the field stays null and the next
        // call parses again.
        if (appModel == null) {
            appModel = AppInfoParser.parse(appInfo);
        }
        return appModel;
    }

    @Override
    public DeepLink getDeepLinkModel() {
        // No null check on deepLink here, so a DeepLink is created and cached on the first call
        // whatever the JSON holds.
        if (deepLinkModel == null) {
            deepLinkModel = new DeepLink(deepLink);
        }
        return deepLinkModel;
    }

    @Override
    public SubConvertLink getSubConvertModel() {
        if (subConvertModel == null) {
            subConvertModel = new SubConvertLink(subConvertLink, false);
        }
        return subConvertModel;
    }

    public String getConvertTag() {
        return convertTag;
    }

    @Override
    public boolean isWebMeta() {
        return isWebMeta;
    }

    public boolean isMarketConvert() {
        return isMarketConvert;
    }

    public JSONObject getRewardLive() {
        return rewardLive;
    }

    public JSONObject getRewardLiveDeepLinkParams() {
        return rewardLiveDeepLinkParams;
    }

    @Override
    public RewardLiveDeepLink getRewardLiveParamsModel() {
        // Built only once the params JSON is present; until then each call returns null and tries
        // again.
        if (rewardLiveParamsModel == null) {
            if (getRewardLiveDeepLinkParams() != null) {
                rewardLiveParamsModel = new RewardLiveDeepLink(getRewardLiveDeepLinkParams());
            }
        }
        return rewardLiveParamsModel;
    }

    @Override
    public int getLiveInteractionType() {
        return liveInteractionType;
    }

    public boolean isConvertFromLandingPage() {
        return convertFromLandingPage;
    }
}
