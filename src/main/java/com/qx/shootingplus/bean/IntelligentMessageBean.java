/*
 * Holds one message record with server content (titles, media links, list strings, help id, brand,
 * model, type codes) beside display state such as read status and whether a date shows. Extending
 * LitePalSupport makes each instance a LitePal model that can be saved and queried, with its
 * fields mapped to table columns. Serializable lets it pass through Java serialization. Every
 * field has a plain getter and setter and nothing checks one field against another, so callers
 * keep related values consistent.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * No constructor is declared, so the implicit no-arg one leaves every String null, every number 0
 * and every boolean false until the setters run.
 */
public class IntelligentMessageBean extends LitePalSupport implements Serializable {
    /**
     * LitePal uses a field named id as the primary key column, so it reads 0 until the record is
     * saved or the value is set by hand.
     */
    private int id;
    private String messageContent;       // 消息内容
    private String title;               //标题

    private String content_title;       //消息中常见问题的标题
    private String cover_image;         //消息中的图片
    private String video_url;           //消息中视频的URL

    private String video_pic;           //消息中视频的缩略图URL

    private String imgtext_web_view;    //消息中的图文
   /**
    * Held as one String rather than a List, so any list it carries must be packed and unpacked by
    * the caller and is stored as a single text column.
    */
   private String titleList;

    /**
     * A plain int code; no range or set of values is checked here.
     */
    private int language;

    /**
     * Like titleList, a single String, with no format enforced by this class.
     */
    private String linkList;
    private String wechatTitleList;
    private int help_id;

    /**
     * Also one String; how the ids inside it are separated is left to the code that fills it.
     */
    private String idList;
    private int order_num;
    private int question_type;
    /**
     * A text date kept alongside createTimeMillis; nothing here keeps the two in step.
     */
    private String create_date;
    private String brand;           //品牌
    private String model;        //型号
    private int type;

    /**
     * Defaults to false, so a freshly built message counts as unread until
     * setReadCurrentItem(true) is called.
     */
    private boolean isReadCurrentItem;    // 判断是否读了当前消息

    private boolean isShowDate;     // 判断是否在显示时间

    private int messageType;        // 消息类型
    private int relatedType;        // 关联的消息类型

    /**
     * Reads 0 until set, and 0 in milliseconds is the Unix epoch, so a date shown from an unset
     * value is far in the past.
     */
    private long createTimeMillis;  // 消息创建时间（毫秒）

    private int currentType;

    private int use_type;

    private int platform;

   public int getPlatform() {
      return platform;
   }

   public void setPlatform(int platform) {
      this.platform = platform;
   }

   public int getQuestion_type() {
      return question_type;
   }

   public void setQuestion_type(int question_type) {
      this.question_type = question_type;
   }

   public int getUse_type() {
      return use_type;
   }

   public void setUse_type(int use_type) {
      this.use_type = use_type;
   }

   public int getOrder_num() {
      return order_num;
   }

   public void setOrder_num(int order_num) {
      this.order_num = order_num;
   }

   public String getCreate_date() {
      return create_date;
   }

   public void setCreate_date(String create_date) {
      this.create_date = create_date;
   }

   public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public int getRelatedType() {
        return relatedType;
    }

    public void setRelatedType(int relatedType) {
        this.relatedType = relatedType;
    }

    public String getModel() {
        return model;
    }

    /**
     * The parameter is named id but its value goes into model; the id field is not touched.
     */
    public void setModel(String id) {
        this.model = id;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    /**
     * Boolean accessors drop the is prefix, so tools that read getters see a property named
     * showDate while the field itself is isShowDate.
     */
    public boolean isShowDate() {
        return isShowDate;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public String getVideo_pic() {
      return video_pic;
   }

   public void setVideo_pic(String video_pic) {
      this.video_pic = video_pic;
   }

   public String getTitleList() {
      return titleList;
   }

   public void setTitleList(String titleList) {
      this.titleList = titleList;
   }

   public String getLinkList() {
      return linkList;
   }

   public void setLinkList(String linkList) {
      this.linkList = linkList;
   }

   public String getWechatTitleList() {
      return wechatTitleList;
   }

   public void setWechatTitleList(String wechatTitleList) {
      this.wechatTitleList = wechatTitleList;
   }

   public int getHelp_id() {
      return help_id;
   }

   public void setHelp_id(int help_id) {
      this.help_id = help_id;
   }

   public String getIdList() {
      return idList;
   }

   public void setIdList(String idList) {
      this.idList = idList;
   }

   public int getLanguage() {
      return language;
   }

   public void setLanguage(int language) {
      this.language = language;
   }

   public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String content) {
        this.messageContent = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImgtext_web_view() {
        return imgtext_web_view;
    }

    public void setImgtext_web_view(String imgtext_web_view) {
        this.imgtext_web_view = imgtext_web_view;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Same pattern as isShowDate: the accessor property is readCurrentItem, the field is
     * isReadCurrentItem.
     */
    public boolean isReadCurrentItem() {
        return isReadCurrentItem;
    }

    public void setReadCurrentItem(boolean readCurrentItem) {
        isReadCurrentItem = readCurrentItem;
    }
}
