package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal table model recording a level with a speed, a date string, a long time and a charge
 * flag. All values go through plain getters and setters with no checks.
 */
public class OnePercentInfo extends LitePalSupport {

    private int level;

    private double speed;

    private String date;

    private long time;

    /**
     * Held as an int, like LevelBean.isCharge, while Electric uses a boolean, so code that moves
     * values between them must convert.
     */
    private int isCharge;

    public int getLevel() {
        return level;
    }

    public double getSpeed() {
        return speed;
    }

    public String getDate() {
        return date;
    }

    public long getTime() {
        return time;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }
}
