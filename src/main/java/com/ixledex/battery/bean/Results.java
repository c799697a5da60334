/*
 * A record with an int aid, an app name, a creation Date, device, ip, img and content strings, an
 * int type and c_name and c_number strings, all read and written through plain accessors.
 */
package com.ixledex.battery.bean;

import java.util.Date;

public class Results {
    private int aid;
    private String appName;
    /**
     * The one mutable-typed field: getCreateTime returns the stored Date itself and setCreateTime
     * keeps the caller's object, so changing that Date later also changes this record.
     */
    private Date createTime;
    private String device;
    private String ip;
    private String img;
    private String content;
    /**
     * A plain int with no named constants in this class, so its meaning lies with whoever sets it.
     */
    private int type;
    private String c_name;
    private String c_number;


    public int getAid() {
        return aid;
    }

    public String getAppName() {
        return appName;
    }

    public String getC_name() {
        return c_name;
    }

    public String getC_number() {
        return c_number;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDevice() {
        return device;
    }

    public String getImg() {
        return img;
    }

    public String getIp() {
        return ip;
    }

    public int getType() {
        return type;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setC_number(String c_number) {
        this.c_number = c_number;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setType(int type) {
        this.type = type;
    }
}
