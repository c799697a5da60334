/*
 * Public-field holder for one dated set of discharge figures, with no accessors.
 */
package com.ixledex.battery.bean;

public class UsersValues {
    public String date;
    public double disChargeCapital = 0.0;
    public double disChargeElectric;
    public int disChargeLevel;
    public double disChargeSpeed;
}
