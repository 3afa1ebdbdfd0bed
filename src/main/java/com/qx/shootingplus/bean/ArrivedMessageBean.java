/*
 * Holds one message entry: a content string, a creation time as a long, an isShowDate flag, and
 * answer parts taken from AppHelpQAInfoBean, namely a best reply, a WechatListBean and a related
 * list. Those fields reuse AppHelpQAInfoBean's nested types, so the parts of a reply's DataBean
 * can be copied in field by field without conversion. The class also declares its own
 * BestReplyBean and RelatedListBean, which are separate types from the ones the fields use.
 * ArrivedMessageBean and its nested classes do not implement Serializable.
 */
package com.qx.shootingplus.bean;

import java.util.List;

public class ArrivedMessageBean {
    private String content;
    /**
     * A long with no unit conversion or check here; an unset value reads 0.
     */
    private long createTimeMillis;
    /**
     * The field keeps the is prefix, while the accessors are isShowDate and setShowDate.
     */
    private boolean isShowDate;
    /**
     * Qualified with AppHelpQAInfoBean because an unqualified BestReplyBean inside this class
     * would resolve to the nested ArrivedMessageBean.BestReplyBean, a different type that a
     * reply's bestReply cannot be assigned to.
     */
    private AppHelpQAInfoBean.BestReplyBean bestReply;
    private AppHelpQAInfoBean.WechatListBean wechatListBean;
    /**
     * Qualified for the same reason: AppHelpQAInfoBean.RelatedListBean carries help_id and title,
     * whereas the nested RelatedListBean here has only a title.
     */
    private List<AppHelpQAInfoBean.RelatedListBean> relatedList;

    public AppHelpQAInfoBean.BestReplyBean getBestReply() {
        return bestReply;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public List<AppHelpQAInfoBean.RelatedListBean> getRelatedList() {
        return relatedList;
    }

    public AppHelpQAInfoBean.WechatListBean getWechatListBean() {
        return wechatListBean;
    }

    public boolean isShowDate() {
        return isShowDate;
    }

    /**
     * Takes the AppHelpQAInfoBean type, so passing an ArrivedMessageBean.BestReplyBean will not
     * compile.
     */
    public void setBestReply(AppHelpQAInfoBean.BestReplyBean bestReply) {
        this.bestReply = bestReply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    /**
     * Stores the caller's list itself, so a list taken straight from an AppHelpQAInfoBean.DataBean
     * stays shared with it.
     */
    public void setRelatedList(List<AppHelpQAInfoBean.RelatedListBean> relatedList) {
        this.relatedList = relatedList;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    /**
     * Stores the reference given, so the WechatListBean and its contentList stay shared with
     * wherever they came from.
     */
    public void setWechatListBean(AppHelpQAInfoBean.WechatListBean wechatListBean) {
        this.wechatListBean = wechatListBean;
    }


    /**
     * Has the same 18 fields as AppHelpQAInfoBean.BestReplyBean but is neither Serializable nor
     * related to it by type, so values move between the two only by copying each field.
     */
    public static class BestReplyBean {

        private String brand;
        private String content_title;
        private String cover_image;

        private String create_date;
        /**
         * help_id is an int, as in AppHelpQAInfoBean.BestReplyBean; unset ints here all read 0.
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
         * The field keeps the is prefix; the accessors are isReadCurrentItem and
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
     * Holds only a title, with no help_id, unlike AppHelpQAInfoBean.RelatedListBean.
     */
    public static class RelatedListBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
