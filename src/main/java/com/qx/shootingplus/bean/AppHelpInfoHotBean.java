/*
 * Holds one server answer as code, message and a list of DataBean entries, with getters only. Both
 * classes are Serializable, so a whole answer or a single entry can be put in an Intent or a
 * Bundle. data stays null unless something outside the class fills it.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The hot (most asked) help entries of getAppHelpInfoHotList; code 1000 means success.
 */
public class AppHelpInfoHotBean implements Serializable {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One hot help entry: its title, its help id and the link of its page.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String help_id;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getHelp_id() {
            return help_id;
        }

        public String getLink() {
            return link;
        }
    }
}
