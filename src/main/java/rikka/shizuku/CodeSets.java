package rikka.shizuku;

/**
 * SET_E lists every value from 1 to 12; each other set is a subset of it.
 * The keys are BatteryTracker's counters (1-3 charge current on/off/all, 4-6 discharge current,
 * 7-9 charge speed, 10-12 discharge speed). The charge service uses SET_A for charging, SET_B for
 * screen changes, SET_C for every plug change (all speed counters), SET_D for discharging and
 * SET_E for a calibration.
 */
public class CodeSets {
    public static final int[] SET_A = new int[]{1, 2, 3, 7, 8, 9};
    public static final int[] SET_B = new int[]{7, 8, 10, 11};
    public static final int[] SET_C = new int[]{7, 8, 9, 10, 11, 12};
    public static final int[] SET_D = new int[]{4, 5, 10, 11, 6, 12};
    public static final int[] SET_E = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
}
