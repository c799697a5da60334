/*
 * Holds three lists of StyleBean grouped as all, popular and newest. Each list starts empty, each
 * getter returns the live list, and each setter replaces it by reference, so a null passed in is
 * what the getter later returns.
 */
package com.ixledex.battery.bean;

import java.util.ArrayList;
import java.util.List;

public class AllAnimBean {
    private List<StyleBean> allList = new ArrayList<>();    //全部
    private List<StyleBean> list = new ArrayList<>();    //热门
    private List<StyleBean> newList = new ArrayList<>();     //最新

    public List<StyleBean> getAllList() {
        return allList;
    }

    public List<StyleBean> getList() {
        return list;
    }

    public List<StyleBean> getNewList() {
        return newList;
    }

    public void setAllList(List<StyleBean> allList) {
        this.allList = allList;
    }

    public void setList(List<StyleBean> list) {
        this.list = list;
    }

    public void setNewList(List<StyleBean> newList) {
        this.newList = newList;
    }
}
