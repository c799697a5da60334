/*
 * Draws the static battery shell: a dark rounded body inset by outSideWidth and a plain
 * rectangular head on the right covering the middle half of the height. Sizes come from the last
 * onMeasure. BatteryLayout reads the outline and head widths so the foreground fill lines up with
 * this body.
 */
package com.ixledex.battery.widget.particle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BatteryBottomView extends View {
    private Paint paint;
    private RectF bodyRect, headRect;
    private float batteryHeadRectWidth; // 电池头形状宽度
    private float viewWidth, viewHeight;
    private float outSideWidth;

    public float getBatteryHeadRectWidth() {
        return batteryHeadRectWidth;
    }

    public float getOutSideWidth() {
        return outSideWidth;
    }

    private final int bodyColor = Color.parseColor("#292939");

    public BatteryBottomView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyRect = new RectF();
        headRect = new RectF();
        // Fixed pixel sizes, not scaled by density; BatteryLayout uses both to size and inset the
        // foreground.
        outSideWidth = 4;
        batteryHeadRectWidth = 20;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bodyColor); // 设置电池身体颜色

        // The body leaves the rightmost batteryHeadRectWidth pixels for the head; in a 200x100
        // view it spans x 4..180 and y 4..96.
        bodyRect.set(outSideWidth, outSideWidth, viewWidth - batteryHeadRectWidth, viewHeight - outSideWidth); // 调整身体矩形区域
        canvas.drawRoundRect(bodyRect, 20, 20, paint);

        // In a 200x100 view the head spans x 180..200 and y 25..75.
        headRect.set(viewWidth - batteryHeadRectWidth, viewHeight * 0.25f, viewWidth, viewHeight * 0.75f); // 电池头在右边
        canvas.drawRect(headRect, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the spec sizes, which onDraw uses for both rectangles.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public BatteryBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BatteryBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

}
