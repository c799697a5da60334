/*
 * Draws a filled water body whose surface is two sine waves sliding at different speeds.
 * onSizeChanged builds one sine period across the width; each frame updatePhases rotates that
 * table by phaseA and phaseB into two copies, and onDraw fills one vertical line per column from
 * each wave's surface to the bottom. setProgress posts updateLevel, which turns the percentage
 * into a water height, reports it through the callback and sets up a rise; onDraw then steps
 * animRemaining down by animStep, fires onWaveFinished when the rise ends and keeps rescheduling
 * itself.
 */
package com.ixledex.battery.mvvm.screen.widget.particle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.Log;
import android.view.View;

import rikka.shizuku.zn2;

@SuppressLint("ViewConstructor")
public class BatteryWaveView extends View {

    //声明绘制波浪的画笔
    private Paint wavePaint;
    //画布抗锯齿过滤器
    private DrawFilter drawFilter;
    //存储波浪路线y坐标
    private float[] sineValues;
    //存储偏移后的波浪路线y坐标
    private float[] wavePhaseA;
    private float[] wavePhaseB;
    //波浪行走步长
    private int waveStepA;
    private int waveStepB;
    //波浪路线y坐标数组偏移量
    private int phaseA;
    private int phaseB;


    //路线振幅 （单位像素）
    private final int amplitude = 12;


    //当前水位高度
    private float waterLevel = 0;
    //上一次水位高度
    private float lastWaterLevel = 0;

    private int viewWidth;
    private int viewHeight;
    private int progress;

    //剩余上涨高度
    private float animRemaining;
    //上涨动画完成标记
    private boolean finished;
    //波浪颜色
    private int waveColor;
    //上涨步长
    private float animStep;

    private boolean animating = true;

    private WaveCallBack callBack;
    private final Context context;


    public BatteryWaveView(Context context, int waveColor) {
        super(context);
        this.context = context;
        this.waveColor = waveColor;
        init();
    }

    private void init() {
        //波浪路线左右移动步长

        waveStepA = zn2.a(8f, context);
        waveStepB = zn2.a(4f, context);

        //画出路线 变化的y坐标
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);

