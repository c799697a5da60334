package com.ixledex.battery.bean;

/**
 * One sound to pick for a reminder: from the server list (name, url, duration in JSON) or from
 * the device's media store. saveType tells where it came from: 2 online, 3 local storage.
 */
public class MusicBean {
    private String name;
    private String url;
    private int duration;
    /**
     * 0 until set, which is neither 2 nor 3.
     */
    private int saveType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }
}
