/*
 * One charge record used for ranking: device id, model, brand and market model, a creation time,
 * two time and level pairs (ChargeTime/ChargeLevel and starChargeTime/starChargeLevel), current,
 * voltage, power and an is_double flag. Every value passes through plain getters and setters with
 * no checks.
 */
package com.ixledex.battery.bean;

public class RankingBean {

    private String id;
    /**
     * Several fields start with a capital letter; their setters assign them without this because
     * the lower-case parameter is a different identifier, so renaming a parameter to match its
     * field would need this added.
     */
    private String Device_id;
    private String createTime;
    private float ChargeElectric;
    /**
     * Times here are held as long and levels as int, while createTime is a String, so the two
     * kinds of time cannot be compared without conversion.
     */
    private long ChargeTime;
    private int ChargeLevel;
    private long starChargeTime;
    private int starChargeLevel;
    private String Device_model;
    private String Device_brand;
    /**
     * power is a double while voltage and ChargeElectric are floats; mixing them in arithmetic
     * widens the result to double.
     */
    private double power;
    private float voltage;
    private String market_model;
    /**
     * Plain int flag; the class does not restrict it to any set of values.
     */
    private int is_double;

    public float getChargeElectric() {
        return ChargeElectric;
    }

    public int getChargeLevel() {
        return ChargeLevel;
    }

    public long getChargeTime() {
        return ChargeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDevice_brand() {
        return Device_brand;
    }

    public String getDevice_id() {
        return Device_id;
    }

    public String getDevice_model() {
        return Device_model;
    }

    public String getId() {
        return id;
    }

    public int getIs_double() {
        return is_double;
    }

    public String getMarket_model() {
        return market_model;
    }

    public double getPower() {
        return power;
    }

    public int getStarChargeLevel() {
        return starChargeLevel;
    }

    public long getStarChargeTime() {
        return starChargeTime;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setChargeElectric(float chargeElectric) {
        ChargeElectric = chargeElectric;
    }

    public void setChargeLevel(int chargeLevel) {
        ChargeLevel = chargeLevel;
    }

    public void setChargeTime(long chargeTime) {
        ChargeTime = chargeTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevice_brand(String device_brand) {
        Device_brand = device_brand;
    }

    public void setDevice_id(String device_id) {
        Device_id = device_id;
    }

    public void setDevice_model(String device_model) {
        Device_model = device_model;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_double(int is_double) {
        this.is_double = is_double;
    }

    public void setMarket_model(String market_model) {
        this.market_model = market_model;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setStarChargeLevel(int starChargeLevel) {
        this.starChargeLevel = starChargeLevel;
    }

    public void setStarChargeTime(long starChargeTime) {
        this.starChargeTime = starChargeTime;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }
}
