/*
 * Draws a battery casing: a rounded body inset by outSideWidth on the top, left and bottom, plus a
 * narrower rectangular head on the right edge, both in one fixed dark color. onMeasure caches the
 * size taken from the measure specs, and onDraw rebuilds both rectangles from those cached values
 * on every draw, so the shape follows the last measured size. The getters expose the inset and
 * head width so other code can line content up inside the body.
 */
package com.ixledex.battery.mvvm.screen.widget.particle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 电池外壳（主体和电池头）
 */
public class BatteryBottomView extends View {

    /**
     * Paint and rectangles are created once in init and reused on every draw, so each constructor
     * must call init before the first onDraw.
     */
    private Paint paint;
    private RectF bodyRect;
    private RectF headRect;
    private float batteryHeadRectWidth;
    private float measuredWidth;
    private float measuredHeight;
    private final int bodyColor = Color.parseColor("#292939");
    private float outSideWidth;

    public BatteryBottomView(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyRect = new RectF();
        headRect = new RectF();
        outSideWidth = 4;
        batteryHeadRectWidth = 20;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bodyColor);
        // The body runs from the inset corner to the left edge of the head; e.g. width 300 and
        // height 120 give (4,4)-(280,116). The right side is not inset because the head attaches
        // there.
        bodyRect.set(outSideWidth, outSideWidth, measuredWidth - batteryHeadRectWidth, measuredHeight - outSideWidth);
        canvas.drawRoundRect(bodyRect, 20f, 20f, paint);
        // The head covers the middle half of the height; with width 300 and height 120 it spans x
        // 280 to 300 and y 30 to 90.
        headRect.set(measuredWidth - batteryHeadRectWidth, measuredHeight * 0.25F, measuredWidth, measuredHeight * 0.75F);
        canvas.drawRect(headRect, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Raw spec sizes are stored rather than the measured size, so under an AT_MOST spec the
        // drawing fills the parent's limit.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

    }

    public BatteryBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatteryBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public float getBatteryHeadRectWidth() {
        return batteryHeadRectWidth;
    }

    public float getOutSideWidth() {
        return outSideWidth;
    }

}
