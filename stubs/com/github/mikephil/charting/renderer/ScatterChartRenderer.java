// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each scatter entry as its set's shape, with the hole filled in the hole colour. */
public class ScatterChartRenderer extends DataRenderer {
    protected ScatterChart mChart;

    public ScatterChartRenderer(ScatterChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        ScatterData data = mChart.getScatterData();
        if (data == null) return;
        for (IScatterDataSet set : data.getDataSets()) {
            if (set != null && set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, IScatterDataSet set) {
        float[] pts = toPixels(set, mChart.getTransformer(set.getAxisDependency()));
        float half = Utils.convertDpToPixel(set.getScatterShapeSize()) / 2f;
        float hole = Utils.convertDpToPixel(set.getScatterShapeHoleRadius());
        ScatterChart.ScatterShape shape = set.getScatterShape();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float x = pts[i], y = pts[i + 1];
            if (!mViewPortHandler.isInBounds(x, y)) continue;
            mRenderPaint.setColor(set.getColor());
            drawShape(c, shape, x, y, half);
            if (hole > 0f && hole < half && (set.getScatterShapeHoleColor() >>> 24) != 0) {
                mRenderPaint.setColor(set.getScatterShapeHoleColor());
                drawShape(c, shape, x, y, hole);
            }
        }
    }

    protected void drawShape(Canvas c, ScatterChart.ScatterShape shape, float x, float y, float half) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Only CIRCLE is drawn as a circle; every other shape becomes a filled square, whereas the
        // library draws its triangle, cross, X and chevron shapes as those shapes.
        if (shape == ScatterChart.ScatterShape.CIRCLE) c.drawCircle(x, y, half, mRenderPaint);
        else c.drawRect(x - half, y - half, x + half, y + half, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        ScatterData data = mChart.getScatterData();
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) return;
        for (IScatterDataSet set : data.getDataSets()) {
            if (set == null) continue;
            float lift = Utils.convertDpToPixel(set.getScatterShapeSize() / 2f + 3f);
            drawSetValues(c, set, mChart.getTransformer(set.getAxisDependency()), lift);
        }
    }
}
