/*
 * Carries a videoId and an int is_collect_status in ParamsBean, nine device and version strings in
 * AppInfoBean, and an int type on the outer object. All three classes override toString. The outer
 * toString includes both nested beans through string concatenation, producing one line with every
 * field for logging.
 */
package com.qx.shootingplus.bean.entities;

public class CollectVideoEntity {
    private AppInfoBean appInfo;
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
     * A null appInfo or params prints as the text null, because concatenation does not call
     * toString on a null reference.
     */
    @Override
    public String toString() {
        return "CollectVideoEntity{" +
                "appInfo=" + appInfo +
                ", params=" + params +
                ", type=" + type +
                '}';
    }

    public static class AppInfoBean {
        private String appVersion;
        private String brand;
        private String model;
        private String imei;
        private String resolution;
        private String cpu;
        private String androidVersion;
        private String iosVersion;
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

        /**
         * Fields print in alphabetical order rather than declaration order, each string in single
         * quotes, so an unset field appears as 'null'.
         */
        @Override
        public String toString() {
            return "AppInfoBean{" +
                    "androidVersion='" + androidVersion + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", brand='" + brand + '\'' +
                    ", cpu='" + cpu + '\'' +
                    ", imei='" + imei + '\'' +
                    ", iosVersion='" + iosVersion + '\'' +
                    ", model='" + model + '\'' +
                    ", resolution='" + resolution + '\'' +
                    ", serverVersion='" + serverVersion + '\'' +
                    '}';
        }
    }

    public static class ParamsBean {
        /**
         * Both ints default to 0, and no check ties the status to particular values.
         */
        private int videoId;
        private int is_collect_status;

        public int getIs_collect_status() {
            return is_collect_status;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setIs_collect_status(int is_collect_status) {
            this.is_collect_status = is_collect_status;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        /**
         * For example, videoId 12 with status 1 prints as ParamsBean{videoId=12,
         * is_collect_status=1}.
         */
        @Override
        public String toString() {
            return "ParamsBean{" +
                    "videoId=" + videoId +
                    ", is_collect_status=" + is_collect_status +
                    '}';
        }
    }
}
