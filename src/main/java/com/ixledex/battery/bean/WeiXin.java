/*
 * Carries an authorization result made of an int error code, a code string and a state string. The
 * values are set together by the three-argument constructor or one at a time through setters.
 */
package com.ixledex.battery.bean;

public class WeiXin {
    private String code;
    private int errCode;
    private String state;

    /**
     * Leaves errCode at 0 and code and state null until the setters are called.
     */
    public WeiXin() {
    }

    /**
     * Argument order is errCode, code, state; swapping code and state still compiles, since both
     * are strings.
     */
    public WeiXin(int errCode, String code, String state) {
        this.errCode = errCode;
        this.code = code;
        this.state = state;
    }

    public String getCode() {
        return this.code;
    }

    public int getErrCode() {
        return this.errCode;
    }

    public String getState() {
        return this.state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setState(String state) {
        this.state = state;
    }
}
