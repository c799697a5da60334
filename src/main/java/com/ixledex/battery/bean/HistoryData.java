/*
 * Holds one history record as plain fields with getters and setters and no logic. Most numbers are
 * primitive ints that default to 0. end_pct and electric are Integer, so they can be null and
 * their getters return null until set. Dates and times are kept as strings, except date, which is
 * an int.
 */
package com.ixledex.battery.bean;

public class HistoryData {
    private int capacitance;
    private String dischage_on;
    private int start_pct ;
    private int capacity;
    private int date;
    /**
     * Assigning getEnd_pct() or getElectric() straight to an int unboxes the value and throws
     * NullPointerException when it was never set.
     */
    private Integer end_pct;
    private String start_time;
    /**
     * loss is stored as text, so callers must parse it themselves before doing arithmetic.
     */
    private String loss;
    /**
     * charge_date and dischage_date share one declaration but have separate getters and setters.
     */
    private String charge_date,dischage_date;
    private Integer electric;

    public int getCapacitance() {
        return capacitance;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getCharge_date() {
        return charge_date;
    }

    public int getDate() {
        return date;
    }

    public String getDischage_date() {
        return dischage_date;
    }

    public String getDischage_on() {
        return dischage_on;
    }

    public Integer getElectric() {
        return electric;
    }

    public Integer getEnd_pct() {
        return end_pct;
    }

    public String getLoss() {
        return loss;
    }

    public int getStart_pct() {
        return start_pct;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setCapacitance(int capacitance) {
        this.capacitance = capacitance;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCharge_date(String charge_date) {
        this.charge_date =charge_date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDischage_date(String dischage_date) {
        this.dischage_date = dischage_date;
    }

    public void setDischage_on(String dischage_on) {
        this.dischage_on = dischage_on;
    }

    public void setElectric(Integer electric) {
        this.electric = electric;
    }

    public void setEnd_pct(Integer end_pct) {
        this.end_pct = end_pct;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setStart_pct(int start_pct) {
        this.start_pct = start_pct;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
