/*
 * Holds the values for one related-question list request: a top-level int type plus two nested
 * holders, one with device fields and one with the help item's numeric ids. Callers fill each
 * holder through its setters and attach it with setAppInfo or setParams. Nothing is validated or
 * copied, so the outer object only keeps references.
 */
package com.qx.shootingplus.bean.entities;

/**
 * Description:获取相关问题列表请求参数
 */

public class GetAppHelpRelatedListEntity {

    /**
     * Null until setAppInfo is called; getAppInfo hands back that same instance, so edits made to
     * it after attaching are visible through this request.
     */
    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * An unset int reads as 0, so a caller that never calls setType leaves 0 here rather than an
     * absent value.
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

    public static class AppInfoBean {

        private String brand;
        private String imei;
        private String model;

        public String getBrand() {
            return brand;
        }

        public String getImei() {
            return imei;
        }

        public String getModel() {
            return model;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }

    public static class ParamsBean {

        /**
         * All three ids are primitive ints, so each defaults to 0 and can never be null.
         */
        private int help_id;
        private int language;
        private int question_type;

        public int getHelp_id() {
            return help_id;
        }

        public int getLanguage() {
            return language;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public void setHelp_id(int help_id) {
            this.help_id = help_id;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }
    }
}
