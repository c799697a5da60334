/*
 * Keeps one process-wide record of battery sessions. It holds the start level and time of the
 * current charge and discharge, read from BatteryHelper, plus counters, flags and times that
 * callers store and read back through plain setters and getters. A start time or level of 0 means
 * not yet recorded, which recordStartFor, getChargeDuration, getChargeLevelDelta and
 * getChargeLevel test. resetCounters and resetDischarge begin new charge or discharge segments by
 * recording a fresh start before clearing their counters. Per-uid SessionBatteryTracker objects
 * live in one SparseArray, created on demand and started or sampled in groups of uids.
 */
package rikka.shizuku;

import android.util.SparseArray;

import com.ixledex.battery.utils.battery.BatteryHelper;

public class BatteryTracker {

    /**
     * Assigned only by getInstance, on first use, and not replaced afterwards.
     */
    private static BatteryTracker instance = null;

    // How the charge service uses these (see StatueService): wakeTime, idleTime and
    // stateChangeCount are the screen-on charge time, screen-off charge time and screen-off charge
    // level of the current charge segment (resetCounters() clears them); wifiTime,
    // screenOffTime, foregroundTime, deviceIdleTime and lockCount are the screen-on and screen-off
    // discharge times, the screen-on and screen-off discharge start times and the screen-off
    // discharge level (resetDischarge() clears them). Counters 1-6 (getOrCreateAppStats) average
    // the current, 7-12 (getOrCreateUidStats) give the level speed; CodeSets names their groups.
    private int wakeupCount;
    private boolean plugged;
    private boolean charging;
    private boolean screenOn;
    /**
     * 0 doubles as "not recorded" in getChargeLevelDelta and getChargeLevel.
     */
    private int chargeStartLevel;
    private int dischargeStartLevel;
    /**
     * 0 until recordChargeStart runs; recordStartFor and getChargeDuration treat 0 as no charge in
     * progress.
     */
    private long chargeStartTime;
    /**
     * 0 until recordDischargeStart runs; recordStartFor records a discharge start only while it is
     * 0.
     */
    private long dischargeStartTime;
    private BatteryHelper batteryHelper;
    private long wakeTime;
    private long foregroundTime;
    private long backgroundTime;
    private int sampleCount;
    private long mobileTime;
    private long wifiTime;
    private long idleTime;
    private long deviceIdleTime;
    private int lockCount;
    private long screenOffTime;
    private int stateChangeCount;
    private int idleCount;
    private long batteryEnergy;
    private long lastUpdate;
    /**
     * One tracker per uid, shared by getOrCreateAppStats and getOrCreateUidStats; the cast in each
     * throws ClassCastException if the stored tracker is not of the requested type, so a uid
     * should be used with one of the two only.
     */
    private final SparseArray<SessionBatteryTracker> uidStats = new SparseArray<>();
    private int sessionCounter;

    /**
     * Caches the BatteryHelper singleton; every level reading in this class goes through it.
     */
    private BatteryTracker() {
        batteryHelper = BatteryHelper.getInstance();
    }

    /**
     * Takes the current level and wall-clock time as the charge start; resetCounters and
     * recordStartFor rely on it.
     */
    public void recordChargeStart() {
        chargeStartLevel = batteryHelper.getLevel();
        chargeStartTime = System.currentTimeMillis();
    }

    /**
     * Samples the listed uids' trackers through onSample; uids with no tracker are skipped, so
     * nothing is created here.
     */
    public void stopUids(int[] uids) {
        for (final int uid : uids) {
            final SessionBatteryTracker sessionStats = uidStats.get(uid);
            if (sessionStats != null) {
                sessionStats.onSample();
            }
        }
    }

    public void recordDischargeStart() {
        dischargeStartLevel = batteryHelper.getLevel();
        dischargeStartTime = System.currentTimeMillis();
    }

    /**
     * The new start is recorded before the counters are cleared, so later readings measure from
     * this moment; the SET_D trackers are then sampled through stopUids.
     */
    public void resetDischarge() {
        recordDischargeStart();
        foregroundTime = 0;
        deviceIdleTime = 0;
        lockCount = 0;
        wifiTime = 0;
        screenOffTime = 0;
        stopUids(CodeSets.SET_D);
    }

