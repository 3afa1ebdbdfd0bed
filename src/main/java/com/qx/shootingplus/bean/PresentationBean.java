/*
 * Wraps a response made of an int code, a message and a list of DataBean entries, each with a
 * model, a brand, a display name and an int type. Values arrive only through the setters and are
 * stored as given, with no checks.
 */
package com.qx.shootingplus.bean;

import java.util.List;

public class PresentationBean {


    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up for every
     * holder of this bean. It is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each entry's accessors cover model, brand, displayPresentName and type; type is an int that
     * defaults to 0.
     */
    public static class DataBean {

        private String model;
        private String brand;
        private String displayPresentName;
        private int type;


        public String getBrand() {
            return brand;
        }

        public String getDisplayPresentName() {
            return displayPresentName;
        }

        public String getModel() {
            return model;
        }

        public int getType() {
            return type;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDisplayPresentName(String displayPresentName) {
            this.displayPresentName = displayPresentName;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Prints type_explain as well. Only this method reads that field.
            return "DataBean{" +
                    "model='" + model + '\'' +
                    ", brand='" + brand + '\'' +
                    ", displayPresentName='" + displayPresentName + '\'' +
                    ", type=" + type +
                    ", type_explain='" + type_explain + '\'' +
                    '}';
        }

        /**
         * Has no getter or setter, and nothing in this class assigns it.
         */
        private String type_explain;
    }
}
