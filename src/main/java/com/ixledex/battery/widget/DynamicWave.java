/*
 * Animates water filling a circle. onSizeChanged builds one sine period across the width. Each
 * onDraw paints a background circle, then two copies of that wave scrolled at different speeds,
 * then posts the next frame 100 ms later. setProgress turns a percentage into a water level. No
 * wave or frame is drawn while the level is 0, and frames stop once progress reaches 100. d() sets
 * the wave and background colors for night or day mode and also runs from the constructor.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import rikka.shizuku.hc2;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.nh2;

public class DynamicWave extends View implements hc2.a {

    private int waveWidth, waveHeight;
    /**
     * setProgress adds this to the height. At 100% even a trough, at minus amplitude, reaches the
     * top of a square view.
     */
    private int amplitude = 10; // amplitude is the peak value of the wave.
    private int waveOffset = 0; // to manually aim how the wave will be drawn.

    //位移
    private int speedA, speedB;
    private float angleStep; // we have 2PI to be drawn over the size specified.

    // current level of the water.
    private float waveLevel = 0;
    /**
     * Last value given to setProgress; frames keep being posted while it is under 100.
     */
    private int progress;
    // wave array...
    private float baseWave[], waveCurveA[], waveCurveB[];
    //当前位移
    private int offsetA, offsetB;

    // hold state of animations
    // 暂停和制止的标识
    private boolean paused = false, animate = true;

    // 涂抹
    private Paint wavePaint;
    private Paint backgroundPaint;

    private Paint textPaint;

    //执行绘制动作传入何种抗锯齿优化策略
    private DrawFilter drawFilter; //抗锯齿

    private PorterDuffXfermode xfermode; //混合模式

    private Rect bounds = new Rect();
    private boolean visible = true;

    private Context context;

    public DynamicWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        speedA = dpToPx(context, 6);
        speedB = dpToPx(context, 4);

        wavePaint = new Paint();
        backgroundPaint = new Paint();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL); //设置填充风格为实心

        wavePaint = new Paint();
        wavePaint.setDither(true); //设置画笔的递色
        wavePaint.setFilterBitmap(true); // 设置是否使用图像抗锯齿功能，会消耗较大资源，绘制图像速度会变慢。

        // Must run after both paints exist, since it colors each of them.
        d();

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // SRC_ATOP paints the wave only where the layer already has pixels, which confines it to
        // the background circle.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        wavePaint.setXfermode(xfermode);

        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
    }

    /**
     * waveCurveA[i] becomes baseWave[(i + offsetA) % n]. With n 100 and offsetA 30,
     * baseWave[30..99] goes to [0..69] and baseWave[0..29] to [70..99]. Offsets must stay within
     * 0..n for the copy lengths to stay non-negative.
     */
    private void shiftWaves() {
        // paralax scrolling, I want background to be moved with different speed.
        int temp = baseWave.length - offsetA;
        System.arraycopy(baseWave, offsetA, waveCurveA, 0, temp);
        System.arraycopy(baseWave, 0, waveCurveA, temp, offsetA);

        temp = baseWave.length - offsetB;
        System.arraycopy(baseWave, offsetB, waveCurveB, 0, temp);
        System.arraycopy(baseWave, 0, waveCurveB, temp, offsetB);
    }

    @Override
    public void d() {
        if (ThemeHelper.isNightMode()) {
            this.wavePaint.setColor(ContextCompat.getColor(context, 2131099766));
            backgroundPaint.setColor(Color.parseColor("#000000"));
        } else {
            this.wavePaint.setColor(nh2.c(context, 2131101031));
            backgroundPaint.setColor(Color.parseColor("#ffffff"));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);
        //U：使位图绘制成为一个新的Allpha层，类似于保存一个新的画板
        canvas.saveLayer(0, 0, waveWidth, waveHeight, null, Canvas.ALL_SAVE_FLAG);

        // The center, the radius and the bottom of the wave lines all use waveWidth, so the
        // drawing treats the view as a square of its width.
        canvas.drawCircle(waveWidth / 2, waveWidth / 2, waveWidth / 2, backgroundPaint);

        // the wave is drawn only when the water level is above 0.

        if (waveLevel > 0) {
            // Each column gets two lines from its wave height down to the bottom. With waveWidth
            // 200, level 100 and a curve value of 10, a line runs from y 90 to 200.
            for (int i = 0; i < waveWidth; i++) {
                canvas.drawLine(i, waveWidth - waveCurveA[i] - waveLevel, i,
                        waveWidth, wavePaint);
                canvas.drawLine(i, waveWidth - waveCurveB[i] - waveLevel, i,
                        waveWidth, wavePaint);
            }

            // The waves shift after drawing, so the first frame uses the all-zero arrays and shows
            // a flat surface.
            shiftWaves();
            offsetA += speedA;
            offsetB += speedB;

            // Resetting keeps offsetA below the width and offsetB at most the width; an offset
            // equal to the width copies the wave unshifted.
            if (offsetA >= waveWidth) {
                offsetA = 0;
            }
            if (offsetB > waveWidth) {
                offsetB = 0;
            }
            // to make animation run.
            if (progress < 100 && animate)
                postInvalidateDelayed(100);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.waveWidth = w;
        this.waveHeight = h;
        offsetA = 0;
        offsetB = 0;

        // The arrays match the new width and the offsets restart at 0, so shiftWaves stays inside
        // them.
        baseWave = new float[w];
        waveCurveA = new float[w];
        waveCurveB = new float[w];

        // one full period over the view width.
        angleStep = (float) (2 * Math.PI / w);

        for (int i = 0; i < waveWidth; i++) {
            // With w 360 and amplitude 10, angleStep is about 0.0175 rad, and baseWave[90] is the
            // crest, 10 plus waveOffset.
            baseWave[i] = (float) (amplitude * Math.sin(angleStep * i) + waveOffset);
        }

    }


    public void setProgress(final int progress) {
        this.progress = progress;
        animate = true;

        // waveHeight is read when the Runnable runs, not at the call: progress 50 with height 200
        // gives 0.5 × 210 = 105.
        post(new Runnable() {
            @Override
            public void run() {
                waveLevel = (progress / 100f) * (waveHeight + amplitude);
                postInvalidate();
            }
        });

    }

    /**
     * This color holds until d() runs again.
     */
    public void setWaveColor(int waveColor) {
        wavePaint.setColor(waveColor);
        postInvalidate();
    }


    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
    }

    public interface AnimationEndListener {
    }

    public int dpToPx(Context cxt, float dp) {
        // 6 dp at density 2.5 gives 15 px after adding 0.5 and truncating.
        float density = cxt.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
