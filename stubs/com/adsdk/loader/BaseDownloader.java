// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// a way to download the app an ad promotes, with the settings of the click.
package com.adsdk.loader;

import com.lorradex.ads.DownloadConf;
import com.lorradex.download.DownloadStatusChangeListener;
import com.lorradex.landing.LandingPageConverter;

import java.util.Map;

public abstract class BaseDownloader {
    public static final String KEY_DOWN_FROM = "down_from";
    protected int clickType;
    protected boolean openMarketIntercept;
    protected int downFrom;
    protected DownloadStatusChangeListener downloadStatusListener;
    protected boolean convertFromLandingPage;
    protected int needCheckCompliance;
    protected LandingPageConverter dialogToLandingPageConvert;
    protected DownloadConf downloadConfModel;

    /** Where the download was asked from (parameter down_from), 0 when not given. */
    public static int getDownFrom(Map<String, Object> parameters) {
        Object value = parameters == null ? null : parameters.get(KEY_DOWN_FROM);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** Whether the download started. */
    public abstract boolean start(Map<String, Object> parameters);

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setOpenMarketIntercept(boolean openMarketIntercept, int downFrom) {
        this.openMarketIntercept = openMarketIntercept;
        this.downFrom = downFrom;
    }

    public void setDownloadStatusListener(DownloadStatusChangeListener listener) {
        downloadStatusListener = listener;
    }

    public void setConvertFromLandingPage(boolean convertFromLandingPage) {
        this.convertFromLandingPage = convertFromLandingPage;
    }

    public void setNeedCheckCompliance(int needCheckCompliance) {
        this.needCheckCompliance = needCheckCompliance;
    }

    public void setDialogToLandingPageConvert(LandingPageConverter converter) {
        dialogToLandingPageConvert = converter;
    }

    public void setDownloadConfModel(DownloadConf downloadConfModel) {
        this.downloadConfModel = downloadConfModel;
    }
}
