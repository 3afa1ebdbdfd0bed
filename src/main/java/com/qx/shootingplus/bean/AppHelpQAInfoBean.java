/*
 * Groups the answer to a question in layers: each DataBean in the wrapper's list links one
 * BestReplyBean, one WechatListBean and two lists of RelatedListBean. A WechatListBean in turn
 * holds a title and a list of ContentListEntity title and link pairs. Every class is a holder with
 * getters and setters only, so nothing here validates or fills values; unset references stay null
 * and unset ints read 0.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a question-and-answer reply: a code, a message and a list of DataBean. Its nested
 * classes are Serializable like the wrapper, so a filled instance can be serialized.
 */
public class AppHelpQAInfoBean implements Serializable {

    /**
     * Deserialization rebuilds this list along with every nested bean it reaches; with no
     * serialVersionUID declared in any of these classes, the JVM derives one from each class's
     * shape, so adding or removing a field stops bytes written before the change from loading.
     */
    private List<DataBean> data;
    private String message;
    /**
     * A primitive int, so an unset code reads as 0.
     */
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Both defaultList and relatedList use RelatedListBean, so entries from either list can be
     * handled by the same code; either list, and bestReply or wechatList, may be null when never
     * set.
     */
    public static class DataBean implements Serializable {

        private BestReplyBean bestReply;
        private WechatListBean wechatList;
        private List<RelatedListBean> defaultList;
        private List<RelatedListBean> relatedList;

        public BestReplyBean getBestReply() {
            return bestReply;
        }

        public WechatListBean getWechatList() {
            return wechatList;
        }

        public List<RelatedListBean> getDefaultList() {
            return defaultList;
        }

        public List<RelatedListBean> getRelatedList() {
            return relatedList;
        }

        public void setBestReply(BestReplyBean bestReply) {
            this.bestReply = bestReply;
        }

        public void setWechatList(WechatListBean wechatList) {
            this.wechatList = wechatList;
        }

        public void setDefaultList(List<RelatedListBean> defaultList) {
            this.defaultList = defaultList;
        }

        public void setRelatedList(List<RelatedListBean> relatedList) {
            this.relatedList = relatedList;
        }
    }

    /**
     * Declares the same 18 fields as AppHelpInfoListBean.DataBean but is a separate type with no
     * common parent, so an instance of one cannot be passed where the other is expected; it also
     * has no toString, so printing it gives only the class name and hash code.
     */
    public static class BestReplyBean implements Serializable {
        private String brand;
        private String content_title;
        private String cover_image;

        private String create_date;
        /**
         * help_id is an int here, while RelatedListBean stores its help_id as a String, so
         * matching a related entry to a best reply needs a conversion such as Integer.parseInt,
         * which throws on non-numeric text.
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
         * The field keeps the is prefix, while the accessors are isReadCurrentItem and
         * setReadCurrentItem.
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
    }

    /**
     * Pairs a heading string with a list of ContentListEntity; contentList is null until set, and
     * an empty list is kept as given.
     */
    public static class WechatListBean implements Serializable {

        private String wechatTitle;
        private List<ContentListEntity> contentList;

        public List<ContentListEntity> getContentList() {
            return contentList;
        }

        public String getWechatTitle() {
            return wechatTitle;
        }

        public void setContentList(List<ContentListEntity> contentList) {
            this.contentList = contentList;
        }

        public void setWechatTitle(String wechatTitle) {
            this.wechatTitle = wechatTitle;
        }
    }

    /**
     * One title and link pair; both strings are stored as passed, with no check on format or null.
     */
    public static class ContentListEntity implements Serializable {

        private String title;
        private String link;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Used by DataBean for both defaultList and relatedList entries, and by ArrivedMessageBean for
     * its related list.
     */
    public static class RelatedListBean implements Serializable {

        /**
         * A String here, so values such as "12" and "012" compare unequal even though they parse
         * to the same number.
         */
        private String help_id;
        private String title;

        public String getHelp_id() {
            return help_id;
        }

        public String getTitle() {
            return title;
        }

        public void setHelp_id(String help_id) {
            this.help_id = help_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
