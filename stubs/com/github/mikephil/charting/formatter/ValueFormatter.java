// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Turns values into label text; subclasses usually override getFormattedValue(float). */
public abstract class ValueFormatter {
    /** Default: up to two decimals, trailing zeros dropped. */
    public String getFormattedValue(float value) {
        // MPAndroidChart's base method just returns String.valueOf(value).
        if (Float.isNaN(value) || Float.isInfinite(value)) return String.valueOf(value);
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
    public String getPointLabel(Entry entry) { return getFormattedValue(entry.getY()); }
}
