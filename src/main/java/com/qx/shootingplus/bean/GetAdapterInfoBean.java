package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getAdapterInfo: the phone-adapter tabs, each with its menu title, content title and
 * order number; code 1000 means success.
 */
public class GetAdapterInfoBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One tab of the adapter page; tabs are sorted by order_num.
     */
    public static class DataBean implements Serializable {
        private String menu_title;
        private String content_title;
        private int order_num;
        private List<InfoListBean> info_list;

        public String getMenu_title() {
            return menu_title;
        }

        public String getContent_title() {
            return content_title;
        }

        public int getOrder_num() {
            return order_num;
        }

        public List<InfoListBean> getInfo_list() {
            return info_list;
        }

        /**
         * One entry of a tab's info list, shown as an InfoListItem row.
         */
        public static class InfoListBean implements Serializable {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
