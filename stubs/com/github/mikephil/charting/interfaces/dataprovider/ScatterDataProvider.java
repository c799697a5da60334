// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.utils.Transformer;

/** What a ScatterChartRenderer reads from its chart. */
public interface ScatterDataProvider {
    ScatterData getScatterData();
    Transformer getTransformer(YAxis.AxisDependency axis);
    int getMaxVisibleCount();
}
