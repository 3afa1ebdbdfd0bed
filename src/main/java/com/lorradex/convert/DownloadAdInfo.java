/*
 * Holds the values a download action reads for one ad: context, URLs, raw JSON for app, app-manage
 * and download configuration, and collaborators such as the popup manager, status listener,
 * landing-page converter and pip controller. Raw JSON is turned into a model only when present and
 * only on the first getter call, then cached; the ext string is the exception and is parsed again
 * on every getExtJson call. The class serves both DownloadInfoSource and ExtraParamsProvider.
 * setDownloadUrl is its only setter, so downloadUrl can be replaced after the fields are filled.
 */
package com.lorradex.convert;

import android.content.Context;

import com.lorradex.ads.DeviceFragmentPresenter;
import com.lorradex.ads.DownloadConf;
import com.lorradex.ads.SharePresenter;
import com.lorradex.download.DownloadStatusChangeListener;
import com.lorradex.inject.InjectField;
import com.lorradex.inject.Injectable;
import com.lorradex.landing.LandingPageConverter;
import com.lorradex.annotation.ModuleVersion;
import com.lorradex.parser.AppInfoParser;
import com.lorradex.pip.PipController;
import com.lorradex.popup.DownloadPopupManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ModuleVersion(value = {0, 1, 1624, 26})
@Injectable
public class DownloadAdInfo implements DownloadInfoSource, ExtraParamsProvider {

    @InjectField(key = "context")
    public Context context;
    @InjectField(key = "not_valid_download_url")
    public boolean notValidDownloadUrl;
    @InjectField(key = "market_url")
    public String marketUrl;

    @InjectField(key = "event_tag")
    public String eventTag;

    @InjectField(key = "ad_id")
    public String adId;

    @InjectField(key = "app")
    public JSONObject app;
    // Cache for getAppModel, which also stamps the DSL id and url onto it.
    public DeviceFragmentPresenter appModel;

    @InjectField(key = "app_manage")
    public JSONObject appManage;
    // Cache for getAppManageModel; stays null while appManage is null.
    public SharePresenter appManageModel;

    @InjectField(key = "download_conf")
    public JSONObject downloadConf;
    // Cache for getDownloadConfModel; stays null while downloadConf is null.
    public DownloadConf downloadConfModel;

    @InjectField(key = "download_popup_manager")
    public DownloadPopupManager downloadPopupManager;

    @InjectField(source = "DSL", key = "id")
    public String dslId;
    @InjectField(source = "DSL", key = "url")
    public String dslUrl;

    @InjectField(key = "req_id")
    public String reqId;

    @InjectField(key = "ext")
    public String extra;

    @InjectField(key = "union_session_key")
    public String unionSessionKey;

    @InjectField(key = "download_url")
    public String downloadUrl;

    // Volatile with an explicit false default, so readers on other threads see the latest write.
    @InjectField(key = "convert_from_landing_page")
    public volatile boolean convertFromLandingPage = false;

    @InjectField(key = "is_click_button")
    public volatile boolean isClickButton;

    @InjectField(key = "click_type")
    public int clickType;

    @InjectField(key = "if_both_open")
    public int ifBothOpen;

    @InjectField(key = "download_status_listener")
    public DownloadStatusChangeListener downloadStatusListener;

    @InjectField(key = "dialog_to_landing_page_convert")
    public LandingPageConverter dialogToLandingPageConvert;

    @InjectField(key = "pip_controller")
    public PipController pipController;

    // Defaults to 0 when no value is assigned.
    @InjectField(key = "need_check_compliance")
    public int needCheckCompliance = 0;

    @InjectField(key = "enable_update_download_model")
    public boolean enableUpdateDownloadModel;

    // Volatile, so a change on one thread is seen by isOpenMarketInterceptForDsp on another.
    @InjectField(key = "is_open_market_intercept_for_dsp")
    public volatile boolean openMarketInterceptForDsp;

    @Override
    public Map<String, String> getParams() {
        // A fresh empty map each call; changes made by a caller are not kept.
        return new HashMap<>();
    }

    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    public boolean isOpenMarketInterceptForDsp() {
        return openMarketInterceptForDsp;
    }

    public boolean isConvertFromLandingPage() {
        return convertFromLandingPage;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public String getMarketUrl() {
        return marketUrl;
    }

    @Override
    public JSONObject getExtJson() {
        // A null ext returns null without attempting a parse.
        if (getExt() == null) {
            return null;
        }
        // Malformed ext text is swallowed and gives null; the result is not cached, so each call
        // parses the string again.
        try {
            return new JSONObject(getExt());
        } catch (JSONException e) {
        }
        return null;
    }

    public DownloadStatusChangeListener getDownloadStatusListener() {
        return downloadStatusListener;
    }

    public boolean isEnableUpdateDownloadModel() {
        return enableUpdateDownloadModel;
    }

    // Autoboxes the volatile primitive, so the Boolean returned is never null.
    public Boolean isClickButton() {
        return isClickButton;
    }

    public PipController getPipController() {
        return pipController;
    }

    @Override
    public DownloadConf getDownloadConfModel() {
        // Built only when downloadConf is present; otherwise null is returned and the build is
        // tried again next call.
        if (downloadConfModel == null && downloadConf != null) {
            downloadConfModel = new DownloadConf(downloadConf);
        }
        return downloadConfModel;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public DeviceFragmentPresenter getAppModel() {
        // The DSL id and url are copied onto the model only when it is first built, so later
        // changes to dslId or dslUrl are not reflected.
        if (appModel == null && app != null) {
            appModel = AppInfoParser.parse(app);
            appModel.setDslId(dslId);
            appModel.setDslUrl(dslUrl);
        }
        return appModel;
    }

    @Override
    public SharePresenter getAppManageModel() {
        if (appManageModel == null && appManage != null) {
            appManageModel = new SharePresenter(appManage);
        }
        return appManageModel;
    }

    public String getExt() {
        return extra;
    }

    public DownloadPopupManager getDownloadPopupManager() {
        return downloadPopupManager;
    }

    @Override
    public boolean isIfBothOpen() {
        // Only the value 1 means true; any other int gives false.
        return ifBothOpen == 1;
    }

    @Override
    public String getJsonAdId() {
        // Calls getExtJson twice, so ext is parsed twice. With ext {"ad_id":"7"} this returns "7";
        // with null, malformed ext or no ad_id key it returns "".
        return getExtJson() != null ? getExtJson().optString("ad_id") : "";
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public boolean isNotValidDownloadUrl() {
        return notValidDownloadUrl;
    }

    public LandingPageConverter getDialogToLandingPageConvert() {
        return dialogToLandingPageConvert;
    }

    @Override
    public String getUnionSessionKey() {
        return unionSessionKey;
    }

    public String getEventTag() {
        return eventTag;
    }

    public int getClickType() {
        return clickType;
    }

    public int getNeedCheckCompliance() {
        return needCheckCompliance;
    }
}
