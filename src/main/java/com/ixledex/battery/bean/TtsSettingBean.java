/*
 * Spoken-message setting persisted through PersistentBean under spKey; getContent fills the
 * battery level into the stored template at read time, while getContentNoCover returns the
 * template untouched.
 */
package com.ixledex.battery.bean;

import com.ixledex.battery.utils.battery.BatteryHelper;

import rikka.shizuku.PersistentBean;
import rikka.shizuku.CollectionUtils;

/**
 * Settings for one spoken message. getKey returns spKey, which PersistentBean can use as its storage key.
 */
public class TtsSettingBean extends PersistentBean<TtsSettingBean> {
    private String title;
    private int level;
    private String content;
    /**
     * Both getKey and getSpKey return this field, so changing spKey also changes the key this bean
     * reports to PersistentBean.
     */
    private String spKey;
    private boolean isCheck;
    private boolean isOpen;
    private boolean showLevel;

    /**
     * Replaces every "#电量#" with the current battery level, for example 80 gives "80%". Contents
     * that CollectionUtils.isNotEmpty rejects are returned as they are.
     */
    public String getContent() {
        String mContent = content;
        if (CollectionUtils.isNotEmpty(content) && content.contains("#电量#")) {
            // This local level hides the field of the same name, so the template always gets the
            // live level from BatteryHelper, never the stored level field.
            int level = BatteryHelper.getInstance().getLevel();
            // replaceAll treats its first argument as a regex, but "#电量#" has no special
            // characters and the replacement holds no dollar sign or backslash, so both act
            // literally.
            mContent = content.replaceAll("#电量#", level + "%");
        }
        return mContent;
    }

    @Override
    public TtsSettingBean init() {
        // Supplies a fresh instance with every field at its default.
        return new TtsSettingBean();
    }

    public String getContentNoCover() {
        return content;
    }

    @Override
    public String getKey() {
        return spKey;
    }

    public int getLevel() {
        return level;
    }

    public String getSpKey() {
        return spKey;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isShowLevel() {
        return showLevel;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
    }

    public void setSpKey(String spKey) {
        this.spKey = spKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
