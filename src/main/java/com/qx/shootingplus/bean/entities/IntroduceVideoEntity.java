/*
 * Holds the inputs for an introduction video request: an outer int type, seven String device
 * fields and a params holder with a String lang. Unlike the nine-field device holders in the
 * sibling classes, this AppInfoBean has no cpu or imei field. Callers fill the nested holders and
 * attach them by setter, and the outer class keeps only references.
 */
package com.qx.shootingplus.bean.entities;

/**
 * Description:介绍视频请求参数
 */

public class IntroduceVideoEntity {

    private AppInfoBean appInfo;
    /**
     * Stays null until setParams runs; getParams then returns that same instance.
     */
    private ParamsBean params;
    private int type;

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    public ParamsBean getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Seven Strings, each null until set; nothing here checks that the versions or the resolution
     * follow any format.
     */
    public static class AppInfoBean {

        private String androidVersion;
        private String appVersion;
        private String brand;
        private String iosVersion;
        private String model;
        private String resolution;
        private String serverVersion;

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getBrand() {
            return brand;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public String getModel() {
            return model;
        }

        public String getResolution() {
            return resolution;
        }

        public String getServerVersion() {
            return serverVersion;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setServerVersion(String serverVersion) {
            this.serverVersion = serverVersion;
        }
    }

    public static class ParamsBean {

        /**
         * lang is text, while the help request classes carry language as an int, so the two kinds
         * of request store language in different forms.
         */
        private String lang;

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }
    }
}
