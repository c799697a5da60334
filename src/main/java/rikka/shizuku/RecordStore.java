package rikka.shizuku;

import com.ixledex.battery.db.table.LevelBean;

/**
 * Writes the level samples of a charge or discharge record (LevelBean rows under the record's
 * Electric id, isCharge 0 when charging, minutes counted from the last reset).
 */
public class RecordStore {
    private long startTime;
    private long samples;

    public synchronized void reset() {
        startTime = System.currentTimeMillis();
        samples = 0;
    }

    /** Saves one sample and returns how many were saved since the last reset. */
    public synchronized long record(int level, boolean charging, long recordId) {
        long now = System.currentTimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        LevelBean bean = new LevelBean();
        bean.setParentId(recordId);
        bean.setMin((int) ((now - startTime) / 60000));
        bean.setLevel(level);
        bean.setDate(DateFormatUtils.getCurrentDateTime());
        bean.setIsCharge(charging ? 0 : 1);
        bean.save();
        return ++samples;
    }
}
