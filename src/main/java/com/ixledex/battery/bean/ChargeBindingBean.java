/*
 * Carries a set of String values, each with a plain getter and setter; nothing here computes,
 * checks or converts between them.
 */
package com.ixledex.battery.bean;

/**
 * Every field starts null and stays null until its setter runs. Setting one field never changes
 * another, so a caller that refreshes only some values leaves the rest as they were.
 */
public class ChargeBindingBean {

    /**
     * All fields are Strings, so the caller must turn any numeric value into text before storing
     * it; nothing here rounds, pads or adds units.
     */
    private String electric;
    private String speed;
    private String changeAllLevel;
    private String changeAllmA;
    private String changeScreenOffLevel;
    private String changeScreenOffmA;
    private String changeScreenOnLevel;
    private String changeScreenOnmA;
    private String voltage;
    private String temp;
    private String power;
    private String topPower;
    private String loss;
    private String capacity;
    /**
     * capacity and defaultCapacity are separate fields with no link between them, so setting one
     * does not fill the other.
     */
    private String defaultCapacity;
    private String chargeOkTime;
    private String batteryUserScreenOnTime;
    private String batteryUserScreenOffTime;
    private String batteryUserAllTime;
    private String batteryStarTime;
    private String batteryExpectOkTime;
    private String batteryCurrentLevel;

    /**
     * Only the implicit no-argument constructor exists and there is no equals or hashCode
     * override, so two instances holding the same text are still distinct objects to collections.
     */
    private String batteryExpectSettingTime;
    private String speedAllmA;
    private String speedScreenOnmA;
    private String speedScreenOffmA;
    private String speedAllValue;
    private String speedScreenOnValue;
    private String speedScreenOffValue;

    /**
     * Getters return the stored reference as is, null included, so callers that display a value
     * must handle null themselves.
     */
    public String getBatteryCurrentLevel() {
        return batteryCurrentLevel;
    }

    public String getBatteryExpectOkTime() {
        return batteryExpectOkTime;
    }

    public String getBatteryExpectSettingTime() {
        return batteryExpectSettingTime;
    }

    public String getBatteryStarTime() {
        return batteryStarTime;
    }

    public String getBatteryUserAllTime() {
        return batteryUserAllTime;
    }

    public String getBatteryUserScreenOffTime() {
        return batteryUserScreenOffTime;
    }

    public String getBatteryUserScreenOnTime() {
        return batteryUserScreenOnTime;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getChangeAllLevel() {
        return changeAllLevel;
    }

    public String getChangeAllmA() {
        return changeAllmA;
    }

    public String getChangeScreenOffLevel() {
        return changeScreenOffLevel;
    }

    public String getChangeScreenOffmA() {
        return changeScreenOffmA;
    }

    public String getChangeScreenOnLevel() {
        return changeScreenOnLevel;
    }

    public String getChangeScreenOnmA() {
        return changeScreenOnmA;
    }

    public String getChargeOkTime() {
        return chargeOkTime;
    }

    public String getDefaultCapacity() {
        return defaultCapacity;
    }

    public String getElectric() {
        return electric;
    }

    public String getLoss() {
        return loss;
    }

    public String getPower() {
        return power;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSpeedAllValue() {
        return speedAllValue;
    }

    public String getSpeedAllmA() {
        return speedAllmA;
    }

    public String getSpeedScreenOffValue() {
        return speedScreenOffValue;
    }

    public String getSpeedScreenOffmA() {
        return speedScreenOffmA;
    }

    public String getSpeedScreenOnValue() {
        return speedScreenOnValue;
    }

    public String getSpeedScreenOnmA() {
        return speedScreenOnmA;
    }

    public String getTemp() {
        return temp;
    }

    public String getTopPower() {
        return topPower;
    }

    public String getVoltage() {
        return voltage;
    }

    /**
     * Setters accept null and empty strings alike and store them unchanged.
     */
    public void setBatteryCurrentLevel(String batteryCurrentLevel) {
        this.batteryCurrentLevel = batteryCurrentLevel;
    }

    public void setBatteryExpectOkTime(String batteryExpectOkTime) {
        this.batteryExpectOkTime = batteryExpectOkTime;
    }

    public void setBatteryExpectSettingTime(String batteryExpectSettingTime) {
        this.batteryExpectSettingTime = batteryExpectSettingTime;
    }

    public void setBatteryStarTime(String batteryStarTime) {
        this.batteryStarTime = batteryStarTime;
    }

    public void setBatteryUserAllTime(String batteryUserAllTime) {
        this.batteryUserAllTime = batteryUserAllTime;
    }

    public void setBatteryUserScreenOffTime(String batteryUserScreenOffTime) {
        this.batteryUserScreenOffTime = batteryUserScreenOffTime;
    }

    public void setBatteryUserScreenOnTime(String batteryUserScreenOnTime) {
        this.batteryUserScreenOnTime = batteryUserScreenOnTime;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setChangeAllLevel(String changeAllLevel) {
        this.changeAllLevel = changeAllLevel;
    }

    public void setChangeAllmA(String changeAllmA) {
        this.changeAllmA = changeAllmA;
    }

    public void setChangeScreenOffLevel(String changeScreenOffLevel) {
        this.changeScreenOffLevel = changeScreenOffLevel;
    }

    public void setChangeScreenOffmA(String changeScreenOffmA) {
        this.changeScreenOffmA = changeScreenOffmA;
    }

    public void setChangeScreenOnLevel(String changeScreenOnLevel) {
        this.changeScreenOnLevel = changeScreenOnLevel;
    }

    public void setChangeScreenOnmA(String changeScreenOnmA) {
        this.changeScreenOnmA = changeScreenOnmA;
    }

    public void setChargeOkTime(String chargeOkTime) {
        this.chargeOkTime = chargeOkTime;
    }

    public void setDefaultCapacity(String defaultCapacity) {
        this.defaultCapacity = defaultCapacity;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSpeedAllValue(String speedAllValue) {
        this.speedAllValue = speedAllValue;
    }

    public void setSpeedAllmA(String speedAllmA) {
        this.speedAllmA = speedAllmA;
    }

    public void setSpeedScreenOffValue(String speedScreenOffValue) {
        this.speedScreenOffValue = speedScreenOffValue;
    }

    public void setSpeedScreenOffmA(String speedScreenOffmA) {
        this.speedScreenOffmA = speedScreenOffmA;
    }

    public void setSpeedScreenOnValue(String speedScreenOnValue) {
        this.speedScreenOnValue = speedScreenOnValue;
    }

    public void setSpeedScreenOnmA(String speedScreenOnmA) {
        this.speedScreenOnmA = speedScreenOnmA;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTopPower(String topPower) {
        this.topPower = topPower;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
