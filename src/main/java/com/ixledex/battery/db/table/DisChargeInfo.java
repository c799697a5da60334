/*
 * LitePal table model for a discharge record with paired on and off values, each a long time and
 * an int level, plus a date string and a status code. The accessors copy fields without checks, so
 * the meaning of the longs and of the statue codes rests with the callers.
 */
package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

public class DisChargeInfo extends LitePalSupport {

    private long discharge_time_on;

    private long discharge_time_off;

    private int level_on;

    private int level_off;

    private String date;

    /**
     * An int code with no named constants here, and any value is stored.
     */
    private int statue;

    public long getDischarge_time_off() {
        return discharge_time_off;
    }

    public long getDischarge_time_on() {
        return discharge_time_on;
    }

    public int getLevel_off() {
        return level_off;
    }

    public int getLevel_on() {
        return level_on;
    }

    public String getDate() {
        return date;
    }

    public int getStatue() {
        return statue;
    }

    public void setDischarge_time_off(long discharge_time_off) {
        this.discharge_time_off = discharge_time_off;
    }

    public void setDischarge_time_on(long discharge_time_on) {
        this.discharge_time_on = discharge_time_on;
    }

    public void setLevel_off(int level_off) {
        this.level_off = level_off;
    }

    public void setLevel_on(int level_on) {
        this.level_on = level_on;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }
}
