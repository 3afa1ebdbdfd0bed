/*
 * Models a response envelope of a message, an int code and a list of DataBean entries. Each
 * DataBean describes one brand and model pairing with a display name, help id, phone model, a
 * screen warning value and a list of AdapterInfo items; each AdapterInfo carries a name, model,
 * content text and a screen verification value. All three classes are plain holders with getters
 * and setters and no checks, so any string or list may be null.
 */
package com.qx.shootingplus.bean;

import java.util.ArrayList;
import java.util.List;

public class MtkListBean {

    private String message;
    private int code;
    /**
     * Null until setData runs; readers should check before iterating.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing MtkListBean instance and has a usable
     * implicit no-arg constructor.
     */
    public static class DataBean {

        private String brand;
        private String displayPresentName;
        private int help_id;
        private String model;
        private String phonemodel;
        /**
         * A plain int; its meaning per value is not defined here.
         */
        private int screen_warn;
        /**
         * Declared as ArrayList rather than List, so the setter only takes an ArrayList; a list
         * from Arrays.asList must first be copied into a new ArrayList.
         */
        private ArrayList<AdapterInfo> adapterInfoList;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getDisplayPresentName() {
            return displayPresentName;
        }

        public void setDisplayPresentName(String displayPresentName) {
            this.displayPresentName = displayPresentName;
        }

        public int getHelp_id() {
            return help_id;
        }

        public void setHelp_id(int help_id) {
            this.help_id = help_id;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getPhonemodel() {
            return phonemodel;
        }

        public void setPhonemodel(String phonemodel) {
            this.phonemodel = phonemodel;
        }

        public int getScreen_warn() {
            return screen_warn;
        }

        public void setScreen_warn(int screen_warn) {
            this.screen_warn = screen_warn;
        }

        public ArrayList<AdapterInfo> getAdapterInfoList() {
            return adapterInfoList;
        }

        public void setAdapterInfoList(ArrayList<AdapterInfo> adapterInfoList) {
            this.adapterInfoList = adapterInfoList;
        }

        /**
         * Also static nested, so each entry stands alone without its DataBean.
         */
        public static class AdapterInfo {

            private String content;
            /**
             * An int, not a boolean; which values mean verified is left to callers.
             */
            private int is_screen_verify;
            private String model;
            private String name;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIs_screen_verify() {
                return is_screen_verify;
            }

            public void setIs_screen_verify(int is_screen_verify) {
                this.is_screen_verify = is_screen_verify;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
