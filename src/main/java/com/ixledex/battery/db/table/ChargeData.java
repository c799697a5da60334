/*
 * LitePal table model for one charging record. It holds three parallel groups of fields, On, Off
 * and Total, each with a completed percentage as an int and a percentage and a speed as strings.
 * There are also several long time fields, a voltage, an estimated capacity string and three
 * mcharge strings. The getters and setters copy values in and out without checks, and the class
 * fixes no units or formats, so those are up to the callers.
 */
package com.ixledex.battery.db.table;

import org.litepal.crud.LitePalSupport;

public class ChargeData extends LitePalSupport {
    /**
     * Fields are package-private, so any code in this package can read or write them directly and
     * bypass the setters.
     */
    String charge_startTime;

    /**
     * Integer counterpart kept beside the On strings. Nothing here keeps it in step with
     * chargeOnPercent, and the same holds for the Off and Total pairs.
     */
    int completeOn_pct;

    String chargeOnPercent;
    String chargeOnSpeed;

    /**
     * A long with no unit fixed by this class. chargeCdTime and chargeLpTime are handled the same
     * way.
     */
    long chargeXmTime;

    int completeOff_pct;

    String chargeOffPercent;
    String chargeOffSpeed;

    long chargeCdTime;

    int completeTotal_pct;

    String chargeTotalPercent;
    String chargeTotalSpeed;

    double voltage;

    long chargeLpTime;



    /**
     * Held as a String, so any numeric use must parse it first, and a malformed value is stored
     * without complaint.
     */
    String estimatedCapacity;



    /**
     * Three strings stored exactly as given, kept separate from the int and String percentage
     * fields above.
     */
    String mchargeCompleteOn;

    String mchargeCompleteOff;

    String mchargeCompleteTotal;

    public String getCharge_startTime() {
        return charge_startTime;
    }

    public int getCompleteOn_pct() {
        return completeOn_pct;
    }

    public String getChargeOnPercent() {
        return chargeOnPercent;
    }

    public String getChargeOnSpeed() {
        return chargeOnSpeed;
    }

    public long getChargeXmTime() {
        return chargeXmTime;
    }

    public int getCompleteOff_pct() {
        return completeOff_pct;
    }

    public String getChargeOffPercent() {
        return chargeOffPercent;
    }

    public String getChargeOffSpeed() {
        return chargeOffSpeed;
    }

    public long getChargeCdTime() {
        return chargeCdTime;
    }

    public int getCompleteTotal_pct() {
        return completeTotal_pct;
    }

    public String getChargeTotalPercent() {
        return chargeTotalPercent;
    }

    public String getChargeTotalSpeed() {
        return chargeTotalSpeed;
    }

    public long getChargeLpTime() {
        return chargeLpTime;
    }

    public String getEstimatedCapacity() {
        return estimatedCapacity;
    }

    public String getMchargeCompleteOn() {
        return mchargeCompleteOn;
    }

    public String getMchargeCompleteOff() {
        return mchargeCompleteOff;
    }

    public String getMchargeCompleteTotal() {
        return mchargeCompleteTotal;
    }

    public void setCharge_startTime(String charge_startTime) {
        this.charge_startTime = charge_startTime;
    }

    public void setCompleteOn_pct(int completeOn_pct) {
        this.completeOn_pct = completeOn_pct;
    }

    public void setChargeOnPercent(String chargeOnPercent) {
        this.chargeOnPercent = chargeOnPercent;
    }

    public void setChargeOnSpeed(String chargeOnSpeed) {
        this.chargeOnSpeed = chargeOnSpeed;
    }

    public void setChargeXmTime(long chargeXmTime) {
        this.chargeXmTime = chargeXmTime;
    }

    public void setCompleteOff_pct(int completeOff_pct) {
        this.completeOff_pct = completeOff_pct;
    }

    public void setChargeOffPercent(String chargeOffPercent) {
        this.chargeOffPercent = chargeOffPercent;
    }

    public void setChargeOffSpeed(String chargeOffSpeed) {
        this.chargeOffSpeed = chargeOffSpeed;
    }

    public void setChargeCdTime(long chargeCdTime) {
        this.chargeCdTime = chargeCdTime;
    }

    public void setCompleteTotal_pct(int completeTotal_pct) {
        this.completeTotal_pct = completeTotal_pct;
    }

    public void setChargeTotalPercent(String chargeTotalPercent) {
        this.chargeTotalPercent = chargeTotalPercent;
    }

    public void setChargeTotalSpeed(String chargeTotalSpeed) {
        this.chargeTotalSpeed = chargeTotalSpeed;
    }

    public void setChargeLpTime(long chargeLpTime) {
        this.chargeLpTime = chargeLpTime;
    }

    public void setEstimatedCapacity(String estimatedCapacity) {
        this.estimatedCapacity = estimatedCapacity;
    }

    public void setMchargeCompleteOn(String mchargeCompleteOn) {
        this.mchargeCompleteOn = mchargeCompleteOn;
    }

    public void setMchargeCompleteOff(String mchargeCompleteOff) {
        this.mchargeCompleteOff = mchargeCompleteOff;
    }

    public void setMchargeCompleteTotal(String mchargeCompleteTotal) {
        this.mchargeCompleteTotal = mchargeCompleteTotal;
    }
}
