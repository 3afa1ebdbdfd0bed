/*
 * A response wrapper made up of an int code, a message, and a list of DataBean entries, each
 * holding a model, a creation date and a brand. toString prints the whole structure, nested
 * entries included.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

public class FilterWatchListBean  implements Serializable {

    private String message;
    private int code;

    /**
     * Stays null until setData is called, and toString then prints "data=null".
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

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
     * The list's toString calls each entry's toString, so one entry prints as
     * data=[DataBean{model='a', create_date='b', brand='c'}].
     */
    @Override
    public String toString() {
        return "FilterWatchListBean{" +
                "message='" + message + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * A static nested class, so instances need no enclosing FilterWatchListBean. Its fields mirror
     * those of FilterWatchBean, but the date is named create_date.
     */
    public static class DataBean {
        private String model;
        private String create_date;
        private String brand;

        public String getBrand() {
            return brand;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getModel() {
            return model;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setModel(String model) {
            this.model = model;
        }

        /**
         * Quotes each String field, so a null field prints as 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "model='" + model + '\'' +
                    ", create_date='" + create_date + '\'' +
                    ", brand='" + brand + '\'' +
                    '}';
        }
    }
}
