/*
 * Holds what is sent to record a query on a help question: an outer int type, a three-field device
 * holder, and a params holder with two ids, a language int, a link and a title. Its params extend
 * the three ints of GetAppHelpRelatedListEntity with the two strings, but the nested types are
 * distinct classes. Nothing is validated; unset ints are 0 and unset strings are null.
 */
package com.qx.shootingplus.bean.entities;

/**
 * Description:设置帮助信息问题的查询量请求参数
 */

public class SetAppHelpInfoQACountEntity {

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
     * Only brand, imei and model are kept, the same three fields as the device holder in
     * GetAppHelpRelatedListEntity.
     */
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

        private int help_id;
        private int language;
        /**
         * link and title are free text stored as given; help_id is a separate number, and nothing
         * here ties the three to each other.
         */
        private String link;
        private int question_type;
        private String title;

        public int getHelp_id() {
            return help_id;
        }

        public int getLanguage() {
            return language;
        }

        public String getLink() {
            return link;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public String getTitle() {
            return title;
        }

        public void setHelp_id(int help_id) {
            this.help_id = help_id;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
