/*
 * Describes a like request for one video: the outer int type, a nine-field String device
 * description and a params holder pairing a video id with a like status int. The caller fills
 * AppInfoBean and ParamsBean, attaches both through the setters and sets type. The classes only
 * store and return values, with no checks, copying or defaults beyond Java's null and 0.
 */
package com.qx.shootingplus.bean.entities;

public class LikeVideoEntity {

    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * Unset, this reads 0, which is indistinguishable from an explicitly set 0.
     */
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
     * Field for field this holder matches the AppInfoBean in GetSyncPresetListEntity and
     * SetGameDownloadEntity, but it is its own nested type, so an instance of one cannot be passed
     * to another class's setter.
     */
    public static class AppInfoBean {

        private String androidVersion;
        private String appVersion;
        private String brand;
        private String cpu;
        private String imei;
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

        public String getCpu() {
            return cpu;
        }

        public String getImei() {
            return imei;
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

        public void setCpu(String cpu) {
            this.cpu = cpu;
        }

        public void setImei(String imei) {
            this.imei = imei;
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
         * Held as an int, so the like status has no unset state distinct from 0; what each value
         * means is not defined here.
         */
        private int is_like_status;
        /**
         * videoId is an int, so ids above 2147483647 cannot be held.
         */
        private int videoId;

        public int getIs_like_status() {
            return is_like_status;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setIs_like_status(int is_like_status) {
            this.is_like_status = is_like_status;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }
    }
}
