/*
 * Holds one record of strings, ints, boolean flags and a byte array behind plain accessors.
 * Extending LitePalSupport lets an instance be saved to and loaded from a LitePal-managed SQLite
 * table through inherited methods such as save(), and implementing Serializable lets the same
 * object be passed whole through Java serialization. Apart from toString, which renders every
 * field, no method declared here does more than read or write one field.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;
import java.util.Arrays;

import org.litepal.crud.LitePalSupport;

public class AppListBean extends LitePalSupport implements Serializable {
    /**
     * LitePal maps a long field named id to the table's id column and assigns it when a new row is
     * saved; before that it reads 0.
     */
    private long id;
    private String appName;
    private String reviseName;
    private int bgColorId;
    /**
     * Boolean fields keep the is prefix, while accessors such as isCollect and setCollect drop it,
     * so field-based mappers, LitePal's column names included, use the prefixed names.
     */
    private boolean isCollect;
    private boolean isAddPreset;
    private boolean isCustomInstalledApp;
    private boolean isSelectedCurrentItem;
    private String packageName;
    private String presetData;
    private String presetName;
    /**
     * maxMacro, maxKey and maxMacroPoint are plain ints with no range checks; setters accept
     * negatives, and an unset value reads 0.
     */
    private int maxMacro;
    private int maxKey;
    private int maxMacroPoint;
    /**
     * Starts as a one-element array holding a single zero byte rather than null, so
     * getDrawableByte returns a non-null array until setDrawableByte is given null.
     */
    private byte[] drawableByte = new byte[1];
    private boolean isChecked;
    private String game_icon;
    private boolean isFromPresetTransmission;
    /**
     * presetTransmissionUrl and presetUrlByTransmission are separate strings that nothing here
     * keeps in sync; each starts null.
     */
    private String presetTransmissionUrl;
    private String presetUrlByTransmission;

    public String getAppName() {
        return appName;
    }

    public int getBgColorId() {
        return bgColorId;
    }

    /**
     * Returns the stored array itself, so writes into it change this object's state.
     */
    public byte[] getDrawableByte() {
        return drawableByte;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public long getId() {
        return id;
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

    public String getPackageName() {
        return packageName;
    }

    public String getPresetData() {
        return presetData;
    }

    public String getPresetName() {
        return presetName;
    }

    public String getPresetTransmissionUrl() {
        return presetTransmissionUrl;
    }

    public String getPresetUrlByTransmission() {
        return presetUrlByTransmission;
    }

    public String getReviseName() {
        return reviseName;
    }

    public boolean isAddPreset() {
        return isAddPreset;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isCustomInstalledApp() {
        return isCustomInstalledApp;
    }

    public boolean isFromPresetTransmission() {
        return isFromPresetTransmission;
    }

    public boolean isSelectedCurrentItem() {
        return isSelectedCurrentItem;
    }

    /**
     * Parameter names drop the is prefix, so each setter assigns the field without a this
     * qualifier.
     */
    public void setAddPreset(boolean addPreset) {
        isAddPreset = addPreset;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBgColorId(int bgColorId) {
        this.bgColorId = bgColorId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCustomInstalledApp(boolean customInstalledApp) {
        isCustomInstalledApp = customInstalledApp;
    }

    /**
     * Keeps the caller's array rather than copying it, so a later change to that array shows up
     * here.
     */
    public void setDrawableByte(byte[] drawableByte) {
        this.drawableByte = drawableByte;
    }

    public void setFromPresetTransmission(boolean fromPresetTransmission) {
        isFromPresetTransmission = fromPresetTransmission;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPresetData(String presetData) {
        this.presetData = presetData;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setPresetTransmissionUrl(String presetTransmissionUrl) {
        this.presetTransmissionUrl = presetTransmissionUrl;
    }

    public void setPresetUrlByTransmission(String presetUrlByTransmission) {
        this.presetUrlByTransmission = presetUrlByTransmission;
    }

    public void setReviseName(String reviseName) {
        this.reviseName = reviseName;
    }

    public void setSelectedCurrentItem(boolean selectedCurrentItem) {
        isSelectedCurrentItem = selectedCurrentItem;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array's contents, so the default drawableByte shows as [0]; a
        // large array makes this string long because every byte is written out.
        return "AppListBean{" +
                "id=" + id +
                ", appName='" + appName + '\'' +
                ", reviseName='" + reviseName + '\'' +
                ", bgColorId=" + bgColorId +
                ", isCollect=" + isCollect +
                ", isAddPreset=" + isAddPreset +
                ", isCustomInstalledApp=" + isCustomInstalledApp +
                ", isSelectedCurrentItem=" + isSelectedCurrentItem +
                ", packageName='" + packageName + '\'' +
                ", presetData='" + presetData + '\'' +
                ", presetName='" + presetName + '\'' +
                ", maxMacro=" + maxMacro +
                ", maxKey=" + maxKey +
                ", maxMacroPoint=" + maxMacroPoint +
                ", drawableByte=" + Arrays.toString(drawableByte) +
                ", isChecked=" + isChecked +
                ", game_icon='" + game_icon + '\'' +
                ", isFromPresetTransmission=" + isFromPresetTransmission +
                ", presetTransmissionUrl='" + presetTransmissionUrl + '\'' +
                ", presetUrlByTransmission='" + presetUrlByTransmission + '\'' +
                '}';
    }
}
