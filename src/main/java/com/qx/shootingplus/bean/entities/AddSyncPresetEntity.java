/*
 * Builds a request from three parts: device and app details in AppInfoBean, a list of preset
 * entries wrapped in ParamsBean, and an int type. A caller fills each nested bean through its
 * setters and then attaches it to the outer object. The outer object keeps only references, so a
 * bean changed after it is set is changed inside the outer object too. None of the classes
 * validate, copy or default anything beyond Java's own defaults of null and 0.
 */
package com.qx.shootingplus.bean.entities;

import java.util.List;

public class AddSyncPresetEntity {

    /**
     * Null until setAppInfo runs. getAppInfo hands back this same instance, not a copy.
     */
    private AppInfoBean appInfo;
    private ParamsBean params;
    /**
     * A plain int with no range check; it reads 0 when never set.
     */
    private int type;

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    public ParamsBean getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Nine independent, nullable Strings. Both androidVersion and iosVersion exist, and nothing
     * here requires either one to be filled.
     */
    public static class AppInfoBean {

        private String appVersion;
        private String brand;
        private String model;
        private String imei;
        private String resolution;
        private String cpu;
        private String androidVersion;
        private String iosVersion;
        private String serverVersion;

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getBrand() {
            return brand;
        }

        public String getCpu() {
            return cpu;
        }

        public String getImei() {
            return imei;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public String getModel() {
            return model;
        }

        public String getResolution() {
            return resolution;
        }

        public String getServerVersion() {
            return serverVersion;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCpu(String cpu) {
            this.cpu = cpu;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setServerVersion(String serverVersion) {
            this.serverVersion = serverVersion;
        }
    }

    /**
     * Wraps the single list of preset entries so the outer object carries them under params.
     */
    public static class ParamsBean {

        /**
         * The list is kept by reference: setSysn_presetlist stores the caller's own list, so
         * entries the caller adds later still show up through the getter. It is null, not empty,
         * until set.
         */
        private List<SysnPresetlistBean> sysn_presetlist;

        public List<SysnPresetlistBean> getSysn_presetlist() {
            return sysn_presetlist;
        }

        public void setSysn_presetlist(List<SysnPresetlistBean> sysn_presetlist) {
            this.sysn_presetlist = sysn_presetlist;
        }

        /**
         * One preset entry: six Strings for package, game, icon, device, preset name and url, plus
         * the same three int limits that AddGamePresetEntity and EngineModeUploadPresetEntity
         * carry. An entry whose ints were never set reports 0 for each.
         */
        public static class SysnPresetlistBean {
            private String pkgname;
            private String game;
            private String game_icon;
            private String device;
            private String preset_name;
            private String url;
            /**
             * The three limits are independent ints. No code here ties maxMacroPoint to maxMacro
             * or keeps any of them non-negative.
             */
            private int maxKey;
            private int maxMacroPoint;
            private int maxMacro;

            public String getDevice() {
                return device;
            }

            public String getGame() {
                return game;
            }

            public String getGame_icon() {
                return game_icon;
            }

            public int getMaxKey() {
                return maxKey;
            }

            public int getMaxMacro() {
                return maxMacro;
            }

            public int getMaxMacroPoint() {
                return maxMacroPoint;
            }

            public String getPkgname() {
                return pkgname;
            }

            public String getPreset_name() {
                return preset_name;
            }

            public String getUrl() {
                return url;
            }

            public void setDevice(String device) {
                this.device = device;
            }

            public void setGame(String game) {
                this.game = game;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }

            public void setMaxKey(int maxKey) {
                this.maxKey = maxKey;
            }

            public void setMaxMacro(int maxMacro) {
                this.maxMacro = maxMacro;
            }

            public void setMaxMacroPoint(int maxMacroPoint) {
                this.maxMacroPoint = maxMacroPoint;
            }

            public void setPkgname(String pkgname) {
                this.pkgname = pkgname;
            }

            public void setPreset_name(String preset_name) {
                this.preset_name = preset_name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
