// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a chart's data; the chart calls drawData, drawExtras, drawHighlighted and drawValues. */
public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    public abstract void drawData(Canvas c);
    public abstract void drawValues(Canvas c);

    /** Drawn after the data, outside the content clip (e.g. line circles). */
    public void drawExtras(Canvas c) { }

    /** Draws a cross hair through each highlighted point. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // In MPAndroidChart this method is abstract and each renderer draws its own highlight.
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (Highlight h : indices) {
            if (h == null) continue;
            c.drawLine(h.getXPx(), mViewPortHandler.contentTop(), h.getXPx(), mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), h.getYPx(), mViewPortHandler.contentRight(), h.getYPx(), mHighlightPaint);
        }
    }

    /** Entries of a set that the x phase lets through. */
    protected int visibleCount(IDataSet<?> set) { return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()); }

    /** Pixel pairs of the visible entries of a set, y scaled by the y phase. */
    protected float[] toPixels(IDataSet<? extends Entry> set, Transformer t) {
        int n = visibleCount(set);
        float[] pts = new float[n * 2];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        t.pointValuesToPixel(pts);
        return pts;
    }

    /** Draws each visible entry's label liftPx above its point. */
    protected void drawSetValues(Canvas c, IDataSet<? extends Entry> set, Transformer t, float liftPx) {
        if (!set.isVisible() || !set.isDrawValuesEnabled()) return;
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        ValueFormatter f = set.getValueFormatter();
        for (int i = 0; i < visibleCount(set); i++) {
            Entry e = set.getEntryForIndex(i);
            MPPointF p = t.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            if (!mViewPortHandler.isInBounds(p.x, p.y)) continue;
            String text = f.getPointLabel(e);
            if (text != null) c.drawText(text, p.x, p.y - liftPx, mValuePaint);
        }
    }
}
