// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Data of a ScatterChart. */
public class ScatterData extends ChartData<IScatterDataSet> {
    public ScatterData(IScatterDataSet... dataSets) { super(new ArrayList<>(Arrays.asList(dataSets))); }
    public ScatterData(List<IScatterDataSet> dataSets) { super(dataSets); }
}
