package rikka.shizuku;

import com.ixledex.battery.bean.UnLockBean;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;

/**
 * Holds the unlock quota: b() loads the stored quota (the default one when nothing is stored)
 * into the live data b.
 */
public class vm2 implements hd {
    public final BaseLiveData<UnLockBean> b = new BaseLiveData<>();

    /**
     * Each call sets a fresh value. The quota is read at once, with nothing to wait for.
     */
    public void b() {
        b.setValue(new UnLockBean().getValueNotNull());
    }

    /** The quota loads at once, so there is nothing left to cancel. */
    @Override
    public void a() {
    }
}
