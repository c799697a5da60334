/*
 * Current screen choice plus a comma-joined list of unlocked ids, kept through PersistentBean.
 * init builds defaults from shared preferences, and addUnLockIds grows the list one append at a
 * time.
 */
package com.ixledex.battery.bean;

import com.ixledex.battery.mvvm.screen.impl.CBatteryViewActivity;

import rikka.shizuku.SharedPrefsHelper;
import rikka.shizuku.PersistentBean;
import rikka.shizuku.CollectionUtils;

public class ScreenConfig extends PersistentBean<ScreenConfig> {
    private String id;
    private String className;
    private String unLockIds;

    /**
     * Appends with a comma, so "1" plus "4" gives "1,4"; when the current list fails isNotEmpty
     * the new value replaces it without a leading comma, and no duplicate check is made.
     */
    public void addUnLockIds(String unLockIds) {
        if (CollectionUtils.isNotEmpty(this.unLockIds)) {
            this.unLockIds = this.unLockIds + "," + unLockIds;
        } else {
            this.unLockIds = unLockIds;
        }
    }

    @Override
    public ScreenConfig init() {
        ScreenConfig config = new ScreenConfig();
        config.id = SharedPrefsHelper.getString("screen_id", "1");
        config.className = CBatteryViewActivity.class.getName();
        config.unLockIds = SharedPrefsHelper.getString("screen_ids");
        return config;
    }

    public String getClassName() {
        return className;
    }

    public String getId() {
        return id;
    }

    public String getUnLockIds() {
        return unLockIds;
    }

    public boolean isSelect(String id) {
        return CollectionUtils.isEqual(this.id, id);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setId(String id) {
        this.id = id;
    }
}
