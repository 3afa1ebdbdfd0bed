/*
 * Read-only wrapper of a result code and a list of resolution strings; the list stays null if the
 * answer has none.
 */
package com.qx.shootingplus.bean;

import java.util.List;

/**
 * Answer of getNoResolutionList: screen resolutions that have no engineering preset yet.
 */
public class GetNoResolutionListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One resolution, as text.
     */
    public static class DataBean {
        /**
         * Kept as sent, not split into width and height.
         */
        private String resolution;

        public String getResolution() {
            return resolution;
        }
    }
}
