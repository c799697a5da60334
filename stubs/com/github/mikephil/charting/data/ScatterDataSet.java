// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import java.util.List;

/** Entries drawn as shapes; a hole of holeRadius dp is filled with the hole colour. */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;
    /**
     * MPAndroidChart defaults to 15.
     */
    private float mShapeSize = 12f;
    private int mHoleColor = Color.TRANSPARENT;
    private float mHoleRadius;

    public ScatterDataSet(List<Entry> values, String label) { super(values, label); }
    @Override public ScatterChart.ScatterShape getScatterShape() { return mShape; }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape != null ? shape : ScatterChart.ScatterShape.SQUARE;
    }

    @Override public float getScatterShapeSize() { return mShapeSize; }
    public void setScatterShapeSize(float size) { mShapeSize = size; }
    @Override public int getScatterShapeHoleColor() { return mHoleColor; }
    public void setScatterShapeHoleColor(int color) { mHoleColor = color; }
    @Override public float getScatterShapeHoleRadius() { return mHoleRadius; }
    public void setScatterShapeHoleRadius(float radius) { mHoleRadius = radius; }
}
