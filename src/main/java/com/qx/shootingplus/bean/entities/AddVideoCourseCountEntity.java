/*
 * Builds a request with the same three-part shape as its sibling entities: an AppInfoBean with
 * nine device and version strings, a ParamsBean carrying video ids and counts, and an int type.
 * Callers fill the nested beans through setters and attach them to the outer object, which stores
 * only the references. Unset nested beans read back as null and the type reads 0.
 */
package com.qx.shootingplus.bean.entities;

public class AddVideoCourseCountEntity {

    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * Defaults to 0; no value given to setType is checked.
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
     * A separate copy of the nine-string app info also declared in the other request classes, so a
     * field added to one copy does not appear in the others.
     */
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
    }

    public static class ParamsBean {

        /**
         * videoIds and counts are each a single String rather than a list. Any pairing of several
         * ids with several counts has to be written into the text by the caller, and nothing here
         * parses the two or checks that they line up.
         */
        private String videoIds;
        private String counts;

        public String getCounts() {
            return counts;
        }

        public String getVideoIds() {
            return videoIds;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public void setVideoIds(String videoIds) {
            this.videoIds = videoIds;
        }
    }
}
