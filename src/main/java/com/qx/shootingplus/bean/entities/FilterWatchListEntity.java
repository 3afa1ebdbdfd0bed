/*
 * Holds an imei inside AppInfoBean and, inside ParamsBean, a platform and a language both typed as
 * String, with an int type on the outer object. Callers fill the nested beans and set them on the
 * outer object, which keeps their references.
 */
package com.qx.shootingplus.bean.entities;

public class FilterWatchListEntity {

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

    public static class AppInfoBean {

        private String imei;

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }

    public static class ParamsBean {

        /**
         * Both are Strings here, unlike the int language in the help and adapter entities, so a
         * value held as an int elsewhere must be turned into text before it is stored.
         */
        private String platform;
        private String language;

        public String getLanguage() {
            return language;
        }

        public String getPlatform() {
            return platform;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
