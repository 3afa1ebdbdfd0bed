/*
 * Carries one upload item: an error code, a URL, a numeric id, preset and game names, an icon, a
 * package name, a local path and a flag saying whether a file must be uploaded. All of these are
 * plain values set and read through accessors with no checks.
 */
package com.qx.shootingplus.bean;

public class UploadFileBean {
    /**
     * Both error and id default to 0, so 0 cannot by itself show that a value was never set.
     */
    private int error;
    private String url;
    private long id;
    private String presetName;
    private String game_icon;
    private String game;
    private String pkgname;
    private String localPath;
    /**
     * Defaults to false, so an item reports no upload needed until setUploadFile(true) is called.
     */
    private boolean isUploadFile;//是否要上传文件 true需要上传 false不用上传

    public int getError() {
        return error;
    }

    public String getGame() {
        return game;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public long getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getPresetName() {
        return presetName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUploadFile() {
        return isUploadFile;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setUploadFile(boolean uploadFile) {
        isUploadFile = uploadFile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // One line with the string fields in single quotes, so a field never set prints as 'null'.
        return "UploadFileBean{" +
                "error=" + error +
                ", url='" + url + '\'' +
                ", id=" + id +
                ", presetName='" + presetName + '\'' +
                ", game_icon='" + game_icon + '\'' +
                ", game='" + game + '\'' +
                ", pkgname='" + pkgname + '\'' +
                ", localPath='" + localPath + '\'' +
                '}';
    }
}
