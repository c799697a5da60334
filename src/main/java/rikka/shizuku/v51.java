package rikka.shizuku;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis labels as whole numbers followed by a unit, e.g. "15秒".
 */
public class v51 extends ValueFormatter {
    private final String unit;

    public v51(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero: 15.9 gives "15秒" and -0.5 gives "0秒".
        return (int) value + unit;
    }
}
