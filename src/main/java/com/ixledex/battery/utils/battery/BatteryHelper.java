/*
 * Keeps one process-wide cache of battery state (level, temperature, voltage, charging flag, plug
 * type) that its own ACTION_BATTERY_CHANGED receiver refreshes, and derives figures from that
 * cache. The receiver is registered in the private constructor, so the cache fills once the
 * broadcast arrives; until then numeric fields read 0 and getSafeVoltage substitutes 4.3.
 * getCurrent signs BatteryManager's current by the cached charging flag, estimateRemainingHours
 * turns that current and the voltage into a capped figure, and the two format methods turn a span
 * of battery percent into a two-decimal string through sumDrain's stepped rate.
 */
package com.ixledex.battery.utils.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.ixledex.battery.App;

import lombok.Getter;
import rikka.shizuku.ChargeSettings;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.LogUtils;
import rikka.shizuku.PrefsHelper;

public class BatteryHelper {
    private BatteryReceiver batteryReceiver;
    private BatteryManager batteryManager;
    public Context context;
    private static BatteryHelper batteryHelper;
    @Getter
    private double temperature;//温度
    @Getter
    private double voltage; //电压
    /**
     * Zero until a broadcast or getLevel fills it; -1 if the broadcast lacks the level extra.
     */
    private int level; //电量

    private BatteryHelper(Context context) {
        this.context = context;
        registerBatteryReceiver();
    }

    /**
     * Builds the instance lazily from App.appContext under a class lock; the second null check
     * stops two threads that both passed the first one from each creating an instance and
     * registering a second receiver.
     */
    public static BatteryHelper getInstance() {
        if (batteryHelper == null) {
            synchronized (BatteryHelper.class) {
                if (batteryHelper == null) {
                    batteryHelper = new BatteryHelper(App.appContext);
                }
            }
        }
        return batteryHelper;
    }

    public BatteryManager getBatteryManager() {
        if (batteryManager == null) {
            batteryManager = (BatteryManager) context
                    .getSystemService(Context.BATTERY_SERVICE);
        }
        return batteryManager;
    }


    public double getCurrent() {
        double result = getBatteryManager()
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        // 返回的大多数是以 microampere 为单位（差不多所有手机）
        int flag = 1;
        // The sign comes from the cached charging flag, not the raw reading; magnitudes above
        // 10000 are divided by 1000, e.g. a discharging reading of 1500000 becomes -1500 while 800
        // stays -800.
        if (isCharging()) {
            flag = 1;
        } else {
            flag = -1;
        }
        result = Math.abs(result) * flag;
        return (result > 10000 || result < -10000) ? (result / 1000) : result;
    }

    public int getLevel() {
        // A level of 0 counts as not yet known; registering a null receiver for the sticky
        // ACTION_BATTERY_CHANGED only returns the last broadcast without keeping a registration.
        if (level == 0) {
            // 注册广播，能及时获取
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent intent = context.registerReceiver(null, filter);
            if (null!=intent){
                level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            }
        }
        return level;
    }//电池当前的电量

