/*
 * Carries a game download request: an outer int type, a device holder of nine Strings and a params
 * holder with a single int gameId. The caller builds each nested holder, fills it and attaches it
 * with setAppInfo and setParams; the outer class keeps references, not copies.
 */
package com.qx.shootingplus.bean.entities;

public class SetGameDownloadEntity {

    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * Separate from anything in ParamsBean; unset it is 0.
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
     * All nine fields are Strings that start null, so a holder that is created but never filled
     * still attaches without error.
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
         * gameId is an int here, while GetGamePresetEntity stores its gameId as a String; a String
         * id such as "42" has to be parsed to 42 before it fits this field, and an unset id reads
         * 0.
         */
        private int gameId;

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }
}
