/*
 * Wraps a list of tutorial video entries with a response code and message. Each DataBean carries a
 * video URL, title, picture, logo and name, a package name plus an optional list of further
 * package names, counters for views, likes and collections, like and collect status ints, ad
 * settings, priority, language and an installed int. toString at each level calls the next, so
 * printing the wrapper prints every entry and every package-name entry.
 */
package com.qx.shootingplus.bean;

import java.util.List;

public class TutorialListBean {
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

    @Override
    public String toString() {
        // Concatenating data calls the list's toString, which calls DataBean.toString for each
        // entry, so one call renders the whole tree. A null list prints as "null".
        return "TutorialListBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Every field has a getter and a setter, and nothing here checks ranges or consistency.
     * Negative counts or unexpected status numbers pass through unchanged.
     */
    public static class DataBean {
        private String video_url;
        private String pkgName;
        private String name;
        private int videoId;
        /**
         * language is an int code, and no language values are defined in this class.
         */
        private int language;
        private String pic;
        private String title;
        /**
         * priority is only stored. Nothing here sorts entries by it, so list order is whatever
         * order the list was given in.
         */
        private int priority;
        private String create_date;
        private int isVIVODefault;
        /**
         * isPlayAd and playAdTime are independent: setting one never changes the other. playAdTime
         * stays 0 unless set.
         */
        private boolean isPlayAd;
        private int gameId;
        private String logo;
        /**
         * The three counters are long, so values beyond the int range fit. Each defaults to 0.
         */
        private long view_counts;
        private long like_counts;
        private long collect_counts;
        /**
         * Like and collect status are ints, not booleans, so callers compare them against numbers.
         * Both default to 0.
         */
        private int is_like_status;
        private int is_collect_status;
        /**
         * installed is an int, not a boolean, and is 0 until set.
         */
        private int installed;
        private long playAdTime;
        /**
         * Separate from the single pkgName field, which is never added to this list. The list
         * stays null when never set.
         */
        private List<PkgNameListBean> pkgNameList;

        public long getCollect_counts() {
            return collect_counts;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getGameId() {
            return gameId;
        }

        public int getInstalled() {
            return installed;
        }

        public int getIsVIVODefault() {
            return isVIVODefault;
        }

        public int getIs_collect_status() {
            return is_collect_status;
        }

        public int getIs_like_status() {
            return is_like_status;
        }

        public int getLanguage() {
            return language;
        }

        public long getLike_counts() {
            return like_counts;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPkgName() {
            return pkgName;
        }

        public List<PkgNameListBean> getPkgNameList() {
            return pkgNameList;
        }

        public long getPlayAdTime() {
            return playAdTime;
        }

        public int getPriority() {
            return priority;
        }

        public String getTitle() {
            return title;
        }

        public int getVideoId() {
            return videoId;
        }

        public String getVideo_url() {
            return video_url;
        }

        public long getView_counts() {
            return view_counts;
        }

        /**
         * Under bean naming this getter, paired with setPlayAd, exposes the property as playAd
         * while the field keeps the is prefix.
         */
        public boolean isPlayAd() {
            return isPlayAd;
        }

        public void setCollect_counts(long collect_counts) {
            this.collect_counts = collect_counts;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setInstalled(int installed) {
            this.installed = installed;
        }

        public void setIsVIVODefault(int isVIVODefault) {
            this.isVIVODefault = isVIVODefault;
        }

        public void setIs_collect_status(int is_collect_status) {
            this.is_collect_status = is_collect_status;
        }

        public void setIs_like_status(int is_like_status) {
            this.is_like_status = is_like_status;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setLike_counts(long like_counts) {
            this.like_counts = like_counts;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public void setPkgNameList(List<PkgNameListBean> pkgNameList) {
            this.pkgNameList = pkgNameList;
        }

        public void setPlayAd(boolean playAd) {
            isPlayAd = playAd;
        }

        public void setPlayAdTime(long playAdTime) {
            this.playAdTime = playAdTime;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setView_counts(long view_counts) {
            this.view_counts = view_counts;
        }

        @Override
        public String toString() {
            // Each PkgNameListBean in pkgNameList prints through its own toString, nested inside
            // this entry's text.
            return "DataBean{" +
                    "video_url='" + video_url + '\'' +
                    ", pkgName='" + pkgName + '\'' +
                    ", name='" + name + '\'' +
                    ", videoId=" + videoId +
                    ", language=" + language +
                    ", pic='" + pic + '\'' +
                    ", title='" + title + '\'' +
                    ", priority=" + priority +
                    ", create_date='" + create_date + '\'' +
                    ", gameId=" + gameId +
                    ", isPlayAd=" + isPlayAd +
                    ", logo='" + logo + '\'' +
                    ", view_counts=" + view_counts +
                    ", like_counts=" + like_counts +
                    ", collect_counts=" + collect_counts +
                    ", is_like_status=" + is_like_status +
                    ", is_collect_status=" + is_collect_status +
                    ", installed=" + installed +
                    ", playAdTime=" + playAdTime +
                    ", pkgNameList=" + pkgNameList +
                    ", isVIVODefault=" + isVIVODefault +
                    '}';
        }

        /**
         * Each entry holds a single pkgName string, and a list of these is what pkgNameList
         * stores.
         */
        public static class PkgNameListBean {
            private String pkgName;

            public String getPkgName() {
                return pkgName;
            }

            public void setPkgName(String pkgName) {
                this.pkgName = pkgName;
            }

            @Override
            public String toString() {
                return "PkgNameListBean{" +
                        "pkgName='" + pkgName + '\'' +
                        '}';
            }
        }
    }
}
