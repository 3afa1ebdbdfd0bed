/*
 * Collects parameters for a preset list request: an outer int type, an AppInfo holding only the
 * device imei, and a ParamsBean whose six fields are all Strings. Callers set each nested object
 * by setter; the outer class stores references only and does no checks. It implements Serializable
 * with a fixed version id.
 */
package com.qx.shootingplus.bean.entities;

import java.io.Serializable;

public class GetGamePresetListEntity implements Serializable{
    /**
     * Fixed so that Java serialization does not compute a fresh id when the class's fields change.
     */
    private static final long serialVersionUID = 2858406682355471642L;

    private AppInfo appInfo;
    private ParamsBean params;
    private int type;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ParamsBean getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }
    public static class AppInfo implements Serializable {

        private String imei;

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }
    public static class ParamsBean {

        private String device;
        /**
         * is_device_connect is a String rather than a boolean, so its values are whatever text the
         * caller puts here; nothing in this class parses or checks it.
         */
        private String is_device_connect;
        private String language;
        private String platform;
        private String resolution;
        /**
         * This String type is separate from the outer int type; the two can hold different values,
         * and neither setter touches the other.
         */
        private String type;

        public String getDevice() {
            return device;
        }

        public String getIs_device_connect() {
            return is_device_connect;
        }

        public String getLanguage() {
            return language;
        }

        public String getPlatform() {
            return platform;
        }

        public String getResolution() {
            return resolution;
        }

        public String getType() {
            return type;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setIs_device_connect(String is_device_connect) {
            this.is_device_connect = is_device_connect;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
