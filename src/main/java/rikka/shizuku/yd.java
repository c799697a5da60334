package rikka.shizuku;

/**
 * Currents and level speeds as the cards and lists show them.
 */
public class yd {

    /** Whole milliamperes without sign, e.g. -352.6 gives "353mA". */
    public static String a(double electric) {
        // Rounds before dropping the sign. For example, -352.5 rounds to -352 and shows "352mA".
        return Math.abs(Math.round(electric)) + "mA";
    }

    /** Percent per hour to one decimal, e.g. 12.34 gives "12.3%/h". */
    public static String b(double speed) {
        // The formatting itself comes from ChartUtils.formatNumber.
        return ChartUtils.formatNumber(speed) + "%/h";
    }
}
