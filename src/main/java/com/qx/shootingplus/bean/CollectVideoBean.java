/*
 * Holds a reply with a message, a code, a count, a status int and a position int, all set and read
 * through plain accessors; toString prints all five.
 */
package com.qx.shootingplus.bean;

public class CollectVideoBean {

    private String message;
    private int collect_counts;
    private int code;
    /**
     * An int rather than a boolean, so any value is accepted; nothing here restricts it to
     * particular codes.
     */
    private int is_collect_status;
    /**
     * Named in camelCase, unlike the snake_case count and status, so any by-name mapping treats it
     * under this exact spelling; like the other ints it reads 0 until set.
     */
    private int collectPosition;

    public int getCode() {
        return code;
    }

    public int getCollectPosition() {
        return collectPosition;
    }

    public int getCollect_counts() {
        return collect_counts;
    }

    public int getIs_collect_status() {
        return is_collect_status;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCollectPosition(int collectPosition) {
        this.collectPosition = collectPosition;
    }

    public void setCollect_counts(int collect_counts) {
        this.collect_counts = collect_counts;
    }

    public void setIs_collect_status(int is_collect_status) {
        this.is_collect_status = is_collect_status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "CollectVideoBean{" +
                "message='" + message + '\'' +
                ", collect_counts=" + collect_counts +
                ", code=" + code +
                ", is_collect_status=" + is_collect_status +
                ", collectPosition=" + collectPosition +
                '}';
    }
}
