/*
 * Read-only result of a share-code lookup; when code is not 1000, read message instead of the URL
 * and limits.
 */
package com.qx.shootingplus.bean;

/**
 * Answer of getSharePreset for a share code: the encrypted preset file's URL (eurl) and the
 * controller limits it was made for; code 1000 means found, else message tells why not.
 */
public class GetSharePresetBean {
    private int code;
    private String message;
    private String eurl;
    /**
     * Each limit stays 0 when the answer leaves it out, so 0 may mean missing rather than none
     * allowed.
     */
    private int maxKey;
    private int maxMacro;
    private int maxMacroPoint;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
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
}
