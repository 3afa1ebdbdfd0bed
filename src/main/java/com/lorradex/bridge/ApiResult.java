/*
 * Declares read and write accessors for a result code, an extra code and a message.
 */
package com.lorradex.bridge;

public interface ApiResult {
    int getCode();

    public int getExtraCode();

    public String getMsg();

    public void setCode(int code);

    public void setExtraCode(int extraCode);

    public void setMsg(String msg);
}