    public long getProfileBatteryCapacity() {
        // 通过反射获得系统的电池容量(即标称容量)，失败时为 0
        double mAh = 0;
        try {
            // PowerProfile is an internal Android class reached by reflection; any failure,
            // including a missing class or method, leaves mAh at 0, so the method returns 0.
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
            mAh = (Double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(powerProfile);
        } catch (Exception e) {
            LogUtils.printLog("get batteryCapacity mAh error: " + mAh);
            e.printStackTrace();
        }
        return Math.round(mAh);
    }//电池最大的容量


    /**
     * Result is current / 1000 times the safe voltage, rounded by ChartUtils.round, doubled at 5 V
     * or less when double rate is on and either USB-only is off or the plug is USB, then capped at
     * 240; e.g. 2000 at 4.0 V gives 8.0, or 16.0 when doubled.
     */
    public double estimateRemainingHours(final double current) {
        final double voltage = getSafeVoltage();
        final double power = current / 1000 * voltage;
        double result = ChartUtils.round(power);
        if (voltage <= 5) {
            if (ChargeSettings.getInstance().isDoubleRateEnabled()) {
                if (!ChargeSettings.getInstance().isUsbOnly() || plugType == 0) {
                    result = result * 2;                //当充电线连接到电脑时###  充电*2
                }
            }
        }
        if (result > 240) {
            result = 240;
        }
        return result;
    }//计算剩余时间(小时)



    public String formatEstimateFromLevel(int value) {
        String newValue = "0.00";
        // Gives "0.00" when the target is below the current level or below 50; e.g. target 90 at
        // level 65 gives diff 25 and temp 15, so rate 0.008 and sumDrain returns 0.35, formatted
        // in the default locale.
        int diff = value - (getLevel());
        int temp = getLevel() - 50;
        if (diff < 0) return newValue;
        if (value < 50) return newValue;

        double hs = 0;
        // The base rate rises by 0.005 per ten-percent band of the current level from 60 upward; a
        // level above 100 matches no band and yields 0.
        if (temp < 10) {
            hs = sumDrain(diff, 0.003);
        } else if (temp < 20) {
            hs = sumDrain(diff, 0.008);
        } else if (temp < 30) {
            hs = sumDrain(diff, 0.013);
        } else if (temp < 40) {
            hs = sumDrain(diff, 0.018);
        } else if (temp <= 50) {
            hs = sumDrain(diff, 0.023);
        }
        newValue = String.format("%.2f", hs);
        return newValue;
    }


    //电池曲线的杯子模型来计算电量和时间的关系
    public String formatEstimateBetween(int minus, int beMinus) {
        // Same stepped computation as formatEstimateFromLevel, with beMinus in place of the
        // current level, so it reads no battery state.
        String newValue = "0.00";
        int value = minus - beMinus;
        int temp = beMinus - 50;
        if (value < 0) return newValue;
        if (minus < 50) return newValue;

        double hs = 0;
        if (temp < 10) {
            hs = sumDrain(value, 0.003);
        } else if (temp < 20) {
            hs = sumDrain(value, 0.008);
        } else if (temp < 30) {
            hs = sumDrain(value, 0.013);
        } else if (temp < 40) {
            hs = sumDrain(value, 0.018);
        } else if (temp <= 50) {
            hs = sumDrain(value, 0.023);
        }

        newValue = String.format("%.2f", hs);
        return newValue;
    }

    /**
     * Below 20 the span is billed at the flat rate; otherwise the leftover units use the base rate
     * and each full ten adds 0.005 to the rate before being billed, e.g. (25, 0.008) gives 5 ×
     * 0.008 + 10 × 0.013 + 10 × 0.018 = 0.35.
     */
    public double sumDrain(int value, double hsAverage) {
        double hsSum = 0;
        int count = value / 10;
        if (count <= 1) {
            hsSum = hsAverage * value;
        } else {
            int m = value % 10;
            hsSum = hsAverage * m;
            for (int i = count; i >= 1; --i) {
                hsSum += 10 * (hsAverage += 0.005);
            }
        }
        return hsSum;
    }
    public Intent registerBatteryReceiver() {
        try {
            // Dropping the earlier receiver first keeps repeated calls from stacking
            // registrations; a failed unregister is only logged.
            if (batteryReceiver != null) context.unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        batteryReceiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Because the broadcast is sticky, the new receiver gets the current battery state right
        // away and the call also returns it.
        return context.registerReceiver(batteryReceiver, filter);
    }


    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CollectionUtils.isEmpty(action)) return;
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

                // Runs for every battery change and overwrites all cached fields together, so the
                // getters reflect the latest broadcast.
                level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                // Temperature arrives in tenths of a degree and voltage in millivolts; a missing
                // voltage extra becomes -0.001 V, which getSafeVoltage replaces.
                double tempDouble = (double) (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 1));
                temperature = tempDouble / 10;
                double voltageDouble = (double) (intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1));
                voltage = voltageDouble / 1000;
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                //是否正在充电
                charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                //连接充电类型：USB 为 0，AC 为 1，无线为 2，其他为 -1
                int chargeType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                boolean isUsbCharge = (chargeType == BatteryManager.BATTERY_PLUGGED_USB);
                boolean isAcCharge = (chargeType == BatteryManager.BATTERY_PLUGGED_AC);
                boolean isWireCharge = (chargeType == BatteryManager.BATTERY_PLUGGED_WIRELESS);
                if (isUsbCharge) {
                    plugType = 0;
                } else if (isAcCharge) {
                    plugType = 1;
                } else if (isWireCharge) {
                    plugType = 2;
                } else {
                    plugType = -1;
                }
            }
        }
    }

    @Getter
    private int plugType;//充电类型

    /**
     * 获取安全的电压值 屏蔽小于3v的情况
     */
    public double getSafeVoltage() {
        // Reads the field once so the check and the returned value agree; the 0.0 before any
        // broadcast also falls below the 3 V floor.
        final double voltage = this.voltage;
        if (voltage <= 3)
            return 4.3;
        else return voltage;
    }

    public long getCustomCapacity() {
        // The profile capacity is computed by reflection on every call as the default, even when a
        // custom value is stored.
        return PrefsHelper.getInstance().getLong("customCapacity", getProfileBatteryCapacity());
    }//获取用户手动设置的电池额定容量

    public double getEstimatedHours() {
        return estimateRemainingHours(getCurrent());
    }

    public boolean hasLongEstimate() {
        // True when the estimateRemainingHours figure for the current reading is 10 or more.
        return isAtLeastTenHours(getEstimatedHours());
    }

    public boolean isAtLeastTenHours(final double nHours) {
        return nHours >= 10;
    }

    @Getter
    private boolean charging;//充电状态

}
