/*
 * Keeps a copy-on-write list of AppBean plus position markers for a pending list change.
 * findAppBean records where a package sits, move relocates it, and reset clears the positions and
 * the list.
 */
package com.ixledex.battery.bean;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import rikka.shizuku.CollectionUtils;

public class AppDataResources {
    public int fromPos = -1;
    public int endPos = -1;
    public int runningPos = -1;
    public int notRunningPos = -1;
    public int frozenRunningPos = -1;
    public NotifyDataSetType notifyDataSetType = NotifyDataSetType.notifyDataSetChanged;
    public CopyOnWriteArrayList<AppBean> mData = new CopyOnWriteArrayList<>();

    /**
     * Scans the list in order by package name. On a hit, fromPos is set to that index; on a miss,
     * fromPos keeps whatever value it held before.
     */
    @Nullable
    public AppBean findAppBean(String packageName) {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            AppBean appBean = mData.get(i);
            if (CollectionUtils.isEqual(appBean.getPackageName(), packageName)) {
                fromPos = i;
                return appBean;
            }
        }
        return null;
    }

    /**
     * endPos indexes the list after the removal: with [A, B, C], fromPos 0 and endPos 2 gives [B,
     * C, A]. The positions are not cleared afterwards.
     */
    public void move() {
        if (fromPos!=-1&&endPos!=-1){
            AppBean appBean = mData.get(fromPos);
            mData.remove(fromPos);
            mData.add(endPos, appBean);
        }
    }

    public void reset() {
        runningPos = -1;
        notRunningPos = -1;
        fromPos = -1;
        endPos = -1;
        frozenRunningPos = -1;
        mData.clear();
    }

    public enum NotifyDataSetType {
        notifyDataSetChanged,
        move,
        itemChange
    }
}
