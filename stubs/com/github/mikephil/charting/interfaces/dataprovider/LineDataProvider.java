// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/** What a LineChartRenderer reads from its chart. */
public interface LineDataProvider {
    LineData getLineData();
    Transformer getTransformer(YAxis.AxisDependency axis);
    int getMaxVisibleCount();
}
