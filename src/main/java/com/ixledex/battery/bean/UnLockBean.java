/*
 * Tracks an unlock count and a share flag through PersistentBean; hasLockCount reports whether any
 * unlocks remain.
 */
package com.ixledex.battery.bean;

import rikka.shizuku.PersistentBean;

public class UnLockBean extends PersistentBean<UnLockBean> {

    private int unlock_num;
    private int is_share;

    public boolean hasLockCount() {
        // The limit is 3 when is_share is 1 and 2 otherwise; with unlock_num 2, one unlock remains
        // when shared and none when not.
        if (is_share == 1) {
            return 3 - unlock_num > 0;
        } else {
            return 2 - unlock_num > 0;
        }
    }

    @Override
    public UnLockBean init() {
        return new UnLockBean();
    }

    public int getIs_share() {
        return is_share;
    }

    public int getUnlock_num() {
        return unlock_num;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public void setUnlock_num(int unlock_num) {
        this.unlock_num = unlock_num;
    }
}
