/*
 * Read-only answer to a helpful or not-helpful vote: the result code and the totals after it.
 */
package com.qx.shootingplus.bean;

/**
 * Answer of setAppHelpRateById: how many found the help entry helpful and how many did not.
 */
public class SubmitTutorialHelpOrNoBean {
    private int code;
    /**
     * Null when the answer has no data object, so check it before reading the counts.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int good_count;
        private int bad_count;

        public int getGood_count() {
            return good_count;
        }

        public int getBad_count() {
            return bad_count;
        }
    }
}
