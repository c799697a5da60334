/*
 * Describes one application as a LitePal database row that also serves as an item for a multi-type
 * adapter and can be serialized. Fields marked Column(ignore = true) hold runtime or display state
 * such as the icon, running flag, check states and timer text, and are not stored. Name, package,
 * system flag, standby flag, data type, forced time, importance and policy mode are stored. The
 * int dataType is read through the DATA_ constants and the isPolicy and isCustom shortcuts.
 */
package com.ixledex.battery.bean;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import rikka.shizuku.CollectionUtils;

/**
 * Application data. <p>
 * Data types: default 0, policy 1, custom policy 2, frozen 3
 */
public class AppBean extends LitePalSupport implements Serializable, MultiItemEntity {

    /**
     * Has no members and is discarded after compilation, so it only marks intent in source and
     * checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataTypeState {
    }

    private String appName;
    private String packageName;
    private boolean isSystem;
    @Column(ignore = true)
    private boolean isCheck;

    @Column(ignore = true)
    private boolean isAppRunning;  // 启动
    private boolean isStandby; // 指定待机内冻结

    @Column(ignore = true)
    private long backTime; //进入后台时间

    public static final int DATA_DEFAULT = 0;   //0:默认策略
    public static final int DATA_POLICY = 1;    //1:策略
    public static final int DATA_CUSTOM_POLICY = 2;    //2:自定义策略
    public static final int DATA_FROZEN = 3;


    /**
     * Meant to hold one of the DATA_ constants, but the setter accepts any int; a value outside 0
     * to 3 makes both isPolicy and isCustom false.
     */
    private int dataType;

    @Column(ignore = true)
    private boolean isNotification;   //是否开启了通知
    @Column(ignore = true)
    private boolean isMuiltCheck;   // 选择切换策略模式

    private long forcesTime;    //强制时间

    private int important = 0;  // 0:普通 1:重要 2:极其重要

    private int policyMode;

    @Column(ignore = true)
    private Drawable mIcon; // 图标

    @Column(ignore = true)
    private String countTimeStr;   // 后台冻结模式计时显示字符串

    /**
     * Adapter view type. The no-arg constructor leaves it at 0 while the name-only constructor
     * sets 1, and it is not persisted, so a bean built any other way stays at 0 until setItemType
     * is called.
     */
    @Column(ignore = true)
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Only delegates to LitePal and returns its stored object id unchanged.
     */
    @Override
    public long getBaseObjId() {
        return super.getBaseObjId();
    }

    public int getPolicyMode() {
        return policyMode;
    }

    public void setPolicyMode(int policyMode) {
        this.policyMode = policyMode;
    }

    public String getCountTimeStr() {
        return countTimeStr;
    }

    public void setCountTimeStr(String countTimeStr) {
        this.countTimeStr = countTimeStr;
    }

    public void setBackTime(long backTime) {
        this.backTime = backTime;
    }

    public long getBackTime() {
        return backTime;
    }

    public Drawable getmIcon() {
        return mIcon;
    }

    public void setmIcon(Drawable mIcon) {
        this.mIcon = mIcon;
    }

    public boolean isAppRunning() {
        return isAppRunning;
    }

    public void setAppRunning(boolean appRunning) {
        isAppRunning = appRunning;
    }

    public boolean isStandby() {
        return isStandby;
    }

    public void setStandby(boolean standby) {
        isStandby = standby;
    }

    public boolean isMuiltCheck() {
        return isMuiltCheck;
    }

    public void setMuiltCheck(boolean muiltCheck) {
        isMuiltCheck = muiltCheck;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getForcesTime() {
        return forcesTime;
    }

    public void setForcesTime(long forcesTime) {
        this.forcesTime = forcesTime;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Compares against the literal 1, which equals DATA_POLICY, and isCustom uses 2 for
     * DATA_CUSTOM_POLICY, so changing a constant means changing these checks too.
     */
    public boolean isPolicy() {
        return dataType == 1;
    }

    public boolean isCustom() {
        return dataType == 2;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Result depends entirely on CollectionUtils.isNotEmpty applied to the package name, which may be null on a bean
     * built with the no-arg constructor.
     */
    public boolean isApp() {
        return CollectionUtils.isNotEmpty(getPackageName());
    }

    public AppBean() {
    }

    /**
     * Builds an entry with only a display name and item type 1, leaving the package name null.
     */
    public AppBean(String appName) {
        this.appName = appName;
        itemType = 1;
    }

    public boolean isNotification() {
        return isNotification;
    }

    public void setNotification(boolean notification) {
        isNotification = notification;
    }

    public int getImportant() {
        return important;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public boolean isForcesWhiteEnable() {
        return isForcesWhiteEnable;
    }

    public void setForcesWhiteEnable(boolean forcesWhiteEnable) {
        isForcesWhiteEnable = forcesWhiteEnable;
    }

    /**
     * Although it is declared after its accessors, it is treated like the other ignored flags: it
     * lives only in memory and is lost when the row is saved and reloaded.
     */
    @Column(ignore = true)
    private boolean isForcesWhiteEnable;   //是否开启了强制
}
