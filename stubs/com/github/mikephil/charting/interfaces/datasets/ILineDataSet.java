// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/** A data set drawn as a line. */
public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();
    float getLineWidth();
    boolean isDrawCirclesEnabled();
    float getCircleRadius();
    float getCircleHoleRadius();
    int getCircleColor();
    int getCircleHoleColor();
    boolean isDrawFilledEnabled();
    int getFillColor();
    int getFillAlpha();
}
