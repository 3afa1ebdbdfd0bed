/*
 * Carries a help question in three parts: an AppInfoBean with brand, model and imei; a ParamsBean
 * with the question text, a device and an int language; and an int type. The outer class and
 * AppInfoBean override toString, but ParamsBean does not. Printing the outer object therefore
 * shows params in Object's default form, a class name and hash code, rather than its field values.
 */
package com.qx.shootingplus.bean.entities;

public class AppHelpQAInfoEntity {

    private AppInfoBean appInfo;
    private int type;
    private ParamsBean params;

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
         * Stores the question exactly as given; nothing trims it or rejects null or empty text.
         */
        private String question;
        private String device;
        private int language;

        public String getDevice() {
            return device;
        }

        public int getLanguage() {
            return language;
        }

        public String getQuestion() {
            return question;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
