/*
 * A LitePal model, extending LitePalSupport, that records one watch by model, brand and a creation
 * date kept as a String. The same class is Serializable, so instances can also be passed around
 * whole.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class FilterWatchBean extends LitePalSupport implements Serializable {
        private String model;
        private String createDate;
        private String brand;
        /**
         * There is no accessor for this field in the class. It stays 0 for an object built with
         * either constructor until it is assigned.
         */
        private long id;

    /**
     * Sets the three data fields and leaves id at its default of 0.
     */
    public FilterWatchBean(String model, String createDate, String brand) {
        this.model = model;
        this.createDate = createDate;
        this.brand = brand;
    }

    /**
     * A no-argument constructor is what LitePal uses to build instances when it loads rows.
     */
    public FilterWatchBean() {

    }

    public String getBrand() {
            return brand;
        }

    public String getCreateDate() {
            return createDate;
        }

    public String getModel() {
            return model;
        }

    public void setBrand(String brand) {
            this.brand = brand;
        }

    public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

    public void setModel(String model) {
            this.model = model;
        }


}