    /**
     * Missing trackers are created as UidSessionTracker, so a uid already holding an
     * AppSessionTracker makes the cast throw; each tracker's session is then started.
     */
    public void startUids(int[] uids) {
        for (final int uid : uids) {
            final SessionBatteryTracker sessionStats = getOrCreateUidStats(uid);
            sessionStats.startSession();
            uidStats.put(uid, sessionStats);
        }
    }

    /**
     * Records a start only when none exists for that direction, so repeated calls keep the first
     * start; true selects charge, false discharge.
     */
    public void recordStartFor(boolean isChargingLevel) {
        if (isChargingLevel) {
            if (chargeStartTime == 0) recordChargeStart();
        } else {
            if (dischargeStartTime == 0) recordDischargeStart();
        }
    }

    /**
     * Begins a new charge segment: start level and time are read again and the segment counters go
     * back to 0.
     */
    public void resetCounters() {
        recordChargeStart();
        sessionCounter = 0;
        wakeTime = 0;
        stateChangeCount = 0;
        idleTime = 0;
    }

    /**
     * Percent gained since the charge start, or 0 when no start is recorded or the level fell:
     * start 40 and now 55 give 15, now 38 gives 0.
     */
    public int getChargeLevelDelta() {
        if (chargeStartLevel == 0) return 0;
        final int level = batteryHelper.getLevel();
        final int delta = level - chargeStartLevel;
        return delta >= 0 ? delta : 0;
    }

    /**
     * Milliseconds since the charge start; 0 without a start, and a negative span, as when the
     * clock is set back, is also returned as 0.
     */
    public long getChargeDuration() {
        long duration = 0;
        if( chargeStartTime == 0 ) return duration;
        final long nowTime = System.currentTimeMillis();
        duration = nowTime - chargeStartTime;
        if( duration < 0 ) duration = 0;
        return duration;
    }

    /**
     * Elapsed discharge time over 3,600,000 ms per hour, with 4 passed to ChartUtils.divide; 90
     * minutes is 5,400,000 ms, 1.5 times that divisor.
     */
    public double getDischargeHours() {
        final long millis = System.currentTimeMillis() - dischargeStartTime;
        return ChartUtils.divide(millis, 1000.0 * 60 * 60, 4);
    }

    /**
     * Returns the uid's tracker, creating and storing an AppSessionTracker on the first request.
     */
    public AppSessionTracker getOrCreateAppStats(int uid) {
        SessionBatteryTracker sessionStats = uidStats.get(uid);
        if (sessionStats == null) {
            sessionStats = new AppSessionTracker();
            uidStats.put(uid, sessionStats);
        }
        return (AppSessionTracker) sessionStats;
    }

    /**
     * Unlike getChargeLevelDelta, this fills a missing start level from the current reading, so
     * the first call fixes the value that later calls and getChargeLevelDelta use.
     */
    public int getChargeLevel() {
        if( this.chargeStartLevel == 0 ) this.chargeStartLevel = batteryHelper.getLevel();
        return this.chargeStartLevel;
    }

