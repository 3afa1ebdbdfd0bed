/*
 * Holds the values a live-room or coupon action reads for one ad, mixing fields tagged with plain
 * keys and fields tagged with source DSL such as link URL, coupon scene, amount, toast and room
 * id. Each raw JSON field has a companion model field that its getter fills on first use and then
 * returns; every builder except getDeepLinkModel skips when its JSON is null. Two getters merge
 * the sources: getCouponModel copies the DSL toast, scene, has-coupon flag and amount onto the
 * model parsed from coupon, and getDeepLinkModel puts in the DSL link URL when it is non-empty.
 * Because each merge runs only when the model is first built, DSL values changed afterwards are
 * not reflected.
 */
package com.lorradex.convert;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorradex.ads.DeepLink;
import com.lorradex.ads.DeviceUtils;
import com.lorradex.ads.SaasClickMaterial;
import com.lorradex.ads.SaasInfo;
import com.lorradex.ads.ScreenProjectionManager;
import com.lorradex.ads.SubConvertLink;
import com.lorradex.inject.InjectField;
import com.lorradex.inject.Injectable;
import com.lorradex.annotation.ModuleVersion;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ModuleVersion(value = {0, 1, 1624, 38})
@Injectable
public class LiveCouponInfo implements LiveCouponSource, ExtraParamsProvider {
    @InjectField(key = "ad_id")
    public String adId;

    @InjectField(key = "dpa_tag")
    public String dpaTag;

    @InjectField(key = "event_tag")
    public String eventTag;

    @InjectField(key = "ext")
    public String ext;
    // Cache for getExtJson; stays null while ext is null or cannot be parsed.
    public JSONObject extJson;

    @InjectField(key = "context")
    public Context context;

    @InjectField(key = "deep_link")
    public JSONObject deepLink;
    public DeepLink deepLinkModel;

    @InjectField(key = "sub_convert_link")
    public JSONObject subConvertLink;
    public SubConvertLink subConvertModel;

    @InjectField(key = "coupon")
    public JSONObject coupon;
    public DeviceUtils couponModel;

    @InjectField(key = "saas_info")
    public JSONObject saasInfo;
    public SaasInfo saasInfoModel;

    @InjectField(key = "view")
    public View view;

    @InjectField(key = "live_info")
    public JSONObject liveInfo;
    public ScreenProjectionManager liveInfoModel;

    // getHandleChainData hands out this same map, so changes made by one caller are seen by all
    // others.
    @InjectField(key = "handle_chain_data")
    public Map<String, Object> handleChainData;

    @InjectField(source = "DSL", key = "link_url")
    public String linkUrl;

    @InjectField(source = "DSL", key = "coupon_scene")
    public int couponScene;

    @InjectField(source = "DSL", key = "has_coupon")
    public boolean hasCoupon;

    @InjectField(source = "DSL", key = "room_id")
    public String roomId;

    @InjectField(source = "DSL", key = "ec_schema")
    public String ecSchema;

    @InjectField(source = "DSL", key = "amount")
    public int amount;
    @InjectField(source = "DSL", key = "live_params")
    public String liveParams;
    @InjectField(source = "DSL", key = "toast")
    public String toast;
    @InjectField(source = "DSL", key = "live_type")
    public int liveType;
    @InjectField(key = "reward_live")
    public JSONObject rewardLive;
    // The only field here with a setter, so it can be rewritten after it is filled.
    @InjectField(key = "live_sdk_status_while_first_click")
    public int liveSdkStatusWhileFirstClick;
    //saas渲染自动交互方式
    @InjectField(key = "live_saas_interaction_type")
    public int liveSaasInteractionType = -1;

    @InjectField(key = "req_id")
    public String reqId;

    @InjectField(key = "dynamic_configs")
    public String dynamicConfigs;

    @InjectField(key = "union_session_key")
    public String unionSessionKey;

    @InjectField(key = "saas_on_click_material")
    public JSONObject saasOnClickMaterial;
    public SaasClickMaterial saasMaterialModel;

