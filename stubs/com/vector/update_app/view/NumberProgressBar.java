// Stand-in for update_app's NumberProgressBar (com.vector.update_app.view), written for this build.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** Horizontal bar out of 100: reached part, then the percent text, then the unreached part. */
public class NumberProgressBar extends View {
    /**
     * The maximum is fixed at 100 here, while the library's bar takes a settable maximum.
     */
    private static final int MAX = 100;
    private int progress;
    private int reachedBarColor = 0xFF66CCFF;
    private int unreachedBarColor = 0xFFCCCCCC;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are not read in this stub, unlike the library, which takes its colors, bar
     * heights and text size from XML attributes.
     */
    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(reachedBarColor);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setReachedBarColor(int progressColor) {
        reachedBarColor = progressColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) (textPaint.descent() - textPaint.ascent());
        int height = resolveSize(textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f, gap = 3 * getResources().getDisplayMetrics().density;
        float barHeight = 1.5f * getResources().getDisplayMetrics().density;
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / MAX;
        barPaint.setStrokeWidth(barHeight);
        if (reachedEnd > left) {
            barPaint.setColor(reachedBarColor);
            canvas.drawLine(left, cy, reachedEnd, cy, barPaint);
        }
        float textStart = reachedEnd + (progress > 0 ? gap : 0);
        canvas.drawText(text, textStart, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        if (unreachedStart < right) {
            barPaint.setColor(unreachedBarColor);
            canvas.drawLine(unreachedStart, cy, right, cy, barPaint);
        }
    }
}
