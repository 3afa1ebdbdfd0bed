/*
 * Read-only view of live-room and coupon data: ids, ext text and parsed JSON, room and schema
 * strings, and parsed models for coupon, deep link, sub-convert link, saas info, click material
 * and live info, as LiveCouponInfo supplies them.
 */
package com.lorradex.convert;

import com.lorradex.ads.DeepLink;
import com.lorradex.ads.DeviceUtils;
import com.lorradex.ads.SaasClickMaterial;
import com.lorradex.ads.SaasInfo;
import com.lorradex.ads.ScreenProjectionManager;
import com.lorradex.ads.SubConvertLink;

import org.json.JSONObject;

public interface LiveCouponSource {
    String getLiveParams();

    String getAdId();

    JSONObject getExtJson();

    SaasClickMaterial getSaasMaterialModel();

    SubConvertLink getSubConvertModel();

    /**
     * Only presence is exposed; the reward-live content itself is not part of this view.
     */
    boolean hasRewardLive();

    String getEcSchema();

    DeviceUtils getCouponModel();

    String getReqId();

    int getLiveType();

    String getExt();

    String getRoomId();

    DeepLink getDeepLinkModel();

    String getDynamicConfigs();

    SaasInfo getSaasInfoModel();

    String getUnionSessionKey();

    ScreenProjectionManager getLiveInfoModel();
}
