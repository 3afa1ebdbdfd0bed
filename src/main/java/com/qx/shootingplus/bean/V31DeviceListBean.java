/*
 * Used by both requests, since both answers carry a code and a list of single-string objects;
 * missing parts stay 0 or null.
 */
package com.qx.shootingplus.bean;

import java.util.List;

/**
 * Answer of getV31DeviceList / getQuestionDevice: phone models (device) of a list.
 */
public class V31DeviceListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String device;

        public String getDevice() {
            return device;
        }
    }
}
