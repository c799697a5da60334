// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;

/** A chart of ScatterData, drawn by a ScatterChartRenderer unless another renderer is set. */
public class ScatterChart extends Chart<ScatterData> {
    /**
     * Only two shapes here; MPAndroidChart also has TRIANGLE, CROSS, X, CHEVRON_UP and
     * CHEVRON_DOWN.
     */
    public enum ScatterShape { SQUARE, CIRCLE }
    public ScatterChart(Context context) { this(context, null); }
    public ScatterChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new ScatterChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public ScatterData getScatterData() { return mData; }
}
