package com.ixledex.battery.bean;

import rikka.shizuku.CheckableItem;

/**
 * Selection state is exposed through getCheck and setCheck, so the isSelect flag is what the CheckableItem
 * side reads and writes.
 */
public class AnimTypeBean implements CheckableItem {
    private String name;
    private int id;
    private boolean isSelect;

    public AnimTypeBean(String name, int id, boolean isSelect) {
        this.name = name;
        this.id = id;
        this.isSelect = isSelect;
    }

    @Override
    public boolean getCheck() {
        return isSelect;
    }

    @Override
    public void setCheck(boolean select) {
        this.isSelect = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
