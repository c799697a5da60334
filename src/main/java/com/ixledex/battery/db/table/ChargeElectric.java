/*
 * LitePal table model for one sample in a charging series. It holds current, temperature, level
 * and power at a minute index, tagged with parentId. The setters store values as given, with no
 * range checks.
 */
package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

public class ChargeElectric extends LitePalSupport {
    /**
     * A plain long. No relation is declared here, so linking samples to a parent row is left to
     * the code that saves and queries them.
     */
    private long parentId;

    private int min;

    private float electric;

    private float temp;

    private float level;

    private double power;

    public float getElectric() {
        return electric;
    }

    public float getLevel() {
        return level;
    }

    public long getParentId() {
        return parentId;
    }

    public int getMin() {
        return min;
    }

    public double getPower() {
        return power;
    }

    public float getTemp() {
        return temp;
    }

    public void setElectric(float electric) {
        this.electric = electric;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }
}
