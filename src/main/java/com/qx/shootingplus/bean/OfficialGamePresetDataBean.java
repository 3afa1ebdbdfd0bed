/*
 * Represents a game with its preset data as a LitePal model: server game fields (names, links,
 * logos, videos, download and collect counts, key and macro limits, package names), preset fields
 * (name, download links, game and preset ids, pictures), and flags that their comments mark as
 * local-only UI state. Java and reflective field mapping do not depend on declaration order, so
 * the flags declared after the first getters are part of the model like the fields at the top.
 * There is no logic beyond getters and setters and one nested holder with a toString.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class OfficialGamePresetDataBean extends LitePalSupport implements Serializable {
    /**
     * Named id, so LitePal uses it as the primary key; 0 until saved or set.
     */
    private long id;
    private String name;
    /**
     * Stored apart from name, so setting one never changes the other.
     */
    private String reviseName;
    private String url;
    private String logo;
    private String logo_v5;
    private String exclusivePic;    // 专属图
    /**
     * English and Chinese video links are separate fields; neither falls back to the other here.
     */
    private String video_url_en;
    private String video_url_cn;

    /**
     * Counts are longs and are only stored, never changed by this class.
     */
    private long v5_download;
    private long collect_counts;
    /**
     * An int status, not a boolean; its values are not defined here.
     */
    private int is_collect_status;  // 是否收藏该游戏
    /**
     * These limits for keys, macros and macro steps are only stored; nothing here enforces them.
     */
    private int maxKey;     // 最大按键数
    private int maxMacro;   // 最大宏数
    private int maxMacroPoint; // 最大宏步数
    private String pkgname;
    private String eurl;
    /**
     * The field starts with a capital letter while its accessors are getBgColorId and
     * setBgColorId, so field-based and accessor-based tools see different names.
     */
    private int BgColorId;
    /**
     * Creation date as text; no format is checked.
     */
    private String create_date;

    //V5预设具体数据
    private String presetName;
    private String presetUrl;
    /**
     * Download link for the preset as a TXT file, kept apart from presetUrl.
     */
    private String presetTxtFileUrl;    //预设文件（TXT格式）下载地址
    /**
     * The game id and preset id are separate ints; nothing here checks that they match a stored
     * game.
     */
    private int gameId;
    private int presetId;
    private String android_singlePic;    //游戏五星图
    private String android_url;   //游戏android地址
    /**
     * Holds TutorialListBean.DataBean.PkgNameListBean items, a different type from the nested
     * PkgNameListBean below, so lists of one cannot be assigned to the other.
     */
    private List<TutorialListBean.DataBean.PkgNameListBean> pkgNameList;     //游戏包名集合
    private String thronePic;       // 枪体图片
    private String handlePic;       // 手柄图片

    public String getAndroid_singlePic() {
        return android_singlePic;
    }

    public void setAndroid_singlePic(String android_singlePic) {
        this.android_singlePic = android_singlePic;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public String getPresetUrl() {
        return presetUrl;
    }

    public void setPresetUrl(String presetUrl) {
        this.presetUrl = presetUrl;
    }

    public String getPresetTxtFileUrl() {
        return presetTxtFileUrl;
    }

    public void setPresetTxtFileUrl(String presetTxtFileUrl) {
        this.presetTxtFileUrl = presetTxtFileUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public String getHandlePic() {
        return handlePic;
    }

    public void setHandlePic(String handlePic) {
        this.handlePic = handlePic;
    }

    public String getThronePic() {
        return thronePic;
    }

    public void setThronePic(String thronePic) {
        this.thronePic = thronePic;
    }

    /**
     * An int, not a boolean, with a capitalised field name like BgColorId.
     */
    private int InstalledTips;  // 是否有安装包

    /**
     * All these local flags start false, so a new record is not custom, not installed and not
     * selected for any use until a setter says so.
     */
    private boolean isCustomApp;    // 是否是自定义应用 自己本地用

    private boolean isInstalledApp; // 是否安装游戏本地用
    private boolean isCustomAddGame; // 是否是自定义添加应用
    private boolean isFromAddGame;   // 是否从自定义应用界面跳转过来

    private boolean isUseCurrentPreset; // 是否选择使用当前预设本地用
    private boolean isShowAssociatedWithPresetDialog;   // 是否显示关联预设对话框本地用

    /**
     * False means not ticked for deletion, which is the default for every new instance.
     */
    private boolean isCheck; // 默认不选中删除

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReviseName() {
        return reviseName;
    }

    public void setReviseName(String reviseName) {
        this.reviseName = reviseName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo_v5() {
        return logo_v5;
    }

    public void setLogo_v5(String logo_v5) {
        this.logo_v5 = logo_v5;
    }

    public String getExclusivePic() {
        return exclusivePic;
    }

    public void setExclusivePic(String exclusivePic) {
        this.exclusivePic = exclusivePic;
    }

    public String getVideo_url_en() {
        return video_url_en;
    }

    public void setVideo_url_en(String video_url_en) {
        this.video_url_en = video_url_en;
    }

    public String getVideo_url_cn() {
        return video_url_cn;
    }

    public void setVideo_url_cn(String video_url_cn) {
        this.video_url_cn = video_url_cn;
    }

    public long getV5_download() {
        return v5_download;
    }

    public void setV5_download(long v5_download) {
        this.v5_download = v5_download;
    }

    public long getCollect_counts() {
        return collect_counts;
    }

    public void setCollect_counts(long collect_counts) {
        this.collect_counts = collect_counts;
    }

    public int getIs_collect_status() {
        return is_collect_status;
    }

    public void setIs_collect_status(int is_collect_status) {
        this.is_collect_status = is_collect_status;
    }

    public int getMaxKey() {
        return maxKey;
    }

    public void setMaxKey(int maxKey) {
        this.maxKey = maxKey;
    }

    public int getMaxMacro() {
        return maxMacro;
    }

    public void setMaxMacro(int maxMacro) {
        this.maxMacro = maxMacro;
    }

    public int getMaxMacroPoint() {
        return maxMacroPoint;
    }

    public void setMaxMacroPoint(int maxMacroPoint) {
        this.maxMacroPoint = maxMacroPoint;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public List<TutorialListBean.DataBean.PkgNameListBean> getPkgNameList() {
        return pkgNameList;
    }

    public void setPkgNameList(List<TutorialListBean.DataBean.PkgNameListBean> pkgNameList) {
        this.pkgNameList = pkgNameList;
    }

    public int getBgColorId() {
        return BgColorId;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this prefix.
     */
    public void setBgColorId(int bgColorId) {
        BgColorId = bgColorId;
    }

    public int getInstalledTips() {
        return InstalledTips;
    }

    public void setInstalledTips(int installedTips) {
        InstalledTips = installedTips;
    }

    public boolean isCustomApp() {
        return isCustomApp;
    }

    public void setCustomApp(boolean customApp) {
        isCustomApp = customApp;
    }

    public boolean isInstalledApp() {
        return isInstalledApp;
    }

    public void setInstalledApp(boolean installedApp) {
        isInstalledApp = installedApp;
    }

    public boolean isCustomAddGame() {
        return isCustomAddGame;
    }

    public void setCustomAddGame(boolean customAddGame) {
        isCustomAddGame = customAddGame;
    }

    public boolean isFromAddGame() {
        return isFromAddGame;
    }

    public void setFromAddGame(boolean fromAddGame) {
        isFromAddGame = fromAddGame;
    }

    public String getEurl() {
        return eurl;
    }

    public void setEurl(String eurl) {
        this.eurl = eurl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public boolean isUseCurrentPreset() {
        return isUseCurrentPreset;
    }

    public void setUseCurrentPreset(boolean useCurrentPreset) {
        isUseCurrentPreset = useCurrentPreset;
    }

    public boolean isShowAssociatedWithPresetDialog() {
        return isShowAssociatedWithPresetDialog;
    }

    public void setShowAssociatedWithPresetDialog(boolean showAssociatedWithPresetDialog) {
        isShowAssociatedWithPresetDialog = showAssociatedWithPresetDialog;
    }

    /**
     * Static nested holder for one package name, usable without an enclosing instance.
     */
    public static class PkgNameListBean {
        private String pkgName;      //游戏包名

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        /**
         * Prints the name in quotes, e.g. a pkgName of abc gives PkgNameListBean{pkgName='abc'},
         * and a null name gives pkgName='null'.
         */
        @Override
        public String toString() {
            return "PkgNameListBean{" +
                    "pkgName='" + pkgName + '\'' +
                    '}';
        }
    }


}
