/*
 * LitePal table model for a discharge record split into an on part and an off part. Each part
 * holds a start time string, a percentage and a capacity as a double.
 */
package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

public class DischargeData extends LitePalSupport {
    /**
     * Fields are package-private, so code in this package can set them directly without going
     * through the setters.
     */
    String startOnTime;

    int onPct;

    /**
     * There is no finiteness check here, unlike Capacity.setCapacity, so NaN or an infinity is
     * stored as given.
     */
    double capacityOn;

    String startOffTime;

    int offPct;

    double capacityOff;

    public String getStartOnTime() {
        return startOnTime;
    }

    public int getOnPct() {
        return onPct;
    }

    public double getCapacityOn() {
        return capacityOn;
    }

    public String getStartOffTime() {
        return startOffTime;
    }

    public int getOffPct() {
        return offPct;
    }

    public double getCapacityOff() {
        return capacityOff;
    }

    public void setStartOnTime(String startOnTime) {
        this.startOnTime = startOnTime;
    }

    public void setOnPct(int onPct) {
        this.onPct = onPct;
    }

    public void setCapacityOn(double capacityOn) {
        this.capacityOn = capacityOn;
    }

    public void setStartOffTime(String startOffTime) {
        this.startOffTime = startOffTime;
    }

    public void setOffPct(int offPct) {
        this.offPct = offPct;
    }

    public void setCapacityOff(double capacityOff) {
        this.capacityOff = capacityOff;
    }
}