    /**
     * Same lookup as getOrCreateAppStats, but a missing tracker is created as a UidSessionTracker.
     */
    public UidSessionTracker getOrCreateUidStats(int uid) {
        SessionBatteryTracker sessionStats = uidStats.get(uid);
        if (sessionStats == null) {
            sessionStats = new UidSessionTracker();
            uidStats.put(uid, sessionStats);
        }
        return (UidSessionTracker) sessionStats;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setWakeupCount(int wakeupCount) {
        this.wakeupCount = wakeupCount;
    }

    public void setPlugged(boolean plugged) {
        this.plugged = plugged;
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setMobileTime(long mobileTime) {
        this.mobileTime = mobileTime;
    }

    public void setWakeTime(long wakeTime) {
        this.wakeTime = wakeTime;
    }

    public void setWifiTime(long wifiTime) {
        this.wifiTime = wifiTime;
    }

    public void setForegroundTime(long foregroundTime) {
        this.foregroundTime = foregroundTime;
    }

    public void setIdleCount(int idleCount) {
        this.idleCount = idleCount;
    }

    public void setBackgroundTime(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public void setIdleTime(long idleTime) {
        this.idleTime = idleTime;
    }

    public void setDeviceIdleTime(long deviceIdleTime) {
        this.deviceIdleTime = deviceIdleTime;
    }

    public void setLockCount(int lockCount) {
        this.lockCount = lockCount;
    }

    public void setScreenOffTime(long screenOffTime) {
        this.screenOffTime = screenOffTime;
    }

    public void setStateChangeCount(int stateChangeCount) {
        this.stateChangeCount = stateChangeCount;
    }

    public void setBatteryEnergy(long batteryEnergy) {
        this.batteryEnergy = batteryEnergy;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getWakeupCount() {
        return wakeupCount;
    }

    public int getDischargeStartLevel() {
        return dischargeStartLevel;
    }

    public long getDischargeStartTime() {
        return dischargeStartTime;
    }

    public long getWakeTime() {
        return wakeTime;
    }

    public long getForegroundTime() {
        return foregroundTime;
    }

    public long getBackgroundTime() {
        return backgroundTime;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public long getIdleTime() {
        return idleTime;
    }

    public long getDeviceIdleTime() {
        return deviceIdleTime;
    }

    public int getLockCount() {
        return lockCount;
    }

    public long getScreenOffTime() {
        return screenOffTime;
    }

    public int getStateChangeCount() {
        return stateChangeCount;
    }

    public long getBatteryEnergy() {
        return batteryEnergy;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public boolean isPlugged() {
        return plugged;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public long getChargeStartTime() {
        return chargeStartTime;
    }

    private int chargeState;
    private boolean needRestart;
    private long lastLevelTime;
    private long levelDuration;
    private int screenOnLevel;
    private int screenOffLevel;
    private long screenOnChargeStart;
    private long screenOffChargeStart;

    /** 0 discharging, 1 charging, 2 full, 3 charging at 10 W or more. */
    public int getChargeState() {
        return chargeState;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    /** Set when the charge record holds a finished stretch, so the next tick starts a new segment. */
    public boolean needRestart() {
        return needRestart;
    }

    public void setNeedRestart(boolean needRestart) {
        this.needRestart = needRestart;
    }

    /** Dual-cell batteries report the current of one cell, so a capacity measured from it is doubled. */
    public boolean shouldDoubleCapacity() {
        // The setting is read from ChargeSettings on every call rather than stored here.
        return ChargeSettings.getInstance().isDoubleRateEnabled();
    }

    /** When the level last rose. */
    public long getLastLevelTime() {
        return lastLevelTime;
    }

    public void setLastLevelTime(long lastLevelTime) {
        this.lastLevelTime = lastLevelTime;
    }

    /** Milliseconds the last percent took to charge; 0 until two rises were seen. */
    public long getLevelDuration() {
        return levelDuration;
    }

    public void setLevelDuration(long levelDuration) {
        this.levelDuration = levelDuration;
    }

    public int getScreenOnLevel() {
        return screenOnLevel;
    }

    public void setScreenOnLevel(int screenOnLevel) {
        this.screenOnLevel = screenOnLevel;
    }

    /** The level when the screen last went off; 0 before that. */
    public int getScreenOffLevel() {
        return screenOffLevel;
    }

    public void setScreenOffLevel(int screenOffLevel) {
        this.screenOffLevel = screenOffLevel;
    }

    public long getScreenOnChargeStart() {
        return screenOnChargeStart;
    }

    public void setScreenOnChargeStart(long screenOnChargeStart) {
        this.screenOnChargeStart = screenOnChargeStart;
    }

    public long getScreenOffChargeStart() {
        return screenOffChargeStart;
    }

    public void setScreenOffChargeStart(long screenOffChargeStart) {
        this.screenOffChargeStart = screenOffChargeStart;
    }

    /**
     * The class lock is taken only while instance is still null, and the second check inside it
     * stops two threads that both saw null from each constructing a tracker.
     */
    public static BatteryTracker getInstance() {
        if (instance == null) {
            synchronized (BatteryTracker.class) {
                if (instance == null) {
                    instance = new BatteryTracker();
                }
            }
        }
        return instance;
    }
}
