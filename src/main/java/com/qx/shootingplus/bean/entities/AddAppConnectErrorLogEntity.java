/*
 * Request body built through setters alone: appInfo carries the phone id, params the log text and
 * type the request kind. With no getters, nothing in the class reads them back.
 */
package com.qx.shootingplus.bean.entities;

/**
 * Request of addAppConnectErrorLog: the phone id and the connection log text (contents).
 */
public class AddAppConnectErrorLogEntity {
    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * Sent as set; if left unset it stays 0.
     */
    private int type;

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class AppInfoBean {
        private String imei;

        public void setImei(String imei) {
            this.imei = imei;
        }
    }

    public static class ParamsBean {
        private String contents;

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}
