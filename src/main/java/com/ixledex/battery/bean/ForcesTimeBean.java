package com.ixledex.battery.bean;

import rikka.shizuku.CheckableItem;

/**
 * A selectable time option; the check flag is the state exposed through CheckableItem. The two-argument
 * constructor leaves the item unchecked.
 */
public class ForcesTimeBean implements CheckableItem {

    private long time;
    private String value;
    private boolean isCheck;

    public ForcesTimeBean(long time, String value) {
        this.time = time;
        this.value = value;
    }

    public ForcesTimeBean(long time, String value, boolean isCheck) {
        this.time = time;
        this.value = value;
        this.isCheck = isCheck;
    }

    @Override
    public boolean getCheck() {
        return isCheck;
    }

    public long getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
