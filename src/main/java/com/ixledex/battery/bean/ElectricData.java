/*
 * Collects current battery readings and derived charge and discharge statistics in one object,
 * with getters that turn raw averages into display strings. Callers push values in through the
 * setters. getChargeCompleteTime then combines currentNowLevel with level_average_speed to
 * estimate the time to a target percentage. The String getters round, drop the sign, add mA or mAh
 * units, or return '--' placeholders, while the _num getters return the same fields unformatted.
 * clear resets the charge-session counters and clear_discharge resets only the two discapacitance
 * values, so the two sessions are reset independently.
 */
package com.ixledex.battery.bean;

import java.util.List;

import rikka.shizuku.ChartUtils;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.yd;

public class ElectricData {
    private double voltage;
    private double currentNowElectric;
    private int currentNowLevel;
    private double capacitance_total;
    private double charge_electric_average;
    private double level_average_speed;
    private double level_average_speed_open;
    private double level_average_speed_close;
    private double electric_average_speed_open;
    private double electric_average_speed_close;
    /**
     * These eight declarations have package access rather than private, so other classes in this
     * package can read or write them directly without going through the setters.
     */
    int dischage_off_pct,dischage_pct;
    String dischage_on_time,dischage_off_time;
    int completeOff_pct;
    int completeOn_pct;
    int completeTotal_pct;
    /**
     * The three charge time counters are longs that start at 0 and are zeroed again by clear.
     */
    long chargeXmTime;
    long chargeCdTime;
    long chargeLpTime;
    private double electric_average_discharge;
    private double level_average_discharge;
    private double level_average_disCharge_open;
    private double level_average_disCharge_close;
    private double electric_average_disCharge_open;
    private double electric_average_disCharge_close;
    private double estimated_capacity;
    private int battery_statue;
    /**
     * on_pct, off_pct and off_diff start at 0 and are zeroed by clear. status starts at 1, and no
     * method here resets it.
     */
    private int on_pct =0;
    private int off_pct=0;
    private int status =1;
    private List<AppInfo> list_oder;
    private int off_diff=0;
    /**
     * capacitance_on and capacitance_off belong to the charge side and are reset by clear.
     * discapacitance_on and discapacitance_off belong to the discharge side and are reset only by
     * clear_discharge.
     */
    private double capacitance_on=0;
    private double capacitance_off=0;
    private double discapacitance_on=0;
    private double discapacitance_off=0;

    /**
     * Resets the charge-session state: both capacitance values, the on and off percentages,
     * off_diff and the three charge time counters. Averages, current readings, estimated capacity,
     * status and all discharge fields keep their values.
     */
    public void clear() {
        capacitance_on = 0;
        capacitance_off = 0;
        on_pct = 0;
        off_diff=0;
        off_pct=0;
        chargeXmTime=0;
        chargeCdTime=0;
        chargeLpTime=0;
    }
    public void clear_discharge(){
        setDiscapacitance_off(0);
        setDiscapacitance_on(0);
    }
    /**
     * Estimates how long it takes to reach set_pct, treating level_average_speed as percentage
     * points per hour. Example: set_pct 80, currentNowLevel 50 and speed 20 give sum 30 and 1.5
     * hours, assuming ChartUtils.round keeps 1.5. That becomes 90 minutes, hou 1 and min 30,
     * producing 1小时30分钟 followed by the formatFutureTime result in parentheses.
     */
    public String getChargeCompleteTime( int  set_pct){
        int sum=set_pct-currentNowLevel;
        // A target at or below the current level, or a zero speed, returns '--'; the zero check
        // also keeps the division from producing infinity.
        if (sum>0&&level_average_speed!=0){
            double hours = ChartUtils.round(sum / level_average_speed);
            // A negative speed gives negative hours, which this check turns into '--' instead of a
            // negative duration.
            if (hours<=0){return  "--";}
            // The cast truncates to whole minutes, so 1.51 hours becomes 90 minutes, which the
            // next lines split into whole hours and leftover minutes.
            int minutes= (int) (hours*60);
            int hou=minutes/60;
            int min=minutes%60;
            // hou/24 is integer division, so 50 hours passes 2 as the first argument, while hou
            // itself is passed unreduced as the second.
            return hou+"小时"+min+"分钟("+DateFormatUtils.formatFutureTime(hou/24,hou,min)+")";
        }
        return "--";
    }

