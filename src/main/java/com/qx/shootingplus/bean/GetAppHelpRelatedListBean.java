/*
 * Holds the related-help answer read-only: a result code and a list of entries, each with ids,
 * texts and media links. Nothing here sets a field, so anything the answer omits stays 0 or null.
 * data itself may be null and needs a check before use.
 */
package com.qx.shootingplus.bean;

import java.util.List;

/**
 * Answer of getAppHelpRelatedList: help entries related to the one shown.
 */
public class GetAppHelpRelatedListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One related help entry.
     */
    public static class DataBean {
        private int help_id;
        private String title;
        private String content_title;
        /**
         * Both type numbers are 0 when the answer omits them, so 0 can't be told apart from a
         * missing value.
         */
        private int use_type;
        private int question_type;
        private String imgtext_web_view;
        private String video_pic;
        private String video_url;

        public int getHelp_id() {
            return help_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent_title() {
            return content_title;
        }

        public int getUse_type() {
            return use_type;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public String getImgtext_web_view() {
            return imgtext_web_view;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
