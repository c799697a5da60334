/*
 * Pair of payment strings, info and orderNo, stored and returned unchanged by plain getters and
 * setters.
 */
package com.ixledex.battery.bean;

public class PayInfoBean {

    private String info;
    private String orderNo;

    public String getInfo() {
        return info;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
