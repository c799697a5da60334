/*
 * LitePal table model for one battery record. It holds current, voltage, capacity, speed, charge
 * state, start and end percentages, durations and several date strings. Most accessors copy fields
 * as given. getCapacitance_new is the one derived value: it picks between the stored
 * capacitance_new and qi.a over electric and user_second, then passes the result through
 * ChartUtils.round. Two getter spellings and two setter spellings share datetime, and setEnd_pct
 * is overloaded for int and Integer.
 */
package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

import rikka.shizuku.ChartUtils;
import rikka.shizuku.qi;

public class Electric  extends LitePalSupport {
    /**
     * Read by getDatetime and getDateTime and written by setDatetime and setDateTime, so every
     * spelling sees the same value.
     */
    private long datetime;

    private String date;

    private double electric;

    private int capacity;

    private float voltage;

    private double speed;

    private boolean ischarge;

    private int start_pct;

    private int end_pct;

    private String start_time;

    private String user_time;

    /**
     * Chooses the branch in getCapacitance_new: a value of 0 means the stored capacitance_new is
     * used.
     */
    private long user_second;

    /**
     * capacitance is a String while capacitance_new is a double. They are separate fields and
     * nothing keeps them in step.
     */
    private String capacitance;

    private double all_caption;

    private String  loss;

    private String  charge_date;

    private String  dischage_date;

    private String  dischage_on_time;

    private double  capacitance_new;
    private String  charge_date_new;
    private int newTable;



    // Derived from electric and user_second when a duration is recorded, otherwise the stored value
    public double getCapacitance_new() {
        // A nonzero user_second means the stored field is ignored. For example, after
        // setCapacitance_new(2.0) with user_second 0, this returns ChartUtils.round(2.0). After
        // setUser_second(60), the result comes from qi.a(electric, 60) instead.
        return ChartUtils.round(getUser_second()==0?capacitance_new: qi.a(getElectric(),getUser_second()));
    }

    public void setEnd_pct(int end_pct) {
        this.end_pct = end_pct;
    }

    /**
     * Unboxes the Integer, so passing null throws NullPointerException. Plain int arguments pick
     * the other overload.
     */
    public void setEnd_pct(Integer end_pct) {
        this.end_pct = end_pct;
    }

    public int getNewTable() {
        return newTable;
    }

    public void setNewTable(int newTable) {
        this.newTable = newTable;
    }

    public double getAll_caption() {
        return all_caption;
    }

    @Override
    public long getBaseObjId() {
        return super.getBaseObjId();
    }

    public String getCapacitance() {
        return capacitance;
    }

    public String getCharge_date() {
        return charge_date;
    }

    public String getDischage_date() {
        return dischage_date;
    }

    public String getCharge_date_new() {
        return charge_date_new;
    }

    public String getDischage_on_time() {
        return dischage_on_time;
    }

    public int getCapacity() {
        return capacity;
    }

    public long getDatetime() {
        return datetime;
    }

    /**
     * Reads the same field as getDatetime under a second spelling.
     */
    public long getDateTime() {
        return datetime;
    }

    public String getDate() {
        return date;
    }

    public double getElectric() {
        return electric;
    }

    public String getLoss() {
        return loss;
    }

    public int getEnd_pct() {
        return end_pct;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStart_pct() {
        return start_pct;
    }

    public double getSpeed() {
        return speed;
    }

    public long getUser_second() {
        return user_second;
    }

    public String getUser_time() {
        return user_time;
    }

    public float getVoltage() {
        return voltage;
    }

    public boolean isIscharge() {
        return ischarge;
    }

    public void setAll_caption(double all_caption) {
        this.all_caption = all_caption;
    }

    public void setCapacitance(String capacitance) {
        this.capacitance = capacitance;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCharge_date(String charge_date) {
        this.charge_date = charge_date;
    }

    public void setDischage_date(String dischage_date) {
        this.dischage_date = dischage_date;
    }

    public void setCharge_date_new(String charge_date_new) {
        this.charge_date_new = charge_date_new;
    }

    public void setCapacitance_new(double capacitance_new) {
        this.capacitance_new = capacitance_new;
    }

    public void setDischage_on_time(String dischage_on_time) {
        this.dischage_on_time = dischage_on_time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Writes the same field as setDatetime.
     */
    public void setDateTime(long datetime) {
        this.datetime = datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setElectric(double electric) {
        this.electric = electric;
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

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Stored as a boolean, while LevelBean and OnePercentInfo store their charge flag as an int.
     */
    public void setIscharge(boolean ischarge) {
        this.ischarge = ischarge;
    }

    public void setUser_second(long user_second) {
        this.user_second = user_second;
    }

    public void setUser_time(String user_time) {
        this.user_time = user_time;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

}
