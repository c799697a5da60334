package rikka.shizuku;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Rounding, formatting and safe arithmetic for the figures shown on screen and in charts.
 */
public class ChartUtils {

    private static double scale(double value, int digits) {
        // BigDecimal.valueOf throws NumberFormatException on NaN or infinity, so such values
        // become 0.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0;
        }
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds HALF_UP to
        // 2.68.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    /** first / second to the given number of decimals; 0 when second is 0. */
    public static double divide(double first, double second, int digits) {
        // A zero divisor yields 0 instead of an ArithmeticException.
        if (second == 0) {
            return 0;
        }
        return BigDecimal.valueOf(first).divide(BigDecimal.valueOf(second), digits, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /** One decimal, as text. */
    public static String formatNumber(double value) {
        return new DecimalFormat("0.0").format(scale(value, 1));
    }

    /** Two decimals, as text. */
    public static String formatTwoDecimals(float value) {
        return new DecimalFormat("0.00").format(scale(value, 2));
    }

    /** Rounded to two decimals. */
    public static double round(double value) {
        return scale(value, 2);
    }

    /** Rounded to one decimal. */
    public static double trimValue(double value) {
        return scale(value, 1);
    }

    /** Rounded to two decimals. */
    public static float roundFloat(float value) {
        return (float) scale(value, 2);
    }

    /** Two decimals, as text. */
    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("0.00").format(scale(value, 2));
    }

    /** The ten-wide band that holds value, as {lower, upper}. */
    public static int[] getRange(int value) {
        // Integer division truncates toward zero: 57 gives {50, 60}, and -3 gives {0, 10}.
        int lower = value / 10 * 10;
        return new int[]{lower, lower + 10};
    }

    /** first x second, rounded to two decimals. */
    public static double multiply(double first, double second) {
        return BigDecimal.valueOf(first).multiply(BigDecimal.valueOf(second))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
