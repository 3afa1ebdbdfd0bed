/*
 * Read-only view of download data: ad and request ids, market URL, parsed ext JSON, download
 * configuration, app and app-manage models, and URL validity, as DownloadAdInfo supplies them.
 */
package com.lorradex.convert;

import com.lorradex.ads.DeviceFragmentPresenter;
import com.lorradex.ads.DownloadConf;
import com.lorradex.ads.SharePresenter;

import org.json.JSONObject;

public interface DownloadInfoSource {
    String getAdId();

    String getMarketUrl();

    JSONObject getExtJson();

    DownloadConf getDownloadConfModel();

    String getReqId();

    DeviceFragmentPresenter getAppModel();

    boolean isIfBothOpen();

    String getJsonAdId();

    boolean isNotValidDownloadUrl();

    String getUnionSessionKey();

    SharePresenter getAppManageModel();
}
