/*
 * LitePal table model for a battery level reading at a minute index, with a date string, a charge
 * flag held as an int and a parentId. The fields are private, and the accessors copy them as
 * given.
 */
package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

public class LevelBean extends LitePalSupport {
    private long parentId;

    private int min;

    private int level;

    private String date;

    /**
     * An int rather than a boolean, so any value can be stored. Nothing here limits it to 0 and 1.
     */
    private int isCharge;

    @Override
    public long getBaseObjId() {
        // Returns LitePal's own row id unchanged, through a public method that callers can use.
        return super.getBaseObjId();
    }

    public String getDate() {
        return date;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public int getLevel() {
        return level;
    }

    public int getMin() {
        return min;
    }

    public long getParentId() {
        return parentId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }


}
