/*
 * Read-only; code stays 0 and message stays null when the answer omits them, and 0 is not the
 * success code.
 */
package com.qx.shootingplus.bean.entities;

/**
 * The plain answer of the backend: code (1000 success) and message.
 */
public class ResponseCommonEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
