/*
 * Holds the answer's code and its list of DataBean introductions, each with a title, content and
 * create date. Title and content come twice, once plain and once as the _en or english_ variant.
 * Only the entry class is Serializable, so entries can go into a Bundle but the whole answer
 * cannot. isRead is the only field with a setter.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getAppIntroductList: the app's function introductions; isRead is kept on the phone.
 */
public class AppIntroductionListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One function introduction, in Chinese and English.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String title_en;
        private String content;
        private String english_content;
        private String create_date;
        /**
         * Starts false for every entry; setRead is the only way it changes.
         */
        private boolean isRead;

        public String getTitle() {
            return title;
        }

        public String getTitle_en() {
            return title_en;
        }

        public String getContent() {
            return content;
        }

        public String getEnglish_content() {
            return english_content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            this.isRead = read;
        }
    }
}
