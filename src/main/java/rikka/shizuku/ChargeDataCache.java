package rikka.shizuku;

import com.ixledex.battery.bean.ChargeBean;
import com.ixledex.battery.bean.DisChargeBean;

/**
 * The charge service's latest figures, shared with the screens: the charge and discharge beans of
 * the current session and the id of the charge record being written.
 */
public class ChargeDataCache {
    /**
     * One shared instance, created with the class.
     */
    private static final ChargeDataCache instance = new ChargeDataCache();
    /**
     * The getters return the stored beans themselves, so a change made through one reader is seen
     * by all of them.
     */
    private ChargeBean chargeBean = new ChargeBean();
    private DisChargeBean dischargeBean = new DisChargeBean();
    /**
     * 0 until setRecordId is called.
     */
    private long recordId;

    public static ChargeDataCache getInstance() {
        return instance;
    }

    public ChargeBean getChargeData() {
        return chargeBean;
    }

    public long getRecordId() {
        return recordId;
    }

    public DisChargeBean getDischargeData() {
        return dischargeBean;
    }

    public void setChargeBean(ChargeBean chargeBean) {
        this.chargeBean = chargeBean;
    }

    public void setDischargeBean(DisChargeBean dischargeBean) {
        this.dischargeBean = dischargeBean;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
