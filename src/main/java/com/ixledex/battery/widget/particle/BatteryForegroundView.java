/*
 * Draws the battery charge as a horizontal fill with a rippling right edge. setProgress maps
 * 0..100 to a fill width, and onSizeChanged builds a one-period sine table across the view width.
 * Each onDraw paints one line per pixel row from x=20 to the fill width plus two phase-shifted
 * copies of that table indexed by row. It then advances both phases and schedules the next frame
 * 100 ms later while below 100 percent. At 100 a solid rounded rectangle replaces the wave, and at
 * 0 while charging only a short stub at the left end is drawn.
 */
package com.ixledex.battery.widget.particle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.Log;
import android.view.View;

import rikka.shizuku.ao2;

public class BatteryForegroundView extends View {
    private Context context;

    /**
     * Fill width in pixels derived from progress; 0 means nothing is drawn apart from the charging
     * stub.
     */
    private float waterHeight = 0.f; // 水高度
    /**
     * Sine amplitude in pixels; also added to totalWidth in the fill-width formula.
     */
    private int amplitude = 12; // 波峰振幅
    private int totalWidth; // 总宽度
    private int totalHeight; // 总高度
    private float[] sineTable; // 正弦函数效果对应的y值
    private float[] waveA; // 第一波效果对应的y值
    private float[] waveB; // 第二波效果对应的y值
    /**
     * Per-frame phase advance, in sine-table entries.
     */
    private int waveStepA; // 第一波效果X位移梯度
    private int waveStepB; // 第二波效果X位移梯度
    /**
     * Current rotation of the sine table for the first wave; reset to 0 once it reaches
     * totalWidth.
     */
    private int offsetA; // 第一波效果的X偏移量
    private int offsetB; // 第二波效果的X偏移量
    private int progress;
    private float outSideWidth;
    private Paint paint;
    private float batteryHeadWidth; // 电池头部宽度
    private DrawFilter drawFilter;
    /**
     * Together with progress 0, it selects the left-end stub drawn when nothing is filled.
     */
    private boolean charging = true;
    private boolean animating = true;//使用动画
    private int color;

    public BatteryForegroundView(Context context, float outSideWidth, float batteryHeadWidth, int color) {
        super(context);
        this.context = context;
        this.outSideWidth = outSideWidth;
        this.color = color;
        this.batteryHeadWidth = batteryHeadWidth;
        initPaint();
    }


    private void initPaint() {
        waveStepA = ao2.a(8, context);
        waveStepB = ao2.a(4, context);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(color);


        // Set on the canvas in onDraw to turn on anti-aliasing and bitmap filtering for every
        // draw.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }

    private void updateWaterHeight(int progress) {
        // Example: 50 percent of a 300-pixel view with amplitude 12 gives 0.5 * 312 = 156 pixels.
        this.waterHeight = ((float) progress / 100) * (totalWidth + amplitude);
        Log.e("HJ", "waterHeight:" + waterHeight + "---mTotalWidth:" + totalWidth);
        postInvalidate();
    }


    private void updateWaveArrays() {
        // Rotates sineTable left by offsetA into waveA in two copies: with 8 entries and offset 3,
        // waveA holds entries 3..7 then 0..2. The wrap checks in onDraw keep both offsets within
        // 0..length, so the copy lengths stay valid.
        int len1 = sineTable.length - offsetA;
        System.arraycopy(sineTable, offsetA, waveA, 0, len1);
        System.arraycopy(sineTable, 0, waveA, len1, offsetA);
        int len2 = sineTable.length - offsetB;
        System.arraycopy(sineTable, offsetB, waveB, 0, len2);
        System.arraycopy(sineTable, 0, waveB, len2, offsetB);
    }

    // 在onDraw方法中调用updateWaveArrays方法以更新波浪效果
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        canvas.saveLayer(0, 0, totalWidth, totalHeight, null); // 保存图层
        // 绘制背景和波浪填充
        if (waterHeight > 0) {
            // A full battery is one solid rounded rectangle, with no wave and no further frames
            // scheduled.
            if (progress == 100) {
                canvas.drawRoundRect(outSideWidth + 5, outSideWidth + 5, totalWidth - outSideWidth, totalHeight - outSideWidth - 5, 20, 20, paint);
            } else {
                // Below a 30-pixel fill the wave is skipped and only the left stub below is drawn.
                if (waterHeight > 30) {
                    for (int i = 0; i < totalHeight; i++) {
                        // Rows are shifted down by outSideWidth and stop before the bottom inset,
                        // so the lines stay inside the outline.
                        if (i + outSideWidth < totalHeight - outSideWidth) {
                            // Both waves use the same paint, so at each row the visible edge is
                            // the farther of the two ends.
                            canvas.drawLine(20, i + outSideWidth, waterHeight + waveA[i], i + outSideWidth, paint);
                            canvas.drawLine(20, i + outSideWidth, waterHeight + waveB[i], i + outSideWidth, paint);
                        }

                    }
                    // The tables rotate after drawing, so the new phase shows on the next frame.
                    updateWaveArrays();
                    offsetA += waveStepA;
                    offsetB += waveStepB;
                    if (offsetA >= totalWidth) {
                        offsetA = 0;
                    }
                    if (offsetB > totalWidth) {
                        offsetB = 0;
                    }

                    // Each frame posts the next one 100 ms later, about ten frames per second, for
                    // as long as this branch runs.
                    if (progress < 100 && animating) {
                        postInvalidateDelayed(100);
                    }
                }
                {
                    // Rounded stub up to x=30 covering the left end, where the wave lines start at
                    // x=20.
                    canvas.drawRoundRect(outSideWidth, outSideWidth, 30, totalHeight - outSideWidth, 20, 20, paint);
                }


            }

        }
        if (progress == 0 && charging) {
            canvas.drawRoundRect(outSideWidth, outSideWidth, 30, totalHeight - outSideWidth, 20, 20, paint);
        }

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        totalWidth = w;
        totalHeight = h;
        offsetA = 0;
        offsetB = 0;
        // 预先计算好正弦函数表
        sineTable = new float[totalWidth];
        waveA = new float[totalWidth];
        waveB = new float[totalWidth];
        // With width 360 the factor is 2*pi/360, so entry 90 holds 12 * sin(pi/2) = 12.
        float sineFactor = (float) (Math.PI * 2 / totalWidth);
        for (int i = 0; i < totalWidth; i++) {
            sineTable[i] = (float) (amplitude * Math.sin(i * sineFactor));
        }
    }

    public void setCharging(boolean chargin) {
        this.charging = chargin;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        animating = true;
        // Posted to the view's queue, so the fill width uses totalWidth as it is when the runnable
        // runs, not as it is now.
        this.post(() -> updateWaterHeight(progress));
    }


}
