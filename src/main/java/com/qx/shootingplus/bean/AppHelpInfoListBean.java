/*
 * Models a reply made of a message, a numeric code and a list of DataBean entries, each entry a
 * flat record of strings, ints and one boolean. Both levels are Serializable and have only
 * accessors plus toString, so values are set from outside field by field and read back unchanged.
 * Calling toString on the wrapper walks into the list, which in turn calls toString on every
 * entry.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

public class AppHelpInfoListBean implements Serializable {

    private String message;
    /**
     * A primitive int, so a reply that never sets it reads as 0, which looks the same as an
     * explicit 0.
     */
    private int code;

    /**
     * Stays null until setData is called, so callers that iterate it must check for null first.
     * Serializing the wrapper succeeds only if the runtime List class is itself Serializable, as
     * ArrayList is.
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

    @Override
    public String toString() {
        // Concatenating data calls List.toString, which prints each DataBean through its own
        // toString; a null message prints as message='null' and a null list as data=null.
        return "AppHelpInfoListBean{" +
                "message='" + message + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing AppHelpInfoListBean.
     * Field names keep their snake_case spelling, and any tool that maps by field name uses them
     * exactly as written.
     */
    public static class DataBean implements Serializable {
        private String brand;
        private String content_title;
        private String cover_image;
        private String create_date;
        /**
         * Every int field here, help_id included, defaults to 0 when unset, and the one boolean
         * defaults to false.
         */
        private int help_id;
        private String imgtext_web_view;
        private int language;
        private String model;
        private int order_num;
        private int platform;
        private int type;
        private String title;
        private int use_type;
        private String video_url;
        /**
         * The field keeps the is prefix while its accessors are isReadCurrentItem and
         * setReadCurrentItem, so code matching by field name and code matching by accessor name
         * see different property names.
         */
        private boolean isReadCurrentItem;
        private String video_pic;
        private int currentType;
        private int question_type;

        public String getBrand() {
            return brand;
        }

        public String getContent_title() {
            return content_title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getCurrentType() {
            return currentType;
        }

        public int getHelp_id() {
            return help_id;
        }

        public String getImgtext_web_view() {
            return imgtext_web_view;
        }

        public int getLanguage() {
            return language;
        }

        public String getModel() {
            return model;
        }

        public int getOrder_num() {
            return order_num;
        }

        public int getPlatform() {
            return platform;
        }

        public int getQuestion_type() {
            return question_type;
        }


        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUse_type() {
            return use_type;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public String getVideo_url() {
            return video_url;
        }

        /**
         * Returns the flag as last set, or false if setReadCurrentItem was never called.
         */
        public boolean isReadCurrentItem() {
            return isReadCurrentItem;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setContent_title(String content_title) {
            this.content_title = content_title;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setCurrentType(int currentType) {
            this.currentType = currentType;
        }

        public void setHelp_id(int help_id) {
            this.help_id = help_id;
        }

        public void setImgtext_web_view(String imgtext_web_view) {
            this.imgtext_web_view = imgtext_web_view;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        /**
         * The parameter name drops the is prefix, so no this qualifier is needed to reach the
         * field.
         */
        public void setReadCurrentItem(boolean readCurrentItem) {
            isReadCurrentItem = readCurrentItem;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        @Override
        public String toString() {
            // Prints all 18 fields, in an order unlike their declaration order; strings are
            // wrapped in single quotes and ints left bare, so a null title appears as title='null'
            // and an unset help_id as help_id=0.
            return "DataBean{" +
                    "video_pic='" + video_pic + '\'' +
                    ", platform=" + platform +
                    ", model='" + model + '\'' +
                    ", title='" + title + '\'' +
                    ", create_date='" + create_date + '\'' +
                    ", video_url='" + video_url + '\'' +
                    ", order_num=" + order_num +
                    ", brand='" + brand + '\'' +
                    ", use_type=" + use_type +
                    ", language=" + language +
                    ", type=" + type +
                    ", content_title='" + content_title + '\'' +
                    ", imgtext_web_view='" + imgtext_web_view + '\'' +
                    ", isReadCurrentItem=" + isReadCurrentItem +
                    ", currentType=" + currentType +
                    ", question_type=" + question_type +
                    ", help_id=" + help_id +
                    ", cover_image='" + cover_image + '\'' +
                    '}';
        }
    }
}
