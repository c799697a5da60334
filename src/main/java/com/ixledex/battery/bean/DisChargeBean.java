/*
 * Holds one discharge record's figures as a LitePal model. Because the class extends
 * LitePalSupport, its fields are what LitePal maps for storage. Callers fill the record through
 * the setters and read it back through the getters. The fields match the discharge-related fields
 * of ElectricData by name. No method here computes anything: every getter returns its stored field
 * unchanged, and clear_discharge resets only the two discapacitance values.
 */
package com.ixledex.battery.bean;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DisChargeBean extends LitePalSupport {
    /**
     * Both discapacitance fields start at 0 explicitly and are the only state clear_discharge
     * touches, so a cleared bean still keeps its percentages, times, averages and app list.
     */
    private double discapacitance_on=0;
    private double discapacitance_off=0;
    private int dischage_pct;
    /**
     * Start and end times are kept as plain strings that stay null until set; nothing here parses
     * them or checks their format.
     */
    private String dischage_on_time;
    private int dischage_off_pct;
    private String dischage_off_time;
    /**
     * The level and electric averages are stored exactly as given; unlike ElectricData's String
     * getters, this bean does no rounding, sign stripping or unit formatting.
     */
    private double level_average_discharge;
    private double electric_average_discharge;
    private double level_average_disCharge_open;
    private double level_average_disCharge_close;
    private double electric_average_disCharge_open;
    private double electric_average_disCharge_close;
    private double electric_hour_average_discharge;

    /**
     * Stays null until setList_oder is called. The bean keeps whatever list reference it is given,
     * so later changes made through that same list show up here too.
     */
    private List<AppInfo> list_oder;

    /**
     * Resets both values to 0 through the setters. The _pct fields, times, averages and list keep
     * their values, so a caller wanting a fully blank record must set those separately.
     */
    public void clear_discharge(){
        setDiscapacitance_off(0);
        setDiscapacitance_on(0);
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

    public double getElectric_hour_average_discharge() {
        return electric_hour_average_discharge;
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

    public List<AppInfo> getList_oder() {
        return list_oder;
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

    public void setElectric_hour_average_discharge(double electric_hour_average_discharge) {
        this.electric_hour_average_discharge = electric_hour_average_discharge;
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

    public void setList_oder(List<AppInfo> list_oder) {
        this.list_oder = list_oder;
    }
}
