/*
 * Carries a request for help information in three parts: an AppInfoBean with brand, model and
 * imei; a ParamsBean with language, use and question type codes plus device and title; and an int
 * type. Each of the three classes overrides toString to print its fields. Printing the outer
 * object therefore also prints both nested beans through their own toString.
 */
package com.qx.shootingplus.bean.entities;

public class AppHelpInfoListEntity {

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
     * String concatenation turns a null appInfo or params into the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "AppHelpInfoListEntity{" +
                "appInfo=" + appInfo +
                ", params=" + params +
                ", type=" + type +
                '}';
    }

    public static class AppInfoBean {

        private String brand;
        private String model;
        private String imei;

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

        /**
         * Fields print in the order brand, imei, model rather than in declaration order. Each
         * value sits in single quotes, so an unset field shows as 'null'.
         */
        @Override
        public String toString() {
            return "AppInfoBean{" +
                    "brand='" + brand + '\'' +
                    ", imei='" + imei + '\'' +
                    ", model='" + model + '\'' +
                    '}';
        }
    }

    public static class ParamsBean {

        /**
         * The three int codes have no range defined here and read 0 if never set.
         */
        private int language;
        private int use_type;
        private int question_type;
        private String device;
        private String title;

        public String getDevice() {
            return device;
        }

        public int getLanguage() {
            return language;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public String getTitle() {
            return title;
        }

        public int getUse_type() {
            return use_type;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }

        /**
         * Prints language, use_type, question_type and device; the title is not part of this text.
         */
        @Override
        public String toString() {
            return "ParamsBean{" +
                    "language=" + language +
                    ", use_type=" + use_type +
                    ", question_type=" + question_type +
                    ", device='" + device + '\'' +
                    '}';
        }
    }
}
