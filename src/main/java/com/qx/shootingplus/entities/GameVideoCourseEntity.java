/*
 * Request body built through setters alone: appInfo carries the app version, resolution and phone
 * id, params the language and type the request kind. Nothing in the class reads them back.
 */
package com.qx.shootingplus.entities;

/**
 * Request of getGameVideoCourse: the phone (app version, resolution, id) and the language of the
 * course texts.
 */
public class GameVideoCourseEntity {
    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * If left unset, type stays 0, and appInfo and params stay null until set.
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
        private String appVersion;
        private String resolution;
        private String imei;

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }

    public static class ParamsBean {
        /**
         * Sent as the caller gives it; no default language is filled in.
         */
        private String language;

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
