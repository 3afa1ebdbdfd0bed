/*
 * Carries a list of recommended app entries. Each entry holds a name, a package name, a logo, URLs
 * for two platforms, a creation date string, a background color id, a game id, two boolean markers
 * and several picture fields. All values pass through plain accessors with no checks, and every
 * getter returns exactly what was last set.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper with a code, a message and a list of DataBean; DataBean also implements
 * Serializable, so a non-empty data list serializes along with the wrapper.
 */
public class RecommendBean implements Serializable {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list reference, not a copy. It is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * With no serialVersionUID declared, Java derives one from the class structure. Adding,
     * removing or renaming a field here or in the wrapper therefore makes previously serialized
     * instances unreadable.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String pkgname;
        private String logo;
        /**
         * android_singlePic is a picture field separate from both singlePic and singlePic_v31,
         * each with its own accessors.
         */
        private String android_singlePic;
        private String ios_url;
        private String create_date;
        /**
         * bgColorId and gameId are ints that stay 0 when never set.
         */
        private int bgColorId;
        private int gameId;
        /**
         * isCustomApp and isInstalledApp default to false. Under bean naming, the pairs
         * isCustomApp/setCustomApp and isInstalledApp/setInstalledApp expose them as properties
         * named customApp and installedApp, while the fields keep the is prefix.
         */
        private boolean isCustomApp;
        private boolean isInstalledApp;
        private String exclusivePic;
        private String handlePic_v31;
        private String android_url;

        /**
         * The _v31 fields sit beside same-named fields without the suffix (singlePic, handlePic,
         * thronePic). Nothing here falls back from one set to the other, so a caller picks which
         * one to read.
         */
        private String singlePic_v31;
        private String handlePic;
        private String singlePic;
        private String thronePic;
        private String thronePic_v31;

        public boolean isCustomApp() {
            return isCustomApp;
        }

        public void setCustomApp(boolean customApp) {
            isCustomApp = customApp;
        }

        public String getHandlePic_v31() {
            return handlePic_v31;
        }

        public void setHandlePic_v31(String handlePic_v31) {
            this.handlePic_v31 = handlePic_v31;
        }


        public String getSinglePic_v31() {
            return singlePic_v31;
        }

        public void setSinglePic_v31(String singlePic_v31) {
            this.singlePic_v31 = singlePic_v31;
        }

        public String getExclusivePic() {
            return exclusivePic;
        }

        public void setExclusivePic(String exclusivePic) {
            this.exclusivePic = exclusivePic;
        }

        public boolean isInstalledApp() {
            return isInstalledApp;
        }

        public void setInstalledApp(boolean installedApp) {
            isInstalledApp = installedApp;
        }

        public String getHandlePic() {
            return handlePic;
        }

        public void setHandlePic(String handlePic) {
            this.handlePic = handlePic;
        }

        public String getSinglePic() {
            return singlePic;
        }

        public void setSinglePic(String singlePic) {
            this.singlePic = singlePic;
        }

        public String getThronePic() {
            return thronePic;
        }

        public void setThronePic(String thronePic) {
            this.thronePic = thronePic;
        }

        public String getThronePic_v31() {
            return thronePic_v31;
        }

        public void setThronePic_v31(String thronePic_v31) {
            this.thronePic_v31 = thronePic_v31;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPkgname() {
            return pkgname;
        }

        public void setPkgname(String pkgname) {
            this.pkgname = pkgname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAndroid_singlePic() {
            return android_singlePic;
        }

        public void setAndroid_singlePic(String android_singlePic) {
            this.android_singlePic = android_singlePic;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public int getBgColorId() {
            return bgColorId;
        }

        public void setBgColorId(int bgColorId) {
            this.bgColorId = bgColorId;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }
}
