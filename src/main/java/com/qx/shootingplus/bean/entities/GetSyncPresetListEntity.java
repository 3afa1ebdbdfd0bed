/*
 * Carries a sync-code based preset list request: an outer int type, a device description with nine
 * String fields and a params holder with one int sync_code. The nested holders are filled first,
 * then attached with setAppInfo and setParams. The outer class keeps the references, so later
 * edits to a nested object show up in the request.
 */
package com.qx.shootingplus.bean.entities;

/**
 * Description:获取同步预设列表请求参数
 */

public class GetSyncPresetListEntity {

    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * Defaults to 0 when setType is never called.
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
     * All nine fields are Strings and start null; none is required or checked here, so a partly
     * filled holder is accepted as it is.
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
         * Because sync_code is an int, a code with leading zeros such as 00123 can only be stored
         * as 123, and values above 2147483647 do not fit; left unset it is 0.
         */
        private int sync_code;

        public int getSync_code() {
            return sync_code;
        }

        public void setSync_code(int sync_code) {
            this.sync_code = sync_code;
        }
    }
}
