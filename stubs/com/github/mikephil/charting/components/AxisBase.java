// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** Range, labels and grid of an axis; the range comes from the data where it is not set. */
public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };

    protected ValueFormatter mValueFormatter;
    protected int mLabelCount = 6;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mDrawGridLines = true;
    protected int mGridColor = Color.rgb(200, 200, 200);
    protected float mGridLineWidth = 1f;
    protected boolean mDrawAxisLine = true;
    protected int mAxisLineColor = Color.GRAY;
    protected boolean mDrawLabels = true;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    /** Label positions in values, filled by calculate(). */
    protected float[] mEntries = new float[0];

    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }
    public int getLabelCount() { return mLabelCount; }
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }
    public float getGranularity() { return mGranularity; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setGridLineWidth(float width) { mGridLineWidth = width; }
    public float getGridLineWidth() { return mGridLineWidth; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }
    /**
     * With no formatter set, axis labels here always get up to two decimals with trailing zeros
     * dropped, whereas MPAndroidChart's default axis formatter takes its decimal count from the
     * label step.
     */
    public ValueFormatter getValueFormatter() { return mValueFormatter != null ? mValueFormatter : DEFAULT_FORMATTER; }
    public String getFormattedLabel(float value) { return getValueFormatter().getAxisLabel(value, this); }
    public float[] getEntries() { return mEntries; }

    /**
     * Sets the range from the data bounds where no minimum/maximum was given (widened by
     * spacePercent of the range), then picks label positions at round steps.
     */
    public void calculate(float dataMin, float dataMax, float spacePercent) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        // A flat range is opened only upward by 1, or only downward when the maximum is fixed,
        // whereas MPAndroidChart widens a zero range by 1 on both sides.
        if (max - min <= 0f) {
            if (!mCustomAxisMax) max = min + 1f;
            else if (!mCustomAxisMin) min = max - 1f;
        }
        float range = Math.abs(max - min);
        if (!mCustomAxisMin) min -= range * spacePercent;
        if (!mCustomAxisMax) max += range * spacePercent;
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries(min, max);
    }

    protected void computeEntries(float min, float max) {
        double range = (double) max - min;
        if (!(range > 0) || Double.isInfinite(range)) {
            mEntries = new float[]{min};
            return;
        }
        double raw = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        // Steps here are only 1, 2, 5 or 10 times a power of ten, unlike MPAndroidChart's interval
        // rounding: range 100 with 6 labels gives raw 16.7, r 1.67, step 20, and entries 0 to 100.
        double step = (r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * magnitude;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        double first = Math.ceil(min / step - 1e-6) * step;
        int n = (int) Math.floor((max - first) / step + 1e-6) + 1;
        n = Math.max(0, Math.min(n, 100));
        mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * step;
            mEntries[i] = Math.abs(v) < step * 1e-6 ? 0f : (float) v;
        }
    }
}