        wavePaint = new Paint();
        wavePaint.setDither(true);
        wavePaint.setFilterBitmap(true);
        wavePaint.setColor(waveColor);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }


    private void updateLevel(int level) {
        // A zero height is never stored as the previous level, so a rise from empty starts from
        // the bottom.
        if (waterLevel != 0) {
            lastWaterLevel = waterLevel;
        }

        // e.g. view height 400 and level 50 give 0.5 * 412 = 206 px.
        waterLevel = (level / 100F) * (viewHeight + amplitude);

        // animRemaining is zero only before any rise has run, since a finished rise leaves it
        // negative; the first rise covers the whole height at 10 px per frame, later ones only the
        // difference at 1 px per frame.
        if (animRemaining == 0) {
            animRemaining = waterLevel;
            animStep = 10;
        } else {
            // When the level falls the difference is negative, so the very next frame meets the
            // end test and the surface jumps to the new height.
            animRemaining = waterLevel - lastWaterLevel;
            animStep = 1;
            finished = false;
        }

        if (callBack != null) {
            callBack.onWaterLevelChanged(waterLevel);
        }

        postInvalidate();
    }

    /**
     * 周期性修改 波浪路线坐标点
     */
    private void updatePhases() {
        // 修改波浪路线
        System.arraycopy(sineValues, phaseA, wavePhaseA, 0, sineValues.length - phaseA);
        System.arraycopy(sineValues, 0, wavePhaseA, sineValues.length - phaseA, phaseA);

        System.arraycopy(sineValues, phaseB, wavePhaseB, 0, sineValues.length - phaseB);
        System.arraycopy(sineValues, 0, wavePhaseB, sineValues.length - phaseB, phaseB);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //为画布设置无锯齿 使波浪更平滑
        canvas.setDrawFilter(drawFilter);
        //将内容画到离屏缓存区
        canvas.saveLayer(0, 0, viewWidth, viewHeight, null);
        //波浪路线近似看做直线
        if (waterLevel > 0) {
            // Once finished, the surface sits exactly at waterLevel and only the phases move.
            if (finished) {
                //上涨动画完成之后 就直接绘制这一屏 不进行上涨步长计算
                for (int i = 0; i < viewWidth; i++) {
                    //直线的位置坐标是 y坐标为 水位高度
                    canvas.drawLine(i, viewHeight - wavePhaseA[i] - waterLevel, i, viewHeight, wavePaint);
                    canvas.drawLine(i, viewHeight - wavePhaseB[i] - waterLevel, i, viewHeight, wavePaint);
                }
            } else {
                //上涨动画流程 每次上涨的是lastWaterLevel ~ waterLevel  之间的值
                //用每次上涨的步长一次叠加到 这一次 水位高度
                for (int i = 0; i < viewWidth; i++) {
                    //直线的位置坐标是 y坐标为 水位高度 + 步长高度
                    //步长高度在 [0, waterLevel-lastWaterLevel] 之间
                    canvas.drawLine(i, viewHeight - wavePhaseA[i] - (waterLevel - animRemaining), i, viewHeight, wavePaint);
                    canvas.drawLine(i, viewHeight - wavePhaseB[i] - (waterLevel - animRemaining), i, viewHeight, wavePaint);
                }

                animRemaining -= animStep;
                //上涨动画结束
                if (animRemaining <= -animStep) {
                    finished = true;
                    //上涨完成后 延时100毫秒重绘
                    postInvalidateDelayed(100);
                    if (callBack != null) {
                        callBack.onWaveFinished();
                    }
                    return;
                }
            }

            //更新波浪路线
            updatePhases();

            // 重新设置 波浪路线起始点 实现波浪移动
            phaseA += waveStepA;
            phaseB += waveStepB;

            // Resetting to zero keeps the phase inside the table so the arraycopy ranges stay
            // valid.
            if (phaseA >= viewWidth) {
                phaseA = 0;
            }

            if (phaseB > viewWidth) {
                phaseB = 0;
            }

            // At 100% no further frame is scheduled once the rise finishes, so the wave stops moving.
            if ((progress < 100 || !finished) && animating) {
                // Frames come every 10 ms while rising and every 100 ms afterwards.
                postInvalidateDelayed(finished ? 100 : 10);
            }

        }


    }

    //在屏幕尺寸发生变化时 根据宽高 通过正弦函数生成路线坐标y值

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        this.viewWidth = w;
        this.viewHeight = h;
        phaseA = 0;
        phaseB = 0;

        Log.e("HJ", "控件宽高:" + this.viewWidth + "----" + this.viewHeight);


        //用于记录y点坐标
        sineValues = new float[viewWidth];
        wavePhaseA = new float[viewWidth];
        wavePhaseB = new float[viewWidth];

        //正弦曲线每个像素对应的角度
        float angle = (float) (2 * Math.PI / viewWidth);
        //生成正弦曲线y轴坐标
        for (int i = 0; i < viewWidth; i++) {
            sineValues[i] = (float) (amplitude * Math.sin(i * angle));
        }


    }

    //修改 波浪颜色
    public void setColor(int color) {
        waveColor = color;
        wavePaint.setColor(color);
        invalidate();
    }


    /**
     * The level update is posted to the view's queue, so updateLevel and the callback run later on
     * the UI thread instead of inside this call.
     */
    public void setProgress(int p) {
        if (this.progress == p) {
            return;
        }

        this.progress = p;
        this.animating = true;

        post(() -> {
            updateLevel(p);
        });
    }


    public float getWaterHeight() {
        // Same formula as updateLevel but from the stored percentage, so it gives the target
        // height even while the rise is still animating.
        return (progress / 100F) * (viewHeight + amplitude);
    }


    public void setCallBack(WaveCallBack callBack) {
        this.callBack = callBack;
    }


    public interface WaveCallBack {

        /**
         * 水位改变
         *
         * @param currLevel 当前水位高度
         */
        void onWaterLevelChanged(float currLevel);


        /**
         * 水波动画完成
         */
        void onWaveFinished();
    }
}
