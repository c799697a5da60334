/*
 * Draws a horizontal bar in three rounded layers: a full-width background, a progress part from
 * the left edge to pct percent of the width, and a start part from startPct to pct percent laid
 * over it. setPct, setStart_pct, setPgColor and setStart_Color store values and call invalidate,
 * and onDraw rebuilds all three rects from the fields. Width and height come from onMeasure.
 * fraction, set only by setPercentage, decides whether a too-narrow progress part is given a fixed
 * right edge.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.ixledex.battery.R;

//图表百分比
public class BarPercentView extends View {

    /**
     * Percentage of the width where the progress and start parts end. onDraw multiplies the width
     * by pct / 100 without clamping.
     */
    int pct = 0;

    /**
     * Percentage where the start part begins: with width 200, startPct 20 and pct 60, the start
     * part covers x 40 to 120.
     */
    int startPct = 0;
    /**
     * These are 0, fully transparent, until setPgColor or setStart_Color is called.
     */
    int pgColor = 0;
    int startColor = 0;
    private RectF backgroundRect;
    private RectF progressRect;
    private RectF startRect;
    private int progressColor; //进度背景色
    private int bgColor; //背景色
    private int radius; //圆角
    private int width;
    private int height;
    private Paint paint;
    private Paint auxPaint;

    private boolean gradientEnabled; //是否渐变
    private int gradientStartColor; //渐变开始颜色
    private int gradientEndColor; //渐变结束颜色
    private LinearGradient progressGradient;
    private LinearGradient startGradient;
    //fraction 比例 0-1
    private float fraction;
    public BarPercentView(Context context) {
        super(context);
        init();
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads XML attributes, by index. The other two leave the colors,
        // radius and height at 0 until setters or onMeasure set them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarPercentView);
        bgColor = typedArray.getColor(0, Color.parseColor("#e5e5e5"));
        progressColor = typedArray.getColor(4, Color.parseColor("#ffbc0404"));
        height = typedArray.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(2131165184));
        gradientEnabled = typedArray.getBoolean(3, false);
        gradientStartColor = typedArray.getColor(6, Color.parseColor("#6FC411"));
        gradientEndColor = typedArray.getColor(1, Color.parseColor("#6FC411"));
        radius = typedArray.getInt(5, 15); //可在这里 设置一个dp
        init();
    }

    private void init() {
        backgroundRect = new RectF(0, 0, 0, height);
        progressRect = new RectF(0, 0, 0, height);
        startRect = new RectF(0, 0, 0, height);
        paint = new Paint();
        paint.setAntiAlias(true);
        auxPaint = new Paint();
        auxPaint.setAntiAlias(true);
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(null);
        paint.setColor(bgColor);
        backgroundRect.right = width;
        backgroundRect.bottom = height;
        // With pct 60 the ratio is 0.6, so at width 200 the progress part ends at x 120.
        double pctDouble = (double)pct / 100;
        double startDouble = (double)startPct / 100;
        //背景
        //画板画布区域, 圆角x方向半径 圆角y方向半径 画笔
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);

        //进度条
        progressRect.right = (float) (width * pctDouble);
        progressRect.bottom = height;
        paint.setColor(pgColor);
        // This check applies only after setPercentage has made fraction positive. Otherwise a
        // narrow part is drawn at its computed width, down to zero.
        if(fraction > 0){
            if (progressRect.right < radius) { //  progress矩形要至少可以绘制一个圆角, 太小的话要还是移到开始.
                progressRect.right = 10;
            }

        }
        canvas.drawRoundRect(progressRect, radius, radius, paint);
        startRect.right = (float) (width * pctDouble);
        startRect.bottom = height;
        startRect.left = (float)(width * startDouble);
        paint.setColor(startColor);
        // This tests progressRect.right after the adjustment above. With radius 15 and a computed
        // edge of 5, progressRect.right is already 10, still under 15, so startRect.right also
        // becomes 10.
        if(fraction > 0){
            if (progressRect.right < radius) { //  progress矩形要至少可以绘制一个圆角, 太小的话要还是移到开始.
                startRect.right = 10;
            }

        }

        canvas.drawRoundRect(startRect, radius, radius, paint);
    }

    /**
     * Width takes the parent's size in EXACTLY and AT_MOST, and is 0 when unspecified. Height
     * takes the spec size in EXACTLY and AT_MOST, and a dimension resource when unspecified. Either way, every
     * measure pass overwrites any height set earlier.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = 0;
        }
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            height = heightSize;
        } else {
            height = getContext().getResources().getDimensionPixelSize(2131165184);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both gradients take the colors current at this resize. Changing those colors later
        // through the setters does not rebuild them.
        progressGradient = new LinearGradient(0, 0, getWidth(), height, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        startGradient = new LinearGradient(0, 0, 0, height, progressColor, progressColor, Shader.TileMode.CLAMP);
    }

    /**
     * Calls invalidate only, not requestLayout, so the measured size stays the same while onDraw
     * uses this height; the next onMeasure overwrites it.
     */
    public void setHeight(int height) {
        this.height = height;
        invalidate();
    }

    /**
     * This and the next four setters change fields without invalidating, so a change shows only
     * after something else triggers a redraw.
     */
    public void setBgColor(int color) {
        bgColor = color;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void setGradient(boolean enable) {
        gradientEnabled = enable;
    }

    /**
     * Sets the gradient start color, not startColor; setStart_Color sets the color of the start
     * part.
     */
    public void setStartColor(int color) {
        gradientStartColor = color;
    }

    public void setEndColor(int color) {
        gradientEndColor = color;
    }
    public void setPct(int pct) {
        this.pct = pct;
        invalidate();
    }
    @Keep
    public void setPercentage(float percentage) {
        float f =  percentage / 100;
        if (f >= 1) {
            fraction = 1;
        } else {
            fraction = f;
        }
        invalidate();
    }

    public void setPgColor(int pgColor) {
        this.pgColor = pgColor;
        invalidate();
    }

    public void setStart_Color(int color) {
        this.startColor = color;
        invalidate();
    }

    public void setStart_pct(int pct) {
        this.startPct = pct;
        invalidate();
    }

    public int getPct() {
        return pct;
    }

    public int getPgColor() {
        return pgColor;
    }

    public int getStart_Color() {
        return startColor;
    }

    public int getStart_pct() {
        return startPct;
    }
}
