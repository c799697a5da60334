/*
 * Records one charging session's figures as a LitePal entity, since it extends LitePalSupport, and
 * turns some of them into display text. getChargeCompleteTime divides the levels still to charge
 * by level_average_speed to produce an hours-and-minutes estimate. getEstimatedCapacityFormat
 * chooses between the stored estimate, the "last_capacity" preference, and prompt strings that
 * depend on BatteryHelper's charging state and BatteryTracker's level delta. clear resets only the
 * accumulated amounts and times, leaving levels, start values, averages, capacity and date as they
 * were. The *_str getters turn averages into text, and the setters only store values.
 */
package com.ixledex.battery.bean;

import com.ixledex.battery.utils.battery.BatteryHelper;

import org.litepal.crud.LitePalSupport;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.DateFormatUtils;
import rikka.shizuku.BatteryTracker;
import rikka.shizuku.yd;

/**
 * 充电信息类
 */
public class ChargeBean extends LitePalSupport {

    /**
     * 充电类型
     */
    private int chargeType;
    /**
     * 电池电压
     */
    private double voltage;
    /**
     * 当前电量（%）
     */
    private int currentNowLevel;
    /**
     * 瞬时电流
     */
    private double currentNowElectric;

    /**
     * 充电累计电量(跟随充电页)
     */
    private double capacitance_total = 0D;
    /**
     * 亮屏幕电量
     */
    private double capacitance_on = 0D;
    /**
     * 息屏幕电量
     */
    private double capacitance_off = 0D;

    /**
     * 充满时息屏幕百分比
     */
    private int completeOff_pct;
    /**
     * 充满时亮屏幕百分比
     */
    private int completeOn_pct;
    /**
     * 充满时百分比
     */
    private int completeTotal_pct;

    /**
     * 日期
     */
    private String date;
    /**
     * 亮屏幕总充电时间
     */
    private long chargeLpTime;
    /**
     * 息屏幕总充电时间
     */
    private long chargeXmTime;
    /**
     * 总充电时间
     */
    private long chargeTime;
    /**
     * 当前电量
     */
    private long chargeLevel;
    /**
     * 开始充电电量
     */
    private int firstChargeLevel;
    /**
     * 开始充电时间
     */
    private long firstChargeTime;

    /**
     * 充电平均充电电流
     */
    private double charge_electric_average;
    /**
     * 充电平均息屏电流
     */
    private double electric_average_speed_close;
    /**
     * 充电平均亮屏电流
     */
    private double electric_average_speed_open;
    /**
     * 充电平均充电速率
     */
    private double level_average_speed;
    /**
     * 充电平均息屏速率
     */
    private double level_average_speed_close;
    /**
     * 充电平均亮屏速率
     */
    private double level_average_speed_open;
    /**
     * 预估容量
     */
    private double estimated_capacity;

    /**
     * level is the target percentage. Example: with target 100, currentNowLevel 60 and
     * level_average_speed 20, 40 / 20 gives 2.0 hours, so m = 120, h = 2, mm = 0 and the text
     * starts "2小时0分钟". A target at or below the current level, or a speed of zero, returns "--".
     */
    public String getChargeCompleteTime(int level) {
        int levelSize = level - currentNowLevel;
        if (levelSize > 0 && level_average_speed != 0) {
            //剩余电量除以速率time === 小时
            double time = ChartUtils.trimValue(levelSize / level_average_speed);
            // Rejects any result that trimValue leaves at zero or below.
            if (time <= 0) {
                return "--";
            }
            //全部转换成分钟
            int m = (int) (time * 60);//小时转化为分钟
            int h = m / 60;//小时
            // h is not reduced modulo 24, so 1560 minutes reads "26小时0分钟" while d is 1;
            // formatFutureTime receives d, the full h and mm together.
            int d = h / 24;//天
            int mm = m % 60;//分钟
            return h + "小时" + mm + "分钟(" + DateFormatUtils.formatFutureTime(d, h, mm) + ")";
        }
        return "--";
    }

    public double getEstimated_capacity() {
        return estimated_capacity;
    }

    /**
     * Falls back in order: the stored estimate if nonzero, then the "last_capacity" preference if
     * nonzero, then a prompt that depends on whether the device is charging.
     */
    public String getEstimatedCapacityFormat() {
        // This is an exact comparison with 0; the field stays 0 until setEstimated_capacity stores
        // another value.
        if (estimated_capacity == 0) {
            // Yields 0.0f when the key was never written, which leads to the prompts below.
            float last_capacity = PrefsHelper.getInstance().getFloat("last_capacity", 0.0f);
            if (last_capacity == 0) {
                if (BatteryHelper.getInstance().isCharging()) {
                    // Five percent must be charged before an estimate exists; da is what is still
                    // needed, and the fixed text covers the case of getChargeLevelDelta() being 5 or more.
                    int da = 5 - BatteryTracker.getInstance().getChargeLevelDelta();
                    // Example: a delta of 2 gives da 3, so the text reads 预计再充3%即可得出容量.
                    if (da > 0) {
                        return "预计再充" + da + "%即可得出容量";
                    }
                    return "预计再充5%即可得出容量";
                } else {
                    // Returned whenever no estimate exists and BatteryHelper reports the device is
                    // not charging.
                    return "请插上电源估算";
                }
            } else {
                return ChartUtils.trimValue(last_capacity) + "mAh";
            }
        }
        return ChartUtils.trimValue(estimated_capacity) + "mAh";
    }

    public void setEstimated_capacity(double estimated_capacity) {
        this.estimated_capacity = estimated_capacity;
    }

    public double getCapacitance_off() {
        return capacitance_off;
    }

