/*
 * Wraps a reply of message, code and a single DataBean that holds one version record: file name,
 * url, versionCode, versionName, two content strings and a type. The outer class has accessors and
 * a toString that nests DataBean's own toString. DataBean is an inner class, so each instance
 * belongs to an enclosing wrapper.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

public class AppVersionInfoBean {
    private String message;
    private int code;
    /**
     * Null until set; toString then prints data=null instead of calling DataBean.toString.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AppVersionInfoBean{" +
                "message='" + message + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Not static, so creating one needs an enclosing instance, as in wrapper.new DataBean(), and
     * each object keeps a hidden reference to that wrapper.
     */
    public class DataBean implements Serializable {
        private String fileName;
        private String update_date;
        /**
         * An int that defaults to 0 when unset, unlike versionName, which stays null.
         */
        private int versionCode;
        private String url;
        private String content;
        private String english_content;
        private String versionName;
        /**
         * The explicit = 0 matches the default Java would give anyway; it runs as part of
         * construction, before any setter.
         */
        private int type = 0;

        public String getContent() {
            return content;
        }

        public String getEnglish_content() {
            return english_content;
        }

        public String getFileName() {
            return fileName;
        }

        public int getType() {
            return type;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public String getUrl() {
            return url;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEnglish_content(String english_content) {
            this.english_content = english_content;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        @Override
        public String toString() {
            // Lists all eight fields with strings quoted; a DataBean with nothing set prints
            // fileName='null' and versionCode=0 alongside type=0.
            return "DataBean{" +
                    "fileName='" + fileName + '\'' +
                    ", update_date='" + update_date + '\'' +
                    ", versionCode=" + versionCode +
                    ", url='" + url + '\'' +
                    ", content='" + content + '\'' +
                    ", english_content='" + english_content + '\'' +
                    ", type=" + type +
                    ", versionName='" + versionName + '\'' +
                    '}';
        }
    }
}
