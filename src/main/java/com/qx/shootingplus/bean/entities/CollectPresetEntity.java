/*
 * Carries a request in three parts: an AppInfoBean with nine device and version strings, a
 * ParamsBean with a gameId and an is_collect_status held as an int, and an int type. Callers set
 * the nested beans on the outer object, which keeps their references rather than copies.
 */
package com.qx.shootingplus.bean.entities;

public class CollectPresetEntity {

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
     * The same nine nullable Strings as the sibling request classes, declared separately here, so
     * a change to one copy does not carry over to the others.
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
         * Both values are ints, so a ParamsBean that was never filled reads back gameId 0 and
         * status 0 instead of failing. Nothing here limits the status to particular values.
         */
        private int gameId;
        private int is_collect_status;

        public int getGameId() {
            return gameId;
        }

        public int getIs_collect_status() {
            return is_collect_status;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setIs_collect_status(int is_collect_status) {
            this.is_collect_status = is_collect_status;
        }
    }
}
