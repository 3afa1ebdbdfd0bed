/*
 * Holds a rating request for one help item: an outer int type, a device holder with brand and imei
 * only, and a params holder with a help_id and an is_rate_status int. Values are stored and
 * returned as given, with no checks.
 */
package com.qx.shootingplus.bean.entities;

/**
 * Description:提交教程是否有帮助接口请求参数
 */

public class SubmitTutorialHelpOrNoEntity {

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
     * Two fields only, brand and imei; unlike the other device holders, this one has no model.
     */
    public static class AppInfoBean {

        private String brand;
        private String imei;

        public String getBrand() {
            return brand;
        }

        public String getImei() {
            return imei;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }

    public static class ParamsBean {

        private int help_id;
        /**
         * An int, so it has no unset state apart from 0; the meaning of each value is not defined
         * in this class.
         */
        private int is_rate_status;

        public int getHelp_id() {
            return help_id;
        }

        public int getIs_rate_status() {
            return is_rate_status;
        }

        public void setHelp_id(int help_id) {
            this.help_id = help_id;
        }

        public void setIs_rate_status(int is_rate_status) {
            this.is_rate_status = is_rate_status;
        }
    }
}
