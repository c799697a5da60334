// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/** Entries drawn as a line, with optional circles and fill. Sizes are in dp. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private int mCircleColor = mColor;
    private boolean mDrawFilled;
    private int mFillColor = mColor;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }
    @Override public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode != null ? mode : Mode.LINEAR; }
    @Override public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float width) { mLineWidth = Math.max(0.2f, Math.min(10f, width)); }
    /**
     * Circles here turn off only at a zero radius, and the hole radius, hole colour and fill alpha
     * are fixed, whereas MPAndroidChart has a setter for each.
     */
    @Override public boolean isDrawCirclesEnabled() { return mCircleRadius > 0f; }
    @Override public float getCircleRadius() { return mCircleRadius; }
    public void setCircleRadius(float radius) { mCircleRadius = Math.max(0f, radius); }
    @Override public float getCircleHoleRadius() { return mCircleRadius / 2f; }
    @Override public int getCircleColor() { return mCircleColor; }
    public void setCircleColor(int color) { mCircleColor = color; }
    @Override public int getCircleHoleColor() { return Color.WHITE; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    @Override public int getFillColor() { return mFillColor; }
    public void setFillColor(int color) { mFillColor = color; }
    @Override public int getFillAlpha() { return 85; }
}
