/*
 * Generic response envelope whose code, message and data fields Gson binds to the JSON keys code,
 * message and data through @SerializedName. T gives the type of the data payload.
 */
package com.qx.shootingplus.bean;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class ResultMsg<T> {

    /**
     * This is an instance field that is neither static nor transient, so Gson includes it under
     * the key TAG when serializing. toString prints it too.
     */
    private final String TAG = "ResultMsg";
    
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T data;

    public ResultMsg() {
    }

    public ResultMsg(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResultMsg{" +
                "TAG='" + TAG + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
