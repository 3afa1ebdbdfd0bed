/*
 * Holds an appVersion string in AppInfoBean, an int language and an int apptype in ParamsBean, and
 * an int type on the outer object. The ints read 0 and the nested beans read null until they are
 * set.
 */
package com.qx.shootingplus.bean.entities;

public class GetAdapterInfoEntity {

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

        private String appVersion;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    public static class ParamsBean {

        private int language;
        /**
         * apptype is separate from the outer type; both are plain ints with no range check.
         */
        private int apptype;

        public int getApptype() {
            return apptype;
        }

        public int getLanguage() {
            return language;
        }

        public void setApptype(int apptype) {
            this.apptype = apptype;
        }

        public void setLanguage(int language) {
            this.language = language;
        }
    }
}