    @Override
    public Map<String, String> getParams() {
        // A new empty map each call; nothing a caller adds is kept.
        return new HashMap<>();
    }

    public String getEventTag() {
        return eventTag;
    }

    public int getLiveSdkStatusWhileFirstClick() {
        return liveSdkStatusWhileFirstClick;
    }

    public void setLiveSdkStatusWhileFirstClick(int liveSdkStatusWhileFirstClick) {
        this.liveSdkStatusWhileFirstClick = liveSdkStatusWhileFirstClick;
    }

    // Returns the -1 default unless a value was assigned.
    public int getLiveSaasInteractionType() {
        return liveSaasInteractionType;
    }

    @Override
    public String getLiveParams() {
        return liveParams;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public JSONObject getExtJson() {
        // Parses once and caches; malformed text leaves extJson null so the next call parses
        // again, while after a successful parse later edits to ext are ignored.
        if (ext != null && extJson == null) {
            try {
                extJson = new JSONObject(ext);
            } catch (JSONException e) {
            }
        }
        return extJson;
    }

    @Override
    public SaasClickMaterial getSaasMaterialModel() {
        // Built from the click-material JSON on first call when present; null otherwise.
        if (saasOnClickMaterial != null && saasMaterialModel == null) {
            saasMaterialModel = SaasClickMaterial.fromJson(saasOnClickMaterial);
        }
        return saasMaterialModel;
    }

    @Override
    public SubConvertLink getSubConvertModel() {
        // Unlike ConvertAdInfo, skips building when subConvertLink is null and returns null.
        if (subConvertModel == null && subConvertLink != null) {
            subConvertModel = new SubConvertLink(subConvertLink, false);
        }
        return subConvertModel;
    }

    @Override
    public DeviceUtils getCouponModel() {
        // Overlay happens only on the first build: with coupon JSON present and amount 5, the
        // model gets amount 5, and a later change of amount to 10 is not applied.
        if (coupon != null && couponModel == null) {
            couponModel = DeviceUtils.fromJson(coupon);
            couponModel.setToast(toast);
            couponModel.setCouponScene(couponScene);
            couponModel.setHasCoupon(hasCoupon);
            couponModel.setAmount(amount);
        }
        return couponModel;
    }

    @Override
    public DeepLink getDeepLinkModel() {
        if (deepLinkModel == null) {
            deepLinkModel = new DeepLink(deepLink);
            // TextUtils.isEmpty treats both null and "" as empty, so either keeps the link URL the
            // DeepLink read from its JSON.
            if (!TextUtils.isEmpty(linkUrl)) {
                deepLinkModel.setLinkUrl(linkUrl);
            }
        }
        return deepLinkModel;
    }

    @Override
    public boolean hasRewardLive() {
        // Reports only whether reward-live JSON was given, not what it holds.
        return rewardLive != null;
    }

    @Override
    public String getEcSchema() {
        return ecSchema;
    }

    @Override
    public String getDynamicConfigs() {
        return dynamicConfigs;
    }

    @Override
    public SaasInfo getSaasInfoModel() {
        // Built from saasInfo on first call when present; null otherwise.
        if (saasInfoModel == null && saasInfo != null) {
            saasInfoModel = SaasInfo.fromJson(saasInfo);
        }
        return saasInfoModel;
    }

    public String getDpaTag() {
        return dpaTag;
    }

    public Map<String, Object> getHandleChainData() {
        return handleChainData;
    }

    @Override
    public ScreenProjectionManager getLiveInfoModel() {
        // Built from liveInfo on first call when present; null otherwise.
        if (liveInfo != null && liveInfoModel == null) {
            liveInfoModel = ScreenProjectionManager.fromJson(liveInfo);
        }
        return liveInfoModel;
    }

    public View getView() {
        return view;
    }

    @Override
    public int getLiveType() {
        return liveType;
    }

    @Override
    public String getExt() {
        return ext;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getUnionSessionKey() {
        return unionSessionKey;
    }

}
