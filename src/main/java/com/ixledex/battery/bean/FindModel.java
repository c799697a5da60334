/*
 * Describes one item with a title, description, icon and on/off flag, plus a theme color that the
 * constructor fills in itself. The constructor reads App.appContext and
 * R.color.color_bg_app_mine_blue through nh2.c, so every new instance starts with the same color
 * until setThemeColor replaces it.
 */
package com.ixledex.battery.bean;

import com.ixledex.battery.App;
import com.ixledex.battery.R;

import rikka.shizuku.nh2;

public class FindModel {
    private  String title;
    private  String desc;
    private  int icon;
    private  int themeColor;
    private boolean isOpen;

    /**
     * The arguments come as title, icon, desc, isOpen, not in field order, so passing title and
     * desc the wrong way round still compiles.
     */
    public FindModel(String title, int icon, String desc,boolean isOpen) {
        this.title = title;
        this.icon = icon;
        this.isOpen = isOpen;
        this.desc = desc;
        this.themeColor= nh2.c(App.appContext, R.color.color_bg_app_mine_blue);
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
