/*
 * Draws a close mark: four arms from the view's center, turned 45 degrees into an X, with a circle
 * around it when the ring style attribute is 2. Colors and stroke widths are read from XML once at
 * construction, sizes are stored in onSizeChanged, and onDraw uses both. With no size limit the
 * view measures 100 px square.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixledex.battery.R;

public class CloseView extends View {

    /**
     * 65% of half the shorter side, set in onSizeChanged, so it is 0 before the first resize.
     */
    private float lineLength;

    private int color;
    private float strokeWidth;
    private int ringStyle; //样式
    private int ringColor; //环颜色
    private float ringStrokeWidth; //环画笔宽度

    private Paint paint;

    private int viewWidth;
    private int viewHeight;

    public CloseView(Context context) {
        this(context, null);
    }

    public CloseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint(context, attrs, defStyleAttr);
    }

    private void initPaint(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CloseView, defStyleAttr, 0);
        color = typedArray.getColor(2,
                Color.argb(0xff, 0x00, 0x00, 0x00));

        strokeWidth = typedArray.getDimension(3, dpToPx(context, 1.5f));

        // The ring color and stroke width fall back to the cross values. ringStyle defaults to 1,
        // which draws no ring.
        ringStyle = typedArray.getInt(4, 1);
        ringColor = typedArray.getColor(0, color);
        ringStrokeWidth = typedArray.getDimension(1, strokeWidth);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moving the origin to the center and turning 45 degrees lets drawCross and drawRing work
        // around (0, 0); arms drawn along the axes end up diagonal.
        canvas.translate(viewWidth / 2, viewHeight / 2);
        canvas.rotate(45);
        drawCross(canvas);

        if (ringStyle == 2) {
            drawRing(canvas);
        }
    }

    //十字 4等分叉
    private void drawCross(Canvas canvas) {

        // The loop's rotations add up: steps of 0, 90, 180 and 270 give totals of 0, 90, 270 and
        // 540 (180) degrees, so the four arms still point four ways.
        final int unit = (int) (360f / 4f);

        // save and restore undo the loop's rotations. Color and stroke are set again here because
        // drawRing changes them on the shared paint.
        canvas.save();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);



        for (int i = 0; i < 4; i++) {
            canvas.rotate(unit * i);
            canvas.drawLine(0, 0, lineLength, 0, paint);
        }

        canvas.restore();


    }

    //环绕
    private void drawRing(Canvas canvas) {

        paint.setColor(ringColor);
        paint.setStrokeWidth(ringStrokeWidth);
        // 90% of half the shorter side: a 100 px square gets a ring of radius 45 around arms 32.5
        // long.
        canvas.drawCircle(0, 0, Math.min(viewWidth, viewHeight) * 0.9f / 2, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = measureSize(widthMeasureSpec);
        int h = measureSize(heightMeasureSpec);
        setMeasuredDimension(w, h);

    }

    /**
     * An AT_MOST limit of 60 gives 60 and one of 300 gives 100.
     */
    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int value = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return value;
        } else {
            if (mode == MeasureSpec.AT_MOST) {
                return Math.min(100, value);
            } else {
                return 100;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        lineLength = (float) Math.min(w, h) * 0.65f / 2;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // 1.5 dp at density 3 is 4.5, and adding 0.5 before the int cast rounds it to 5 px.
        return (int) (dp * density + 0.5f);
    }
}
