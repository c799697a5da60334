/*
 * Holds two strings and two int values with plain accessors and no logic; the strings start null
 * and the ints 0 until set.
 */
package com.ixledex.battery.bean;

public class DeviceBean {

    private String proprietary_model;

    private String market_model;

    private int type;

    /**
     * This is an int rather than a boolean, so any value can be stored; no meaning is given to it
     * here.
     */
    private int is_double;

    public int getIs_double() {
        return is_double;
    }

    public String getMarket_model() {
        return market_model;
    }

    public String getProprietary_model() {
        return proprietary_model;
    }

    public int getType() {
        return type;
    }

    public void setIs_double(int is_double) {
        this.is_double = is_double;
    }

    public void setMarket_model(String market_model) {
        this.market_model = market_model;
    }

    public void setProprietary_model(String proprietary_model) {
        this.proprietary_model = proprietary_model;
    }

    public void setType(int type) {
        this.type = type;
    }

}
