/*
 * Carries the inputs for an app help list request: an int type, an int ispublic flag, a device
 * description and a params holder with one string. The caller builds AppInfoBean and ParamsBean
 * separately, attaches them by setter and sets the two ints. The class does no checking,
 * defaulting or copying, so whatever is stored is exactly what the getters return.
 */
package com.qx.shootingplus.bean.entities;

/**
 * Description:APP帮助列表请求参数
 */

public class GetAppIntroductionListEntity {

    private AppInfoBean appInfo;
    /**
     * ispublic is independent of type and of params; left unset it reads 0.
     */
    private int ispublic;
    private ParamsBean params;
    private int type;

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    public int getIspublic() {
        return ispublic;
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

    public void setIspublic(int ispublic) {
        this.ispublic = ispublic;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every device field is a String, including the versions and the resolution, so values are
     * kept as whatever text the caller formats; any field never set stays null.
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
         * apptype is a String, unlike the int type on the outer class; they are separate fields,
         * and setting one leaves the other untouched.
         */
        private String apptype;

        public String getApptype() {
            return apptype;
        }

        public void setApptype(String apptype) {
            this.apptype = apptype;
        }
    }
}
