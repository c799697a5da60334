/*
 * Draws a faint full ring, then a green arc clockwise from twelve o'clock for progress/max, then
 * the rounded percentage centred inside. setProgress stores the values and invalidates.
 */
package com.ixledex.battery.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, with the share drawn in its middle.
 */
public class ProgressLayout extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float max = 100f;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(12 * density);
        track.setColor(0x33FFFFFF);
        fill.setStyle(Paint.Style.STROKE);
        fill.setStrokeWidth(12 * density);
        fill.setStrokeCap(Paint.Cap.ROUND);
        fill.setColor(0xFF3CBF7A);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(28 * density);
    }

    public void setProgress(int progress, float max) {
        this.progress = progress;
        // A zero or negative max falls back to 100 so the divisions in onDraw stay finite.
        this.max = max <= 0 ? 100f : max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Centres a square of the shorter side and shrinks it by one stroke width on each side: a
        // 200x100 view at density 2 gives a 24 px stroke and bounds from 74,24 to 126,76.
        bounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(bounds, 0, 360, false, track);
        // The sweep is capped at a full circle, but the text below is not: progress 150 of max 100
        // fills the ring and reads 150%.
        canvas.drawArc(bounds, -90, 360 * Math.min(progress / max, 1f), false, fill);
        // ascent is negative, so subtracting half of descent+ascent moves the baseline down and
        // centres the glyphs vertically.
        canvas.drawText(Math.round(progress * 100 / max) + "%", getWidth() / 2f,
                getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
