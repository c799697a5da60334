/*
 * Replaces how the line chart draws each data set and its point markers. drawDataSet turns a set's
 * values into pixel x,y pairs and builds the line path. It fills the area below the line with a
 * vertical gradient, then strokes the line on top. drawCircles marks only the last pair of each
 * visible set that has circles enabled, and skips it when it falls outside the viewport.
 */
package rikka.shizuku;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The app's line look for battery curves: the area under each line fades from the line colour to
 * transparent, and only the newest point gets a dot (the rest of the curve stays a clean line).
 */
public class CustomChartRenderer extends LineChartRenderer {
    private static final int FILL_ALPHA = 0x66;

    public CustomChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = toPixels(set, mChart.getTransformer(set.getAxisDependency()));
        // The array holds x,y pairs, so fewer than four floats means fewer than two points and
        // nothing to connect.
        if (pts.length < 4) {
            return;
        }
        Path line = buildPath(pts, set.getMode());

        Path fill = new Path(line);
        float bottom = mViewPortHandler.contentBottom();
        // Extending the copy straight down to the content bottom under the last point, then back
        // under the first, turns the line into a closed region the gradient can fill.
        fill.lineTo(pts[pts.length - 2], bottom);
        fill.lineTo(pts[0], bottom);
        fill.close();
        int color = set.getColor();
        // 0x66 is 102 of 255, so the fill starts at about 40% opacity of the set colour at the
        // content top and fades to transparent at the bottom.
        int top = Color.argb(FILL_ALPHA, Color.red(color), Color.green(color), Color.blue(color));
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setShader(new LinearGradient(0, mViewPortHandler.contentTop(), 0, bottom,
                top, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        c.drawPath(fill, mRenderPaint);
        // The shader is cleared before stroking; otherwise the line itself would be painted with
        // the gradient.
        mRenderPaint.setShader(null);

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(color);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        c.drawPath(line, mRenderPaint);
    }

    @Override
    protected void drawCircles(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set == null || !set.isVisible() || !set.isDrawCirclesEnabled()) {
                continue;
            }
            float[] pts = toPixels(set, mChart.getTransformer(set.getAxisDependency()));
            if (pts.length < 2) {
                continue;
            }
            float x = pts[pts.length - 2];
            float y = pts[pts.length - 1];
            if (!mViewPortHandler.isInBounds(x, y)) {
                continue;
            }
            mCirclePaint.setColor(set.getCircleColor());
            c.drawCircle(x, y, Utils.convertDpToPixel(set.getCircleRadius()), mCirclePaint);
        }
    }
}
