package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

/**
 * One recorded charge curve; its points are the ChargeElectric rows whose parentId is this row's
 * id. The date is what the session picker shows.
 */
public class ChargeChart extends LitePalSupport {
    /**
     * Shown as is by toString. toString returns null when the date was never set.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return date;
    }
}
