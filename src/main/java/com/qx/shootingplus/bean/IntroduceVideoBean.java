/*
 * Read-only wrapper of a result code and a list of video entries; any field the answer omits stays
 * null.
 */
package com.qx.shootingplus.bean;

import java.util.List;

/**
 * Answer of getIntroductVideo: the introduction videos of the key kinds, by file name and URL.
 */
public class IntroduceVideoBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One video entry. Its strings stay null when left out, so a null create_date gives nothing to
     * compare a cached copy against.
     */
    public static class DataBean {
        private String file_name;
        private String url;

        public String getFile_name() {
            return file_name;
        }

        public String getUrl() {
            return url;
        }

        /** When the server last changed the video; a new value means a cached copy is stale. */
        private String create_date;

        public String getCreate_date() {
            return create_date;
        }
    }
}
