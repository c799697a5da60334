// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line data set as a path, optionally filled below, with circles at the points. */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set != null && set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = toPixels(set, mChart.getTransformer(set.getAxisDependency()));
        if (pts.length < 4) return;
        Path path = buildPath(pts, set.getMode());
        if (set.isDrawFilledEnabled()) drawFilledPath(c, path, pts, set.getFillColor(), set.getFillAlpha());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        c.drawPath(path, mRenderPaint);
    }

    /** The line through the pixel pairs, shaped by the mode. */
    protected Path buildPath(float[] pts, LineDataSet.Mode mode) {
        Path path = new Path();
        int n = pts.length / 2;
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < n; i++) {
            float px = pts[i * 2 - 2], py = pts[i * 2 - 1], x = pts[i * 2], y = pts[i * 2 + 1];
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, py);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mx = (px + x) / 2f;
                path.cubicTo(mx, py, mx, y, x, y);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int b = Math.max(i - 2, 0) * 2, a = Math.min(i + 1, n - 1) * 2;
                // The intensity is fixed at 0.2 here, whereas the library reads the set's cubic
                // intensity (0.2 unless changed), so changing it has no effect.
                float k = 0.2f;
                path.cubicTo(px + (x - pts[b]) * k, py + (y - pts[b + 1]) * k,
                        x - (pts[a] - px) * k, y - (pts[a + 1] - py) * k, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    /** Fills between the line and the bottom of the content area. */
    protected void drawFilledPath(Canvas c, Path line, float[] pts, int color, int alpha) {
        Path fill = new Path(line);
        // The fill ends at the bottom of the content area, whereas the library fills to the
        // position its fill formatter returns, which need not be the bottom.
        float bottom = mViewPortHandler.contentBottom();
        fill.lineTo(pts[pts.length - 2], bottom);
        fill.lineTo(pts[0], bottom);
        fill.close();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(color);
        mRenderPaint.setAlpha(alpha);
        c.drawPath(fill, mRenderPaint);
        mRenderPaint.setAlpha(255);
    }

    @Override public void drawExtras(Canvas c) { drawCircles(c); }

    protected void drawCircles(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set == null || !set.isVisible() || !set.isDrawCirclesEnabled()) continue;
            float r = Utils.convertDpToPixel(set.getCircleRadius());
            float hole = Utils.convertDpToPixel(set.getCircleHoleRadius());
            float[] pts = toPixels(set, mChart.getTransformer(set.getAxisDependency()));
            for (int i = 0; i + 1 < pts.length; i += 2) {
                if (!mViewPortHandler.isInBounds(pts[i], pts[i + 1])) continue;
                mCirclePaint.setColor(set.getCircleColor());
                c.drawCircle(pts[i], pts[i + 1], r, mCirclePaint);
                if (hole > 0f && hole < r) {
                    mCirclePaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(pts[i], pts[i + 1], hole, mCirclePaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        // Values are cut off by comparing the entry count with getMaxVisibleCount alone, whereas
        // the library scales that limit by the x zoom, so zooming in does not bring values back
        // here.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set == null) continue;
            float lift = Utils.convertDpToPixel((set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + 3f);
            drawSetValues(c, set, mChart.getTransformer(set.getAxisDependency()), lift);
        }
    }
}
