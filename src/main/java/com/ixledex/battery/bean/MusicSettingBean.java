/*
 * Settings for one music choice: an on/off state, a title, a source type, a preference key, a play
 * URL and a display name. Only setMusicName does any work, swapping an empty name for a fixed
 * fallback.
 */
package com.ixledex.battery.bean;

import rikka.shizuku.CollectionUtils;

public class MusicSettingBean {
    /**
     * Intended values for type; setType accepts any int, so nothing limits type to these four.
     */
    public static final int DEFAULT_SELECT = 0;
    public static final int APP_LOCAL_SELECT = 1;
    public static final int ONLINE_SELECT = 2;
    public static final int SYSTEM_LOCAL_SELECT = 3;

    private boolean isOpen;
    private String title;
    private int type;
    /**
     * Key text kept alongside the setting; this class stores and returns it but never uses it
     * itself.
     */
    private String spKey;
    private String playUrl;
    private String musicName;

    /**
     * The value passed in is stored first, then replaced by a fixed placeholder name when CollectionUtils.isEmpty
     * accepts it, so callers get a display name.
     */
    public void setMusicName(String musicName) {
        this.musicName = musicName;
        if(CollectionUtils.isEmpty(musicName)){
            this.musicName = "未知文件名";
        }
    }

    public String getMusicName() {
        return musicName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSpKey() {
        return spKey;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSpKey(String spKey) {
        this.spKey = spKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
