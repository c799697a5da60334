package rikka.shizuku;

import com.ixledex.battery.bean.AppBean;
import com.ixledex.battery.db.table.Capacity;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.ChargeElectric;
import com.ixledex.battery.db.table.DischargeData;
import com.ixledex.battery.db.table.LevelBean;
import com.ixledex.battery.db.table.OnePercentInfo;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The app's stored data (LitePal): one-percent steps, charge curves, capacities, level records
 * and the app manager's per-app entries. isCharge is 0 for charging, 1 for discharging.
 */
public class BatteryDataRepository {
    /** Samples (one a minute) a charge record must stay flat at its top to be a finished stretch. */
    private static final int FLAT_SAMPLES = 30;

    /**
     * The previous step is kept in memory only and starts at 0, so the first step after this
     * object is created always gets speed 0.
     */
    private long lastLevelTime;
    private int lastLevel;
    private boolean lastCharging;

    /**
     * Sorts rows by ascending LitePal id.
     */
    private static final Comparator<org.litepal.crud.LitePalSupport> BY_ID =
            (a, b) -> Long.compare(a.getBaseObjId(), b.getBaseObjId());

    /**
     * Writes the one-percent row of a level step. Its speed (% per hour) comes from the time since
     * the previous step in the same direction; the first step after a start or a plug change has
     * speed 0 ("measuring").
     */
    public void onLevelChanged(boolean charging, int level) {
        long now = System.currentTimeMillis();
        double speed = 0;
        // A speed needs a previous step in the same direction, a changed level and a clock that
        // moved forward, which also keeps the divisor above 0. Example: 80 to 81 in 6 minutes
        // gives 1 / 0.1 h = 10 %/h.
        if (lastLevelTime != 0 && lastCharging == charging && level != lastLevel && now > lastLevelTime) {
            speed = ChartUtils.round(Math.abs(level - lastLevel) / ((now - lastLevelTime) / 3600000d));
        }
        OnePercentInfo info = new OnePercentInfo();
        info.setLevel(level);
        info.setSpeed(speed);
        info.setDate(DateFormatUtils.getCurrentDate());
        info.setTime(now);
        info.setIsCharge(charging ? 0 : 1);
        info.save();
        lastLevelTime = now;
        lastLevel = level;
        lastCharging = charging;
    }

    /**
     * Whether the charge record holds a finished stretch worth saving on its own: the level rose,
     * then stayed at its top over the last samples (charging held, e.g. at a limit). samples is
     * how many samples of the segment came before the newest one.
     */
    public boolean hasEnoughData(long samples, long recordId) {
        // This check on the caller's count skips the query until enough samples can exist.
        if (samples < FLAT_SAMPLES) {
            return false;
        }
        List<LevelBean> rows = LitePal.where("parentId = ? and isCharge = 0", String.valueOf(recordId)).find(LevelBean.class);
        Collections.sort(rows, BY_ID);
        int size = rows.size();
        // At least FLAT_SAMPLES + 1 rows are needed, so the loop below never starts at a negative
        // index.
        if (size <= FLAT_SAMPLES) {
            return false;
        }
        int top = rows.get(size - 1).getLevel();
        // The last 31 rows (FLAT_SAMPLES + 1) must all equal the top level; any row that differs
        // means the stretch is not flat yet.
        for (int i = size - 1 - FLAT_SAMPLES; i < size; i++) {
            if (rows.get(i).getLevel() != top) {
                return false;
            }
        }
        // The first row must be lower than the top, so a record that was flat from its start does
        // not count.
        return rows.get(0).getLevel() < top;
    }

    /** Charge curves, newest first. */
    public List<ChargeChart> getChargeCharts() {
        List<ChargeChart> charts = LitePal.where().find(ChargeChart.class);
        Collections.sort(charts, Collections.reverseOrder(BY_ID));
        return charts;
    }

    /** The points of one charge curve, in the order they were taken. */
    public List<ChargeElectric> getChargeElectrics(long parentId) {
        List<ChargeElectric> list = LitePal.where("parentId = ?", String.valueOf(parentId)).find(ChargeElectric.class);
        Collections.sort(list, BY_ID);
        return list;
    }

    public List<Capacity> getCapacities() {
        List<Capacity> list = LitePal.where().find(Capacity.class);
        Collections.sort(list, BY_ID);
        return list;
    }

    /** One-percent rows of a day (yyyy-MM-dd), newest first. */
    public List<OnePercentInfo> getOnePercentInfos(String date) {
        List<OnePercentInfo> list = LitePal.where("date = ?", date).find(OnePercentInfo.class);
        Collections.sort(list, Collections.reverseOrder(BY_ID));
        return list;
    }

    /** Clears the kept discharge figures: the one-percent rows of the last days and the discharge splits. */
    public void clearDischargeData() {
        // Every one-percent row is removed, whatever its date.
        for (OnePercentInfo info : LitePal.where().find(OnePercentInfo.class)) {
            info.delete();
        }
        for (DischargeData data : LitePal.where().find(DischargeData.class)) {
            data.delete();
        }
    }

    /** Every stored app entry. */
    public List<AppBean> getAllApps() {
        // The result is a new list, so callers can change it freely.
        return new ArrayList<>(LitePal.where().find(AppBean.class));
    }

    /** Deletes the entries of a package. */
    public void deleteApp(String packageName) {
        for (AppBean bean : LitePal.where("packageName = ?", packageName).find(AppBean.class)) {
            bean.delete();
        }
    }

    /** Whether the package has a stored custom policy. */
    public boolean hasCustomPolicy(String packageName) {
        return !LitePal.where("packageName = ? and dataType = ?", packageName,
                String.valueOf(AppBean.DATA_CUSTOM_POLICY)).find(AppBean.class).isEmpty();
    }

    /** Stores the entry, replacing any other entry of its package. */
    public void saveOrReplaceApp(AppBean bean) {
        for (AppBean stored : LitePal.where("packageName = ?", bean.getPackageName()).find(AppBean.class)) {
            // The row with the bean's own id is skipped, so saving updates it instead of deleting
            // it and adding it again.
            if (stored.getBaseObjId() != bean.getBaseObjId()) {
                stored.delete();
            }
        }
        bean.save();
    }

    /** Stores the entry unless its package has one already. */
    public void saveAppIfAbsent(AppBean bean) {
        // An entry of the package blocks the save whatever its dataType.
        if (LitePal.where("packageName = ?", bean.getPackageName()).find(AppBean.class).isEmpty()) {
            bean.save();
        }
    }
}
