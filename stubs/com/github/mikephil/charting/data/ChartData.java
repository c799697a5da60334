// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/** The data sets of one chart and their combined bounds. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    protected float mXMin, mXMax, mYMin, mYMax;
    protected float mLeftMin, mLeftMax, mRightMin, mRightMax;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<T>();
        notifyDataChanged();
    }

    /** Recomputes the bounds of every set and of the whole. */
    public void notifyDataChanged() {
        float[] all = emptyBounds(), left = emptyBounds(), right = emptyBounds();
        for (T set : mDataSets) {
            if (set == null) continue;
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            boolean isLeft = set.getAxisDependency() != YAxis.AxisDependency.RIGHT;
            for (float[] b : new float[][]{all, isLeft ? left : right}) {
                b[0] = Math.min(b[0], set.getXMin());
                b[1] = Math.max(b[1], set.getXMax());
                b[2] = Math.min(b[2], set.getYMin());
                b[3] = Math.max(b[3], set.getYMax());
            }
        }
        // With no non-empty sets, every bound becomes 0 here, while MPAndroidChart leaves them at
        // the extreme float values.
        if (all[0] > all[1]) all = new float[4];
        if (left[0] > left[1]) left = all;
        if (right[0] > right[1]) right = all;
        mXMin = all[0];
        mXMax = all[1];
        mYMin = all[2];
        mYMax = all[3];
        mLeftMin = left[2];
        mLeftMax = left[3];
        mRightMin = right[2];
        mRightMax = right[3];
    }

    private static float[] emptyBounds() {
        return new float[]{Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set != null ? set.getEntryCount() : 0;
        return n;
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightMin : mLeftMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightMax : mLeftMax;
    }

    public void setDrawValues(boolean enabled) { for (T set : mDataSets) set.setDrawValues(enabled); }
    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }

    /** The entry a highlight points at, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        Entry sameX = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() != h.getX()) continue;
            if (e.getY() == h.getY()) return e;
            // An entry with the right x but another y is kept as a fallback, whereas
            // MPAndroidChart returns null unless y matches or the highlight's y is NaN.
            if (sameX == null) sameX = e;
        }
        return sameX;
    }
}
