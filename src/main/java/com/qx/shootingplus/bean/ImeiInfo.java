/*
 * Read-only holder of one id string, which is null when the list entry lacks it.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

/**
 * A phone id in a firmware release's upgrade list (AndroidUpgradeListBean.imeiList); the id is the
 * app's device id, not a real IMEI.
 */
public class ImeiInfo implements Serializable {
    private String imei;

    public String getImei() {
        return imei;
    }
}
