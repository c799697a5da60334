// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the x/y charts: holds data, axes, legend, description and marker, lays them out and
 * draws them in onDraw (the data itself through the renderer). A tap highlights the nearest
 * entry and tells the listener; click listeners still fire.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private static final String NO_DATA_TEXT = "No chart data available.";

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT), mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftTransformer = new Transformer(mViewPortHandler),
            mRightTransformer = new Transformer(mViewPortHandler);
    protected final ChartAnimator mAnimator = new ChartAnimator(this::postInvalidate);
    protected DataRenderer mRenderer;
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlighted;
    protected int mMaxVisibleCount = 100;
    private boolean mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;
    private boolean mDrawGridBackground, mHighlightPerTap = true, mHighlightPerDrag = true;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX, mDownY;

    public Chart(Context context) { this(context, null); }
    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        notifyDataSetChanged();
    }

    /** Recomputes the data bounds; call after changing entries, then invalidate(). */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        // This stub also redraws here, whereas the library's version only recalculates and leaves
        // the call to invalidate() to the caller.
        invalidate();
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { if (renderer != null) mRenderer = renderer; }
    public void setMarker(IMarker marker) { mMarker = marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public int getMaxVisibleCount() { return mMaxVisibleCount; }

    /** Values are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }
    public boolean isTouchEnabled() { return mTouchEnabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    /**
     * The drag, scale and pinch-zoom flags are only stored in this stub, so no drag, zoom or pinch
     * gesture is ever handled. In the library these switches turn those gestures on.
     */
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTap = enabled; }
    /**
     * This flag is never read here, so dragging never moves the highlight, unlike the library.
     */
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDrag = enabled; }
    public Highlight getHighlighted() { return mHighlighted; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (!mTouchEnabled) return handled;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighlightPerTap && mData != null) {
            float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) <= slop) {
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                highlightValue(h != null && h.equalTo(mHighlighted) ? null : h);
            }
        }
        return true;
    }

    /** The entry drawn nearest to a pixel (within 100dp), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        // Picks the nearest entry by straight pixel distance, with a 100dp limit. The library's
        // highlighter matches the x value first, and its default limit is 500dp.
        double bestDistance = Utils.convertDpToPixel(100f);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set == null || !set.isVisible()) continue;
            Transformer t = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointF p = t.getPixelForValues(e.getX(), e.getY());
                double d = Math.hypot(p.x - x, p.y - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                    best.setDraw(p.x, p.y);
                }
            }
        }
        return best;
    }

    /** Highlights a value (null clears), tells the listener and redraws. */
    public void highlightValue(Highlight h) {
        Entry e = h != null && mData != null ? mData.getEntryForHighlight(h) : null;
        mHighlighted = e != null ? h : null;
        // This stub tells the listener on every call, including calls made from code. The
        // library's one-argument highlightValue does not call the listener; only a touch does.
        if (mSelectionListener != null) {
            if (mHighlighted == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, mHighlighted);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        float dp = Utils.convertDpToPixel(1f);
        if (mData == null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(12f * dp);
            // The library draws this text in a lighter orange, Color.rgb(247, 189, 51).
            mTextPaint.setColor(Color.rgb(240, 170, 40));
            c.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax(), 0f);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT), 0.1f);
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT), 0.1f);
        List<LegendEntry> legend = legendEntries();
        computeOffsets(dp, legend);
        mLeftTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
        if (mHighlighted != null) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlighted.getDataSetIndex());
            MPPointF p = getTransformer(set != null ? set.getAxisDependency() : YAxis.AxisDependency.LEFT)
                    .getPixelForValues(mHighlighted.getX(), mHighlighted.getY());
            mHighlighted.setDraw(p.x, p.y);
        }
        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mViewPortHandler.getContentRect(), mLinePaint);
        }
        drawGridAndAxisLines(c, dp);
        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(c);
        if (mHighlighted != null) mRenderer.drawHighlighted(c, new Highlight[]{mHighlighted});
        c.restoreToCount(save);
        mRenderer.drawExtras(c);
        mRenderer.drawValues(c);
        drawAxisLabels(c, dp);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            setupText(mDescription, dp, Paint.Align.RIGHT);
            c.drawText(mDescription.getText(), mViewPortHandler.contentRight() - mDescription.getXOffset() * dp,
                    mViewPortHandler.contentBottom() - mDescription.getYOffset() * dp, mTextPaint);
        }
        drawLegend(c, dp, legend);
        if (mMarker != null && mHighlighted != null) {
            Entry e = mData.getEntryForHighlight(mHighlighted);
            // The marker is drawn wherever the highlight lies. The library also skips it when
            // marker drawing is off, or when the point is outside the content area.
            if (e != null) {
                mMarker.refreshContent(e, mHighlighted);
                mMarker.draw(c, mHighlighted.getXPx(), mHighlighted.getYPx());
            }
        }
    }

    private void setupText(com.github.mikephil.charting.components.ComponentBase comp, float dp, Paint.Align align) {
        mTextPaint.setTextSize(comp.getTextSize() * dp);
        mTextPaint.setColor(comp.getTextColor());
        mTextPaint.setTextAlign(align);
    }

    private float textHeight() { Paint.FontMetrics fm = mTextPaint.getFontMetrics(); return fm.descent - fm.ascent; }

    /** Offset of a baseline below a line's vertical centre. */
    private float centerBaseline() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return -(fm.ascent + fm.descent) / 2f;
    }

    private boolean labelsShown(AxisBase axis) { return axis.isEnabled() && axis.isDrawLabelsEnabled(); }

    private float maxLabelWidth(AxisBase axis) {
        float w = 0f;
        for (float v : axis.getEntries()) w = Math.max(w, mTextPaint.measureText(String.valueOf(axis.getFormattedLabel(v))));
        return w;
    }

    private boolean xAtBottom() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE;
    }

    private boolean xAtTop() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    private List<LegendEntry> legendEntries() {
        if (mLegend.getCustom() != null) return mLegend.getCustom();
        List<LegendEntry> list = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            // Each labelled set gets one entry in its first colour. The library gives a set with
            // several colours one entry per colour.
            if (set != null && set.getLabel() != null) list.add(new LegendEntry(set.getLabel(), Legend.LegendForm.DEFAULT, set.getColor()));
        }
        return list;
    }

    private float legendLineHeight(float dp) {
        setupText(mLegend, dp, Paint.Align.LEFT);
        return Math.max(textHeight(), mLegend.getFormSize() * dp) + 2f * dp;
    }

    private void computeOffsets(float dp, List<LegendEntry> legend) {
        float base = 8f * dp, left = base, right = base, top = base, bottom = base;
        if (labelsShown(mAxisLeft)) {
            setupText(mAxisLeft, dp, Paint.Align.RIGHT);
            left += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset() * dp;
        }
        if (labelsShown(mAxisRight)) {
            setupText(mAxisRight, dp, Paint.Align.LEFT);
            right += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset() * dp;
        }
        if (labelsShown(mXAxis)) {
            setupText(mXAxis, dp, Paint.Align.CENTER);
            double a = Math.toRadians(mXAxis.getLabelRotationAngle());
            float w = maxLabelWidth(mXAxis), th = textHeight();
            float h = (float) (Math.abs(w * Math.sin(a)) + Math.abs(th * Math.cos(a))) + mXAxis.getYOffset() * dp;
            float halfW = (float) (Math.abs(w * Math.cos(a)) + Math.abs(th * Math.sin(a))) / 2f;
            left = Math.max(left, halfW);
            right = Math.max(right, halfW);
            if (xAtBottom()) bottom += h;
            if (xAtTop()) top += h;
        }
        if (mLegend.isEnabled() && !legend.isEmpty()) {
            boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
            float h = legendLineHeight(dp) * (vertical ? legend.size() : 1) + mLegend.getYOffset() * dp;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += h;
            else bottom += h;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private void drawGridAndAxisLines(Canvas c, float dp) {
        float l = mViewPortHandler.contentLeft(), r = mViewPortHandler.contentRight();
        float t = mViewPortHandler.contentTop(), b = mViewPortHandler.contentBottom();
        mLinePaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setupLine(mXAxis.getGridColor(), mXAxis.getGridLineWidth() * dp);
            for (float v : mXAxis.getEntries()) {
                float x = mLeftTransformer.getPixelForValues(v, 0f).x;
                c.drawLine(x, t, x, b, mLinePaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            setupLine(axis.getGridColor(), axis.getGridLineWidth() * dp);
            for (float v : axis.getEntries()) {
                float y = getTransformer(axis.getAxisDependency()).getPixelForValues(0f, v).y;
                c.drawLine(l, y, r, y, mLinePaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            setupLine(mXAxis.getAxisLineColor(), dp);
            if (xAtBottom()) c.drawLine(l, b, r, b, mLinePaint);
            if (xAtTop()) c.drawLine(l, t, r, t, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            setupLine(mAxisLeft.getAxisLineColor(), dp);
            c.drawLine(l, t, l, b, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            setupLine(mAxisRight.getAxisLineColor(), dp);
            c.drawLine(r, t, r, b, mLinePaint);
        }
    }

    private void setupLine(int color, float width) { mLinePaint.setColor(color); mLinePaint.setStrokeWidth(width); }

    private void drawAxisLabels(Canvas c, float dp) {
        if (labelsShown(mXAxis)) {
            setupText(mXAxis, dp, Paint.Align.CENTER);
            float gap = mXAxis.getYOffset() * dp;
            for (float v : mXAxis.getEntries()) {
                float x = mLeftTransformer.getPixelForValues(v, 0f).x;
                if (x < mViewPortHandler.contentLeft() - 1f || x > mViewPortHandler.contentRight() + 1f) continue;
                String s = mXAxis.getFormattedLabel(v);
                if (s == null) continue;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(s) / 2f;
                    x = Math.max(half, Math.min(x, getWidth() - half));
                }
                if (xAtBottom()) drawXLabel(c, s, x, mViewPortHandler.contentBottom() + gap, true);
                if (xAtTop()) drawXLabel(c, s, x, mViewPortHandler.contentTop() - gap, false);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!labelsShown(axis)) continue;
            boolean isLeft = axis == mAxisLeft;
            setupText(axis, dp, isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = isLeft ? mViewPortHandler.contentLeft() - axis.getXOffset() * dp
                    : mViewPortHandler.contentRight() + axis.getXOffset() * dp;
            for (float v : axis.getEntries()) {
                float y = getTransformer(axis.getAxisDependency()).getPixelForValues(0f, v).y;
                if (y < mViewPortHandler.contentTop() - 1f || y > mViewPortHandler.contentBottom() + 1f) continue;
                String s = axis.getFormattedLabel(v);
                if (s != null) c.drawText(s, x, y + centerBaseline() + axis.getYOffset() * dp, mTextPaint);
            }
        }
    }

    /** Draws an x label whose near edge touches edgeY, below or above it, rotated if asked. */
    private void drawXLabel(Canvas c, String s, float x, float edgeY, boolean below) {
        double a = Math.toRadians(mXAxis.getLabelRotationAngle());
        float h = (float) (Math.abs(mTextPaint.measureText(s) * Math.sin(a)) + Math.abs(textHeight() * Math.cos(a)));
        float cy = below ? edgeY + h / 2f : edgeY - h / 2f;
        int save = c.save();
        c.rotate(mXAxis.getLabelRotationAngle(), x, cy);
        c.drawText(s, x, cy + centerBaseline(), mTextPaint);
        c.restoreToCount(save);
    }

    private void drawLegend(Canvas c, float dp, List<LegendEntry> entries) {
        if (!mLegend.isEnabled() || entries.isEmpty()) return;
        float lineH = legendLineHeight(dp);
        float form = mLegend.getFormSize() * dp, formGap = mLegend.getFormToTextSpace() * dp;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[entries.size()];
        float total = 0f;
        for (int i = 0; i < widths.length; i++) {
            LegendEntry e = entries.get(i);
            Legend.LegendForm f = formOf(e);
            widths[i] = (f == Legend.LegendForm.NONE ? 0f : form + formGap) + (e.label != null ? mTextPaint.measureText(e.label) : 0f);
            total = vertical ? Math.max(total, widths[i]) : total + widths[i] + (i > 0 ? mLegend.getXEntrySpace() * dp : 0f);
        }
        float blockH = lineH * (vertical ? entries.size() : 1);
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? mLegend.getYOffset() * dp : getHeight() - mLegend.getYOffset() * dp - blockH;
        float xOff = mLegend.getXOffset() * dp;
        float x0;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x0 = (getWidth() - total) / 2f + xOff;
                break;
            case RIGHT:
                x0 = getWidth() - xOff - total;
                break;
            default:
                x0 = xOff;
        }
        float x = x0;
        mLinePaint.setStrokeWidth(3f * dp);
        for (int i = 0; i < widths.length; i++) {
            LegendEntry e = entries.get(i);
            Legend.LegendForm f = formOf(e);
            float cy = y + lineH / 2f;
            mLinePaint.setColor(e.formColor);
            mLinePaint.setStyle(Paint.Style.FILL);
            if (f == Legend.LegendForm.CIRCLE) c.drawCircle(x + form / 2f, cy, form / 2f, mLinePaint);
            else if (f == Legend.LegendForm.LINE) c.drawLine(x, cy, x + form, cy, mLinePaint);
            else if (f == Legend.LegendForm.SQUARE) c.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mLinePaint);
            if (e.label != null) {
                c.drawText(e.label, x + (f == Legend.LegendForm.NONE ? 0f : form + formGap), cy + centerBaseline(), mTextPaint);
            }
            if (vertical) y += lineH;
            else x += widths[i] + mLegend.getXEntrySpace() * dp;
        }
    }

    private Legend.LegendForm formOf(LegendEntry e) {
        Legend.LegendForm f = e.form == null || e.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : e.form;
        return f == Legend.LegendForm.DEFAULT ? Legend.LegendForm.SQUARE : f;
    }
}
