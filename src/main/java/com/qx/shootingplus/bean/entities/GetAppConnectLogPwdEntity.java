/*
 * Holds only an int type and an AppInfoBean carrying an imei. Unlike its sibling entities it has
 * no params part, so those two are all a caller can set.
 */
package com.qx.shootingplus.bean.entities;

public class GetAppConnectLogPwdEntity {

    private AppInfoBean appInfo;
    private int type;

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    public int getType() {
        return type;
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class AppInfoBean {

        private String imei;

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }
}
