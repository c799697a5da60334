/*
 * Holds one app's battery usage figures, name and icon, and orders instances by consumption so
 * that a sorted list puts the heaviest users first.
 */
package com.ixledex.battery.bean;

import android.graphics.drawable.Drawable;

/**
 * 软件数据
 */
public class AppInfo implements Comparable<AppInfo> {

    private String packageName;  //包名
    private double mah;  //耗电量
    private double hour;  //使用时间
    private String appname;  //app名字
    private Drawable drawable;  //图标
    private double speed;  //消耗 电量/时

    /**
     * Takes hour before mah, the reverse of the field order, and stores speed as given rather than
     * computing it from mah and hour.
     */
    public AppInfo(String packageName, double hour, double mah, String appname  ,Drawable drawable,double speed) {
        this.packageName = packageName;
        this.mah = mah;
        this.hour = hour;
        this.appname = appname;
        this.drawable = drawable;
        this.speed = speed;
    }
    
    public AppInfo() {
    }

    public String getAppname() {
        return appname;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Double getHour() {
        return hour;
    }

    public double getMah() {
        return mah;
    }

    public String getPackageName() {
        return packageName;
    }


    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setHour(Double hour) {
        this.hour = hour;
    }

    public void setMah(double mah) {
        this.mah = mah;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    // Sorts by power consumption, highest first
    @Override
    public int compareTo(AppInfo appInfo) {
        // The arguments are swapped to reverse the order. For example, this.mah 5 against 10 gives
        // Double.compare(10, 5) = 1, so this entry sorts after the larger one; equal values return
        // 0.
        return Double.compare(appInfo.getMah() , this.mah);
    }
}
