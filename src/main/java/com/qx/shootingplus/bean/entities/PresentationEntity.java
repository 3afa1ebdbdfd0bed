/*
 * Request body built through setters alone: appInfo carries model and brand, params is an empty
 * object and type is the request kind. Nothing in the class reads them back.
 */
package com.qx.shootingplus.bean.entities;

/**
 * Request of getDisplayPresent: the phone's model and brand.
 */
public class PresentationEntity {
    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * If left unset, type stays 0, and params stays null unless setParams is given an instance.
     */
    private int type;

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
        private String model;
        private String brand;

        public void setModel(String model) {
            this.model = model;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
    }

    /**
     * No parameters; the backend expects the object.
     */
    public static class ParamsBean {
    }
}
