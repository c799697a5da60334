/*
 * Carries one feedback entry as plain fields with matching getters and setters, and serves as the
 * element type of FeedBacks.results. Nothing is validated or transformed: the int fields default
 * to 0, and the text fields, including img and ip, stay null until set.
 */
package com.ixledex.battery.bean;

public class FeedBackList {
    /**
     * aid and id are separate int fields; nothing here links them or checks that either is unique.
     */
    private int aid;
    private String appName;
    private String c_name;
    private String c_number;
    private String content;
    private String device;
    private int id;
    private String img;
    private String ip;
    /**
     * type is a bare int with no constants defined here, so its meaning rests with whoever sets
     * it.
     */
    private int type;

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

    public String getDevice() {
        return device;
    }

    public int getId() {
        return id;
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

    public void setDevice(String device) {
        this.device = device;
    }

    public void setId(int id) {
        this.id = id;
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
