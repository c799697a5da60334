/*
 * LitePal table model for a capacity record with a charge figure and a date string. LitePalSupport
 * supplies persistence, and setCapacity keeps the capacity finite.
 */
package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

public class Capacity extends LitePalSupport {
    private float capacity;

    private float charge_num;

    private String date;

    public float getCapacity() {
        return capacity;
    }

    public float getCharge_num() {
        return charge_num;
    }

    public String getDate() {
        return date;
    }

    public void setCapacity(float capacity) {
        // NaN and infinities become 0. For example, a capacity computed as 3.5f / 0f (Infinity) is
        // stored as 0. charge_num has no such check.
        if (Float.isInfinite(capacity) || Float.isNaN(capacity)){
            this.capacity =0;
        }else {
            this.capacity = capacity;
        }

    }

    public void setCharge_num(float charge_num) {
        this.charge_num = charge_num;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
