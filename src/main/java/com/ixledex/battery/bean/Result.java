package com.ixledex.battery.bean;

/**
 * The server's answer envelope: {code, msg, data}.
 */
public class Result<T> {
    /**
     * There are no setters, so an absent key leaves code at 0 and msg or data null.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
