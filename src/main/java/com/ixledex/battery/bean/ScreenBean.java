/*
 * One selectable screen entry holding a check flag, a res int, a name, a class name, an id, a VIP
 * flag and a lock value; only the check flag takes part in the CheckableItem contract.
 */
package com.ixledex.battery.bean;

import rikka.shizuku.CheckableItem;

/**
 * A selectable screen entry; getCheck and setCheck implement CheckableItem, so the check state is read and
 * written through that type.
 */
public class ScreenBean implements CheckableItem {
    private boolean isCheck;
    private int res;
    private String name;
    /**
     * Class name kept as text; this class neither loads nor checks it.
     */
    private String className;
    private String id;
    private boolean isVipSet;
    /**
     * hasLock is an int rather than a boolean, so callers compare it to a number; the class gives
     * no meaning to any of its values.
     */
    private int hasLock;

    @Override
    public boolean getCheck() {
        return isCheck;
    }

    public String getClassName() {
        return className;
    }

    public int getHasLock() {
        return hasLock;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public boolean isVipSet() {
        return isVipSet;
    }

    @Override
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setHasLock(int hasLock) {
        this.hasLock = hasLock;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setVipSet(boolean vipSet) {
        isVipSet = vipSet;
    }
}
