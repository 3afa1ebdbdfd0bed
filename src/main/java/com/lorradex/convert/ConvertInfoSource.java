/*
 * Read-only view of what conversion code reads from an ad: ids, parsed link and app models,
 * reward-live settings and download and deep-link flags, as ConvertAdInfo supplies them.
 */
package com.lorradex.convert;

import com.lorradex.ads.DeepLink;
import com.lorradex.ads.DeviceFragmentPresenter;
import com.lorradex.ads.RewardLiveDeepLink;
import com.lorradex.ads.SubConvertLink;

public interface ConvertInfoSource {
    String getAdId();

    SubConvertLink getSubConvertModel();

    boolean isWebMeta();

    String getReqId();

    DeviceFragmentPresenter getAppModel();

    RewardLiveDeepLink getRewardLiveParamsModel();

    int getDownloadType();

    boolean isDoubleDeeplink();

    boolean isRewardLiveValid();

    int getLiveInteractionType();

    DeepLink getDeepLinkModel();

}