    public void setCapacitance_off(double capacitance_off) {
        this.capacitance_off = capacitance_off;
    }

    public double getCapacitance_on() {
        return capacitance_on;
    }

    public void setCapacitance_on(double capacitance_on) {
        this.capacitance_on = capacitance_on;
    }

    public double getCapacitance_total() {
        return capacitance_total;
    }

    public void setCapacitance_total(double capacitance_total) {
        this.capacitance_total = capacitance_total;
    }

    /**
     * Resets the three accumulated amounts and the screen-on, screen-off and total times to 0.
     * Levels, start values, averages, capacity and date are kept, and nothing is persisted until
     * LitePal's save is called on the object.
     */
    public void clear() {
        setCapacitance_total(0);
        setCapacitance_on(0);
        setCapacitance_off(0);
        setChargeXmTime(0);
        setChargeLpTime(0);
        setChargeTime(0);
    }

    public long getChargeLevel() {
        return chargeLevel;
    }

    public void setChargeLevel(long chargeLevel) {
        this.chargeLevel = chargeLevel;
    }

    public long getChargeLpTime() {
        return chargeLpTime;
    }

    public void setChargeLpTime(long chargeLpTime) {
        this.chargeLpTime = chargeLpTime;
    }

    public long getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(long chargeTime) {
        this.chargeTime = chargeTime;
    }

    public long getChargeXmTime() {
        return chargeXmTime;
    }

    public void setChargeXmTime(long chargeXmTime) {
        this.chargeXmTime = chargeXmTime;
    }

    public long getFirstChargeTime() {
        return firstChargeTime;
    }

    public void setFirstChargeTime(long firstChargeTime) {
        this.firstChargeTime = firstChargeTime;
    }

    public int getFirstChargeLevel() {
        return firstChargeLevel;
    }

    public void setFirstChargeLevel(int firstChargeLevel) {
        this.firstChargeLevel = firstChargeLevel;
    }


    /**
     * getChargeCompleteTime measures remaining levels from this value, so it must be current
     * before that method is called.
     */
    public int getCurrentNowLevel() {
        return currentNowLevel;
    }

    public void setCurrentNowLevel(int currentNowLevel) {
        this.currentNowLevel = currentNowLevel;
    }

    public double getCurrentNowElectric() {
        return currentNowElectric;
    }

    /**
     * Math.round returns a long and keeps the sign, so -1234.6 becomes "-1235"; the *_average_str
     * getters, by contrast, drop the sign.
     */
    public String getCurrentNowElectricFormat() {
        return String.valueOf(Math.round(currentNowElectric));
    }

    public void setCurrentNowElectric(double currentNowElectric) {
        this.currentNowElectric = currentNowElectric;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }


    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public int getCompleteTotal_pct() {
        return completeTotal_pct;
    }

    public void setCompleteTotal_pct(int completeTotal_pct) {
        this.completeTotal_pct = completeTotal_pct;
    }

    public int getCompleteOff_pct() {
        return completeOff_pct;
    }

    public void setCompleteOff_pct(int completeOff_pct) {
        this.completeOff_pct = completeOff_pct;
    }

    public int getCompleteOn_pct() {
        return completeOn_pct;
    }

    public void setCompleteOn_pct(int completeOn_pct) {
        this.completeOn_pct = completeOn_pct;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public double getCharge_electric_average() {
        return charge_electric_average;
    }

    /**
     * Rounds first, then drops the sign: -850.4 becomes -850 and then the text "850", so a
     * negative average reads the same as a positive one.
     */
    public String getCharge_electric_average_str() {
        return String.valueOf(Math.abs(Math.round(charge_electric_average)));
    }

    public void setCharge_electric_average(double charge_electric_average) {
        this.charge_electric_average = charge_electric_average;
    }

    public double getElectric_average_speed_close() {
        return electric_average_speed_close;
    }

    /**
     * Applies the same rounding and sign removal as getCharge_electric_average_str, here to the
     * screen-off average.
     */
    public String getElectric_average_speed_close_str() {
        return String.valueOf(Math.abs(Math.round(electric_average_speed_close)));
    }

    public void setElectric_average_speed_close(double electric_average_speed_close) {
        this.electric_average_speed_close = electric_average_speed_close;
    }

    public double getElectric_average_speed_open() {
        return electric_average_speed_open;
    }

    /**
     * Applies the same rounding and sign removal to the screen-on average.
     */
    public String getElectric_average_speed_open_str() {
        return String.valueOf(Math.abs(Math.round(electric_average_speed_open)));
    }

    public void setElectric_average_speed_open(double electric_average_speed_open) {
        this.electric_average_speed_open = electric_average_speed_open;
    }

    /**
     * A value of 0 makes getChargeCompleteTime return "--" for any target.
     */
    public double getLevel_average_speed() {
        return level_average_speed;
    }

    public String getLevel_average_speed_str() {
        // Level speeds are formatted by yd.b instead of the Math.round and Math.abs used for the
        // current averages.
        return yd.b(level_average_speed);
    }

    public void setLevel_average_speed(double level_average_speed) {
        this.level_average_speed = level_average_speed;
    }

    public double getLevel_average_speed_close() {
        return level_average_speed_close;
    }

    public String getLevel_average_speed_close_str() {
        return yd.b(level_average_speed_close);
    }

    public void setLevel_average_speed_close(double level_average_speed_close) {
        this.level_average_speed_close = level_average_speed_close;
    }

    public double getLevel_average_speed_open() {
        return level_average_speed_open;
    }

    public String getLevel_average_speed_open_str() {
        return yd.b(level_average_speed_open);
    }

    public void setLevel_average_speed_open(double level_average_speed_open) {
        this.level_average_speed_open = level_average_speed_open;
    }
}
