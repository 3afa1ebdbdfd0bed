/*
 * Holds screen projection settings: width, height and rotation as ints, an int open marker,
 * strings for direction, adapter, phone rotation, a phone message and a projection name, and a
 * boolean for whether a game is being played. Every value goes in and out through plain accessors
 * with no validation or derived fields.
 */
package com.qx.shootingplus.bean;

public class ScreenProjectionBean {
    /**
     * Copies the three ints into the screenProjection* fields. Everything else keeps its default:
     * 0 for isOpenScreenProjection, null for each string and false for isInPlayingGame.
     */
    public ScreenProjectionBean(int screenWidth,int screenHeight,int screenRotation) {
        this.screenProjectionWidth=screenWidth;
        this.screenProjectionHeight=screenHeight;
        this.screenProjectionRotation=screenRotation;
    }

    public ScreenProjectionBean() {
    }

    public int getScreenProjectionWidth() {
        return screenProjectionWidth;
    }

    public int getScreenProjectionHeight() {
        return screenProjectionHeight;
    }

    public int getScreenProjectionRotation() {
        return screenProjectionRotation;
    }

    public void setScreenProjectionWidth(int screenProjectionWidth) {
        this.screenProjectionWidth = screenProjectionWidth;
    }

    public void setScreenProjectionHeight(int screenProjectionHeight) {
        this.screenProjectionHeight = screenProjectionHeight;
    }

    public void setScreenProjectionRotation(int screenProjectionRotation) {
        this.screenProjectionRotation = screenProjectionRotation;
    }

    /**
     * Width, height and rotation are stored exactly as passed, with no range check or unit
     * conversion.
     */
    private int screenProjectionWidth;
    private int screenProjectionHeight;
    private int screenProjectionRotation;

    /**
     * An int rather than a boolean, so callers compare its value instead of using it directly as a
     * condition. It is 0 until set.
     */
    private int isOpenScreenProjection;
    private String directionOrScreenProject;
    private String screenAdapter;
    private String currentPhoneRotation;
    private String phoneMsg;
    private String screenProjectionName;

    public boolean isInPlayingGame() {
        return isInPlayingGame;
    }

    public void setInPlayingGame(boolean inPlayingGame) {
        isInPlayingGame = inPlayingGame;
    }

    private boolean isInPlayingGame;

    public String getCurrentPhoneRotation() {
        return currentPhoneRotation;
    }

    public String getScreenProjectionName() {
        return screenProjectionName;
    }

    public void setScreenProjectionName(String screenProjectionName) {
        this.screenProjectionName = screenProjectionName;
    }

    public String getPhoneMsg() {
        return phoneMsg;
    }

    public void setPhoneMsg(String phoneMsg) {
        this.phoneMsg = phoneMsg;
    }

    /**
     * Stores the argument into currentPhoneRotation, a String. This is separate from
     * screenProjectionRotation, which is an int.
     */
    public void setCurrentPhoneRotation(String scrnenProjection) {
        this.currentPhoneRotation = scrnenProjection;
    }

    public String getDirectionOrScreenProject() {
        return directionOrScreenProject;
    }

    public void setDirectionOrScreenProject(String directionOrScreenProject) {
        this.directionOrScreenProject = directionOrScreenProject;
    }

    public String getScreenAdapter() {
        return screenAdapter;
    }

    public void setScreenAdapter(String screenAdapter) {
        this.screenAdapter = screenAdapter;
    }

    /**
     * Named like a boolean getter but returns int. Bean introspection recognises an is-prefixed
     * getter only for boolean, so property-based tools see openScreenProjection as having a setter
     * and no getter.
     */
    public int isOpenScreenProjection() {
        return isOpenScreenProjection;
    }

    public void setOpenScreenProjection(int openScreenProjection) {
        isOpenScreenProjection = openScreenProjection;
    }
}
