/*
 * Carries preset data in three parts. AppInfoBean holds resolution and imei. ParamsBean holds
 * device, resolution, url and eurl strings, the three int limits, and its own type, platform and
 * gameId ints. The outer object adds its own type. resolution and type each appear at two levels
 * and are stored independently, so setting one never updates the other.
 */
package com.qx.shootingplus.bean.entities;

public class EngineModeUploadPresetEntity {

    private AppInfoBean appInfo;
    private ParamsBean params;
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

    public static class AppInfoBean {

        /**
         * Independent of ParamsBean.resolution; a caller that wants both filled must set each one.
         */
        private String resolution;
        private String imei;

        public String getImei() {
            return imei;
        }

        public String getResolution() {
            return resolution;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }
    }

    public static class ParamsBean {

        private String device;
        private String resolution;
        private String url;
        /**
         * The same three independent int limits as AddGamePresetEntity, each reading 0 until set.
         */
        private int maxKey;
        private int maxMacroPoint;
        private int maxMacro;
        private String eurl;
        /**
         * Separate from the outer type field. The two may differ, and nothing here compares them.
         */
        private int type;
        /**
         * platform is an int here, while FilterWatchListEntity keeps its platform as a String, so
         * a value moved between them needs converting.
         */
        private int platform;
        private int gameId;

        public String getDevice() {
            return device;
        }

        public String getEurl() {
            return eurl;
        }

        public int getGameId() {
            return gameId;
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

        public int getPlatform() {
            return platform;
        }

        public String getResolution() {
            return resolution;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setEurl(String eurl) {
            this.eurl = eurl;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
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

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
