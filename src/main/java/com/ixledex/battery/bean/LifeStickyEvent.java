/*
 * Bundles level, electric and temperature lists of chart Entry points with a Statue value and an
 * int type. The constants name the type values 4, 5 and 6. The constructor sets only type, so the
 * three lists start as empty ArrayLists rather than null, and mStatue starts null.
 */
package com.ixledex.battery.bean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 存放图表数据，传递多个值用
 */
public class LifeStickyEvent {

    public static final int BATTERY_CHART_UPDATE = 5;
    public static final int BATTERY_DISCHART_UPDATE = 6;
    public static final int BATTERY_CAPACITY = 4;
    /**
     * The setters replace the list references as given, so passing null makes the matching getter
     * return null from then on.
     */
    private List<Entry> mLevelData = new ArrayList<>();
    private List<Entry> mElectricData = new ArrayList<>();
    private List<Entry> mTempData = new ArrayList<>();
    private Statue mStatue;

    private int type;

    public LifeStickyEvent(int type) {
            this.type = type;
    }

    public List<Entry> getElectricData() {
        return mElectricData;
    }

    public List<Entry> getLevelData() {
        return mLevelData;
    }

    public Statue getStatue() {
        return mStatue;
    }

    public List<Entry> getTempData() {
        return mTempData;
    }

    public int getType() {
        return type;
    }

    public void setElectricData(
        List<Entry> mElectricData) {
        this.mElectricData = mElectricData;
    }

    public void setLevelData(List<Entry> mLevelData) {
        this.mLevelData = mLevelData;
    }

    public void setStatue(Statue mStatue) {
        this.mStatue = mStatue;
    }

    public void setTempData(List<Entry> mTempData) {
        this.mTempData = mTempData;
    }

    public void setType(int type) {
        this.type = type;
    }


}
