/*
 * Holds one record of battery usage figures in three parallel sets: an unsuffixed set, an _off set
 * and an _on set. Each set has a date string, an int level, a standby string and a double
 * usage_hour. Values go in and come out through plain setters and getters. The only exception is
 * the three usage_hour getters, which pass their value through ChartUtils.round on every read, so
 * the stored double is never changed by reading it.
 */
package com.ixledex.battery.bean;

import rikka.shizuku.ChartUtils;

public class UsageBean {
    private String date;
    private String date_off;
    private String date_on;
    private int level;
    private int level_off;
    private int level_on;
    private String standby;
    private String standby_off;
    private String standby_on;
    /**
     * The three usage_hour fields keep exactly what their setters wrote; ChartUtils.round is
     * applied only on the way out, in the getters.
     */
    private double usage_hour;
    private double usage_hour_off;
    private double usage_hour_on;

    public String getDate() {
        return this.date;
    }

    public String getDate_off() {
        return this.date_off;
    }

    public String getDate_on() {
        return this.date_on;
    }

    public int getLevel() {
        return this.level;
    }

    public int getLevel_off() {
        return this.level_off;
    }

    public int getLevel_on() {
        return this.level_on;
    }

    public String getStandby() {
        return this.standby;
    }

    public String getStandby_off() {
        return this.standby_off;
    }

    public String getStandby_on() {
        return this.standby_on;
    }

    /**
     * ChartUtils.round is applied on every read, so no getter returns the stored double as it was
     * set; the _off and _on getters below follow the same rule.
     */
    public double getUsage_hour() {
        return ChartUtils.round(this.usage_hour);
    }

    public double getUsage_hour_off() {
        return ChartUtils.round(this.usage_hour_off);
    }

    public double getUsage_hour_on() {
        return ChartUtils.round(this.usage_hour_on);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_off(String date_off) {
        this.date_off = date_off;
    }

    public void setDate_on(String date_on) {
        this.date_on = date_on;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_off(int level_off) {
        this.level_off = level_off;
    }

    public void setLevel_on(int level_on) {
        this.level_on = level_on;
    }

    public void setStandby(String standby) {
        this.standby = standby;
    }

    public void setStandby_off(String standby_off) {
        this.standby_off = standby_off;
    }

    public void setStandby_on(String standby_on) {
        this.standby_on = standby_on;
    }

    public void setUsage_hour(double usage_hour) {
        this.usage_hour = usage_hour;
    }

    public void setUsage_hour_off(double usage_hour_off) {
        this.usage_hour_off = usage_hour_off;
    }

    public void setUsage_hour_on(double usage_hour_on) {
        this.usage_hour_on = usage_hour_on;
    }
}
