package rikka.shizuku;

import com.github.mikephil.charting.data.Entry;
import com.ixledex.battery.bean.LifeStickyEvent;
import com.ixledex.battery.db.table.ChargeChart;
import com.ixledex.battery.db.table.ChargeElectric;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the curve of one charge: a ChargeChart row, then a ChargeElectric row per point (minute
 * since the start, current, temperature, level, power). Keeps the points for the live charts (level
 * over minutes, power and temperature over level), sends them with LifeStickyEvent(5) after each
 * point, and estimates the capacity from the current integrated between points.
 */
public class ChartRecorder {
    /**
     * A startTime of 0 means no curve is being recorded; addPoint ignores points while it is 0.
     */
    private long startTime;
    private ChargeChart chart;
    private List<Entry> electricData = new ArrayList<>();
    private List<Entry> levelData = new ArrayList<>();
    private List<Entry> tempData = new ArrayList<>();
    private double chargedMah;
    private long lastPointTime;
    private float lastElectric;
    private int firstLevel;
    private int lastLevel;

    /** Starts a new curve. */
    public synchronized void begin() {
        startTime = System.currentTimeMillis();
        chart = new ChargeChart();
        chart.setDate(DateFormatUtils.formatDateAndTime(startTime));
        chart.save();
        electricData = new ArrayList<>();
        levelData = new ArrayList<>();
        tempData = new ArrayList<>();
        chargedMah = 0;
        // With lastPointTime at 0, the next point only sets firstLevel and adds no charge.
        lastPointTime = 0;
    }

    /** Stops the curve; its points stay readable until the next begin(). */
    public synchronized void end() {
        // The chart row and the point lists are kept, so the getters still return this curve's
        // points.
        startTime = 0;
    }

    /** When the curve began; 0 when none is being recorded. */
    public synchronized long getStartTime() {
        return startTime;
    }

    /** Adds a point at this level with this current (mA); ignored while no curve is recorded. */
    public void addPoint(int level, float electric) {
        // The event is built outside the lock and posted after it, so subscribers never run while
        // holding this recorder's lock.
        LifeStickyEvent event = new LifeStickyEvent(LifeStickyEvent.BATTERY_CHART_UPDATE);
        synchronized (this) {
            if (startTime == 0) {
                return;
            }
            BatteryHelper batteryHelper = BatteryHelper.getInstance();
            long now = System.currentTimeMillis();
            // Whole minutes since begin(); 150 s gives 1.
            int min = (int) ((now - startTime) / 60000);
            double power = batteryHelper.estimateRemainingHours(electric);
            float temp = (float) batteryHelper.getTemperature();

            ChargeElectric point = new ChargeElectric();
            point.setParentId(chart.getBaseObjId());
            point.setMin(min);
            point.setElectric(electric);
            point.setTemp(temp);
            point.setLevel(level);
            point.setPower(power);
            point.save();

            // Points at level 0 are still saved but left out of the charts; power and temperature
            // also need values above 0.
            if (level > 0) {
                levelData.add(new Entry(min, level));
                if (power > 0) electricData.add(new Entry(level, (float) power));
                if (temp > 0) tempData.add(new Entry(level, temp));
            }

            if (lastPointTime == 0) {
                firstLevel = level;
            } else {
                // Trapezoid rule: the mean of two currents times the hours between them. 2000 and
                // 1000 mA over 6 minutes gives 1500 × 0.1 = 150 mAh.
                chargedMah += Math.abs(electric + lastElectric) / 2 * (now - lastPointTime) / 3600000d;
            }
            lastPointTime = now;
            lastElectric = electric;
            lastLevel = level;

            // Copies are sent, so receivers never see the lists change while they use them.
            event.setElectricData(new ArrayList<>(electricData));
            event.setLevelData(new ArrayList<>(levelData));
            event.setTempData(new ArrayList<>(tempData));
        }
        EventBus.getDefault().post(event);
    }

    public synchronized List<Entry> getElectricData() {
        return new ArrayList<>(electricData);
    }

    public synchronized List<Entry> getLevelData() {
        return new ArrayList<>(levelData);
    }

    public synchronized List<Entry> getTempData() {
        return new ArrayList<>(tempData);
    }

    /**
     * Full capacity (mAh) from this curve: the charge integrated between its points over the
     * percent it gained, times 100. 0 until the level has risen.
     */
    public synchronized float getEstimatedCapacity() {
        int gained = lastLevel - firstLevel;
        if (lastPointTime == 0 || gained <= 0) {
            return 0;
        }
        // Example: 150 mAh over a 5% gain gives 150 / 5 × 100 = 3000 mAh.
        return (float) ChartUtils.round(chargedMah / gained * 100);
    }
}
