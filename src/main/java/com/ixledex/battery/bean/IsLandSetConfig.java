/*
 * Holds four integer layout settings and, through PersistentBean, supplies a default instance via
 * init. init builds a new object instead of changing the current one. It sets height 8 and left,
 * width and top margin 20, calls save on that new object and returns it.
 */
package com.ixledex.battery.bean;

import rikka.shizuku.PersistentBean;

public class IsLandSetConfig extends PersistentBean<IsLandSetConfig> {
    /**
     * 容量高度
     */
    private int heightProgress;
    /**
     * 左右边距
     */
    private int leftProgress;
    /**
     * topMargin has no unit here; init gives it the same default of 20 as leftProgress and
     * widthProgress.
     */
    private int topMargin;
    /**
     * 容量宽度
     */
    private int widthProgress;

    @Override
    public IsLandSetConfig init() {
        IsLandSetConfig isLandSetConfig= new IsLandSetConfig();
        isLandSetConfig.setHeightProgress(8);
        isLandSetConfig.setLeftProgress(20);
        isLandSetConfig.setWidthProgress(20);
        isLandSetConfig.setTopMargin(20);
        isLandSetConfig.save();
        return isLandSetConfig;
    }

    public int getHeightProgress() {
        return heightProgress;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getWidthProgress() {
        return widthProgress;
    }

    public void setHeightProgress(int heightProgress) {
        this.heightProgress = heightProgress;
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setWidthProgress(int widthProgress) {
        this.widthProgress = widthProgress;
    }
}
