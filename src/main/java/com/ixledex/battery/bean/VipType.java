/*
 * Describes one membership plan offered for selection, with an id, a name, a string price, a float
 * original_price, a time_length, a number, a status and a creation Date. It implements
 * CheckableItem, and the isCheck flag is its selection state, read and written through getCheck
 * and setCheck. No other field depends on that flag.
 */
package com.ixledex.battery.bean;

import java.util.Date;

import rikka.shizuku.CheckableItem;

public class VipType implements CheckableItem {
    private Date createTime;
    private int id;
    /**
     * isCheck starts false, so a new instance is unselected until setCheck(true) is called.
     */
    private boolean isCheck;
    private String mem_name;
    private String more;
    private int number;
    /**
     * original_price is a float while price is a String, so comparing the two needs price parsed
     * first.
     */
    private float original_price;
    private String price;
    private int status;
    private int time_length;

    @Override
    public boolean getCheck() {
        return this.isCheck;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public int getId() {
        return this.id;
    }

    public String getMem_name() {
        return this.mem_name;
    }

    public String getMore() {
        return this.more;
    }

    public int getNumber() {
        return this.number;
    }

    public float getOriginal_price() {
        return this.original_price;
    }

    public String getPrice() {
        return this.price;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTime_length() {
        return this.time_length;
    }

    @Override
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }
}