    /**
     * Returns '--' when the capacity is exactly 0, the unset default. Otherwise it returns the
     * rounded value with an mAh suffix; getEstimated_capacity_num gives the raw number.
     */
    public String getEstimated_capacity() {
        if (estimated_capacity==0){return "--";}
        return ChartUtils.round(estimated_capacity)+"mAh";
    }
    /**
     * Reads electric_average_speed_open and keeps its sign, so 123.6 gives '124' and -123.6 gives
     * '-124', with no unit added, unlike getElectric_average_speed_open.
     */
    public String getAverageElectricFormat(){
        return String.valueOf(Math.round(electric_average_speed_open));
    }

    public int getBatteryStatue() {
        return battery_statue;
    }

    public double getCapacitance_off() {
        return capacitance_off;
    }

    public double getCapacitance_on() {
        return capacitance_on;
    }

    public double getCapacitance_total() {
        return capacitance_total;
    }

    public long getChargeCdTime() {
        return chargeCdTime;
    }

    public long getChargeLpTime() {
        return chargeLpTime;
    }

    public long getChargeXmTime() {
        return chargeXmTime;
    }

    /**
     * Rounds first, then drops the sign, so -1234.6 rounds to -1235 and is shown as '1235'.
     * getCharge_electric_average_num returns the signed raw value.
     */
    public String getCharge_electric_average() {
        return String.valueOf(Math.abs(Math.round(charge_electric_average)));
    }
    public  double getCharge_electric_average_num(){ return charge_electric_average; }

    public int getCompleteOff_pct() {
        return completeOff_pct;
    }

    public int getCompleteOn_pct() {
        return completeOn_pct;
    }

    public int getCompleteTotal_pct() {
        return completeTotal_pct;
    }

    public double getCurrentNowElectric() {
        return currentNowElectric;
    }
    /**
     * Keeps the sign, so -350.4 is shown as '-350', whereas the average-speed getters strip it.
     */
    public String getCurrentNowElectricFormat() {
        return String.valueOf(Math.round(currentNowElectric));
    }
    public int getCurrentNowLevel() {
        return currentNowLevel;
    }

    public double getDiscapacitance_off() {
        return discapacitance_off;
    }

    public double getDiscapacitance_on() {
        return discapacitance_on;
    }

    public int getDischage_off_pct() {
        return dischage_off_pct;
    }

    public String getDischage_off_time() {
        return dischage_off_time;
    }

    public String getDischage_on_time() {
        return dischage_on_time;
    }

    public int getDischage_pct() {
        return dischage_pct;
    }

    public double getElectric_average_disCharge_close() {
        return electric_average_disCharge_close;
    }

    public double getElectric_average_disCharge_open() {
        return electric_average_disCharge_open;
    }

    public double getElectric_average_discharge() {
        return electric_average_discharge;
    }
    public  double getElectric_average_discharge_num(){ return electric_average_discharge; }


    /**
     * Rounds and drops the sign, then appends mA, two tab characters and the label 平均, so -350.4
     * becomes 350mA, two tabs, then 平均.
     */
    public String getElectric_average_speed_close() {
        return Math.abs(Math.round(electric_average_speed_close))+"mA"+"\t\t"+"平均";
    }

    public String getElectric_average_speed_open() {
        return Math.abs(Math.round(electric_average_speed_open))+"mA"+"\t\t"+"平均";
    }

    public double getEstimated_capacity_num() {
        return estimated_capacity;
    }

    public double getLevel_average_disCharge_close() {
        return level_average_disCharge_close;
    }

    public double getLevel_average_disCharge_open() {
        return level_average_disCharge_open;
    }

    public double getLevel_average_discharge() {
        return level_average_discharge;
    }

    /**
     * The three level speed getters return yd.b of the stored value. getLevel_average_speed_num
     * returns the raw double that getChargeCompleteTime divides by.
     */
    public  String getLevel_average_speed(){ return yd.b(level_average_speed); }

    public String getLevel_average_speed_close() {
        return yd.b(level_average_speed_close);
    }


    public double getLevel_average_speed_num() {
        return level_average_speed;
    }

    public String getLevel_average_speed_open() {
        return  yd.b(level_average_speed_open);
    }

    public List<AppInfo> getList_oder() {
        return list_oder;
    }

    public int getOff_diff() {
        return off_diff;
    }

