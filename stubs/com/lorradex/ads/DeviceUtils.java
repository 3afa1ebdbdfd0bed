// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the coupon of a live ad (the SDK's coupon model, under the name the tree gives it).
package com.lorradex.ads;

import org.json.JSONObject;

public class DeviceUtils {
    public final JSONObject json;
    private String toast;
    private int couponScene;
    private boolean hasCoupon;
    private int amount;

    private DeviceUtils(JSONObject json) {
        this.json = json;
    }

    public static DeviceUtils fromJson(JSONObject json) {
        return new DeviceUtils(json);
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public String getToast() {
        return toast;
    }

    public void setCouponScene(int couponScene) {
        this.couponScene = couponScene;
    }

    public int getCouponScene() {
        return couponScene;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public boolean hasCoupon() {
        return hasCoupon;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
