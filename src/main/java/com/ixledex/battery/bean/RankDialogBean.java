/*
 * Data for one ranking dialog: a rank given as an int rankRes, a rankStr and a rank string, plus
 * charge speed, electric and capacity texts, a capacity percentage, an id and an exceedThree flag.
 * Values are stored as given; the class never derives one field from another.
 */
package com.ixledex.battery.bean;

public class RankDialogBean {
    private int rankRes;
    private String rank;
    private String chargeSpeed;
    private String chargeElectric;
    private String chargeCapacity;
    private int capacityPercent;
    private String rankStr;
    private boolean exceedThree;
    private long id;

    /**
     * Sets the three rank fields together; the parameter order is rankRes, rankStr, rank, so
     * callers must pass the rankStr text second and the rank text third even though rank is
     * assigned first.
     */
    public void setRank(int rankRes,String rankStr,String rank){
        this.rank = rank;
        this.rankRes = rankRes;
        this.rankStr = rankStr;
    }

    public int getCapacityPercent() {
        return capacityPercent;
    }

    public String getChargeCapacity() {
        return chargeCapacity;
    }

    public String getChargeElectric() {
        return chargeElectric;
    }

    public String getChargeSpeed() {
        return chargeSpeed;
    }

    public long getId() {
        return id;
    }

    /**
     * Only setRank writes this field; unlike rankRes and rankStr, rank has no setter of its own.
     */
    public String getRank() {
        return rank;
    }

    public int getRankRes() {
        return rankRes;
    }

    public String getRankStr() {
        return rankStr;
    }

    public boolean isExceedThree() {
        return exceedThree;
    }

    public void setCapacityPercent(int capacityPercent) {
        this.capacityPercent = capacityPercent;
    }

    public void setChargeCapacity(String chargeCapacity) {
        this.chargeCapacity = chargeCapacity;
    }

    public void setChargeElectric(String chargeElectric) {
        this.chargeElectric = chargeElectric;
    }

    public void setChargeSpeed(String chargeSpeed) {
        this.chargeSpeed = chargeSpeed;
    }

    public void setExceedThree(boolean exceedThree) {
        this.exceedThree = exceedThree;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRankRes(int rankRes) {
        this.rankRes = rankRes;
    }

    public void setRankStr(String rankStr) {
        this.rankStr = rankStr;
    }
}
