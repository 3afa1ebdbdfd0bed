/*
 * Describes one synced preset. Every field except the checked flag is read-only and comes from the
 * parsed list. setChecked lets a list screen mark entries for download without touching the rest.
 */
package com.qx.shootingplus.bean;

/**
 * A preset uploaded for syncing (getSyncPresetList): its name, the game (name, icon, package),
 * the URL of the preset file and the controller limits it was made for; checked marks it for
 * download.
 */
public class GetSyncPresetBean {
    private String preset_name;
    private String game;
    private String game_icon;
    private String pkgname;
    private String url;
    /**
     * The three limits stay 0 when the answer omits them.
     */
    private int maxKey;
    private int maxMacro;
    private int maxMacroPoint;
    /**
     * False by default; setChecked is the only way the app changes a parsed preset.
     */
    private boolean isChecked;

    public String getPreset_name() {
        return preset_name;
    }

    public String getGame() {
        return game;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getUrl() {
        return url;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
