package rikka.shizuku;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Point labels as the value (up to two decimals) after a label, e.g. "电流1200"; an empty label
 * leaves the plain value.
 */
public class wt0 extends ValueFormatter {
    private final String label;

    public wt0(String label) {
        // A null label becomes empty, so the text never begins with "null".
        this.label = label == null ? "" : label;
    }

    @Override
    public String getFormattedValue(float value) {
        return label + super.getFormattedValue(value);
    }
}
