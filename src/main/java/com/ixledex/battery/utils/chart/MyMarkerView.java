package com.ixledex.battery.utils.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ixledex.battery.R;

/**
 * The bubble shown over a tapped chart point with that point's value, centred above the point.
 */
public class MyMarkerView extends MarkerView {
    private final TextView valueText;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueText = findViewById(R.id.markerValueText);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For example, 1200.0 shows as "1200" and 3.5 as "3.5".
        float value = e.getY();
        // Whole values (currents, levels) show without a decimal point.
        valueText.setText(value == (long) value ? String.valueOf((long) value) : String.valueOf(value));
        // Called after the text is set, so the marker is measured with the new value.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Puts the bubble's bottom centre on the point: a 100×40 marker is offset by (-50, -40).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
