/*
 * Holds one purchase record: an id, creation and payment time strings, a money amount kept as a
 * string, and an int time_length. All of them are exposed through plain getters and setters with
 * no checks.
 */
package com.ixledex.battery.bean;

public class VipBuyBean {
    String createTime;
    int id;
    /**
     * money is a String, so a caller that needs arithmetic must parse it; the value comes back
     * exactly as it was set.
     */
    String money;
    String payTime;

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    int time_length;

    public String getCreateTime() {
        return this.createTime;
    }

    public int getId() {
        return this.id;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public int getTime_length() {
        return this.time_length;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }
}
