/*
 * Holds seven values for a game preset: pwd, url, eurl, three int limits and an int type. They are
 * filled either all at once through the seven-argument constructor or one by one through setters
 * after the no-argument constructor. Nothing is checked or derived, and each getter returns
 * exactly what was last stored.
 */
package com.qx.shootingplus.bean.entities;

public class AddGamePresetEntity {
    private String pwd;
    private String url;
    private String eurl;
    private int maxKey;
    private int maxMacroPoint;
    private int maxMacro;
    private int type;

    /**
     * Leaves every String field null and every int field 0 until a setter runs.
     */
    public AddGamePresetEntity() { }

    /**
     * The three ints must come in the order maxKey, maxMacroPoint, maxMacro. Swapping two of them
     * still compiles but stores the wrong values.
     */
    public AddGamePresetEntity(String pwd, String url, String eurl, int maxKey, int maxMacroPoint, int maxMacro, int type) {
        this.pwd = pwd;
        this.url = url;
        this.eurl = eurl;
        this.maxKey = maxKey;
        this.maxMacroPoint = maxMacroPoint;
        this.maxMacro = maxMacro;
        this.type = type;
    }

    public String getEurl() {
        return eurl;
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

    public String getPwd() {
        return pwd;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setEurl(String eurl) {
        this.eurl = eurl;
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

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