    public int getOff_pct() {
        return off_pct;
    }

    public int getOn_pct() {
        return on_pct;
    }

    public int getStatus() {
        return status;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setBatteryStatue(int battery_statue) {
        this.battery_statue = battery_statue;
    }

    public void setCapacitance_off(double capacitance_off) {
        this.capacitance_off = capacitance_off;
    }

    public void setCapacitance_on(double capacitance_on) {
        this.capacitance_on = capacitance_on;
    }

    public void setCapacitance_total(double capacitance_total) {
        this.capacitance_total = capacitance_total;
    }

    public void setChargeCdTime(long chargeCdTime) {
        this.chargeCdTime = chargeCdTime;
    }

    public void setChargeLpTime(long chargeLpTime) {
        this.chargeLpTime = chargeLpTime;
    }

    public void setChargeXmTime(long chargeXmTime) {
        this.chargeXmTime = chargeXmTime;
    }

    public void setCharge_electric_average(double charge_electric_average) {
        this.charge_electric_average = charge_electric_average;
    }

    public void setCompleteOff_pct(int completeOff_pct) {
        this.completeOff_pct = completeOff_pct;
    }

    public void setCompleteOn_pct(int completeOn_pct) {
        this.completeOn_pct = completeOn_pct;
    }

    public void setCompleteTotal_pct(int completeTotal_pct) {
        this.completeTotal_pct = completeTotal_pct;
    }

    public void setCurrentNowElectric(double currentNowElectric) {
        this.currentNowElectric = currentNowElectric;
    }

    public void setCurrentNowLevel(int currentNowLevel) {
        this.currentNowLevel = currentNowLevel;
    }

    public void setDiscapacitance_off(double discapacitance_off) {
        this.discapacitance_off = discapacitance_off;
    }

    public void setDiscapacitance_on(double discapacitance_on) {
        this.discapacitance_on = discapacitance_on;
    }

    public void setDischage_off_pct(int dischage_off_pct) {
        this.dischage_off_pct = dischage_off_pct;
    }

    public void setDischage_off_time(String dischage_off_time) {
        this.dischage_off_time = dischage_off_time;
    }

    public void setDischage_on_time(String dischage_on_time) {
        this.dischage_on_time = dischage_on_time;
    }

    public void setDischage_pct(int dischage_pct) {
        this.dischage_pct = dischage_pct;
    }

    public void setElectric_average_disCharge_close(double electric_average_disCharge_close) {
        this.electric_average_disCharge_close = electric_average_disCharge_close;
    }

    public void setElectric_average_disCharge_open(double electric_average_disCharge_open) {
        this.electric_average_disCharge_open = electric_average_disCharge_open;
    }

    public void setElectric_average_discharge(double electric_average_discharge) {
        this.electric_average_discharge = electric_average_discharge;
    }

    public void setElectric_average_speed_close(double electric_average_speed_close) {
        this.electric_average_speed_close = electric_average_speed_close;
    }

    public void setElectric_average_speed_open(double electric_average_speed_open) {
        this.electric_average_speed_open = electric_average_speed_open;
    }

    public void setEstimated_capacity(double estimated_capacity) {
        this.estimated_capacity = estimated_capacity;
    }

    public void setLevel_average_disCharge_close(double level_average_disCharge_close) {
        this.level_average_disCharge_close = level_average_disCharge_close;
    }

    public void setLevel_average_disCharge_open(double level_average_disCharge_open) {
        this.level_average_disCharge_open = level_average_disCharge_open;
    }

    public void setLevel_average_discharge(double level_average_discharge) {
        this.level_average_discharge = level_average_discharge;
    }

    public void setLevel_average_speed(double level_average_speed) {
        this.level_average_speed = level_average_speed;
    }

    public void setLevel_average_speed_close(double level_average_speed_close) {
        this.level_average_speed_close = level_average_speed_close;
    }

    public void setLevel_average_speed_open(double level_average_speed_open) {
        this.level_average_speed_open = level_average_speed_open;
    }

    public void setList_oder(List<AppInfo> list_oder) {
        this.list_oder = list_oder;
    }

    public void setOff_diff(int off_diff) {
        this.off_diff = off_diff;
    }

    public void setOff_pct(int off_pct) {
        this.off_pct = off_pct;
    }

    public void setOn_pct(int on_pct) {
        this.on_pct = on_pct;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }
}
