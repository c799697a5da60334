/*
 * Draws a battery outline whose body fills with one horizontal bar per percent of charge, plus a
 * green bar that grows across the percent being charged. refresh posts startAnimation, which picks
 * a time per percent and starts a ValueAnimator that moves currentX from originX to endX. onDraw
 * turns currentX into the partial bar and reports level plus fraction to the listener. On every
 * frame the update listener polls BatteryHelper. When the level changes, resetTiming uses the
 * measured time as the next duration and makes the next onDraw restart the sweep. At 100 percent
 * the animation is cancelled and onFinished is called.
 */
package com.ixledex.battery.mvvm.screen.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.ixledex.battery.utils.battery.BatteryHelper;

import rikka.shizuku.ChartUtils;

public class CBatteryView extends View {
    private int color = Color.parseColor("#6FC411");

    // 画边框轮廓
    private Paint borderPaint;
    /**
     * Its stroke width is lineHeight, so lineHeight is the thickness of every bar, full or
     * partial.
     */
    private Paint progressPaint;
    private RectF bounds;

    private int viewHeight, viewWidth;
    // 边框线宽
    private float lineWidth;
    private float lineHeight;
    private float headHeight;
    private float bottomPadding;

    //0格刻度线左端X轴坐标
    private float originX;
    // 边框线宽的一半；0格刻度线右端X轴坐标
    private float startX, endX;

    private Path gridPath;

    private Path progressPath;
    // 刻度线之间的间距。
    private float segmentHeight;

    private BatteryHelper batteryHelper;

    /**
     * Level the drawing is based on; it sets how many full bars are drawn and changes only in init
     * and resetTiming.
     */
    private int power = 0;
    /**
     * Latest level read from BatteryHelper, compared with power to detect a change.
     */
    private int currentLevel;

    private float currentX;
    // 当前一格是否已绘制完成
    private boolean completed;
    /**
     * Set by resetTiming so the next onDraw restarts the sweep from originX instead of drawing the
     * partial bar.
     */
    private boolean firstDraw;

    /**
     * Start time of the percent being timed, set by startAnimation and resetTiming.
     */
    private long lastTimestamp;
    private OnRefreshListener listener;
    private ValueAnimator animator;
    /**
     * Static, so a measured duration is shared by all instances and outlives any one view; 0 means
     * not yet seeded.
     */
    private static long chargeDuration;
    private boolean cancelled;
    private int minChargeTime;

    private void init() {
        lineHeight = SizeUtils.dp2px(5.0F);
        lineWidth = SizeUtils.dp2px(2.0F);
        headHeight = SizeUtils.dp2px(20.0F);
        bottomPadding = SizeUtils.dp2px(10.0F);
        startX = lineWidth / 2.0F;
        currentX = originX = startX + bottomPadding;

        batteryHelper = BatteryHelper.getInstance();
        power = batteryHelper.getLevel();

        gridPath = new Path();
        progressPath = new Path();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(lineWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(lineHeight);
        progressPaint.setColor(color);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        bounds = new RectF();
    }
    private void resetTiming() {
        firstDraw = true;
        power = currentLevel;
        completed = false;
        // Example: the level changes 45 s after lastTimestamp, giving 45000 ms; a change after 12
        // s is raised to 30000 ms.
        chargeDuration = System.currentTimeMillis() - lastTimestamp;
        if (chargeDuration < minChargeTime) {
            chargeDuration = minChargeTime;
        }
        lastTimestamp = System.currentTimeMillis();
        Log.e("HJ", "充满1%的总时间为=>" + chargeDuration);
        // Zero hides the partial bar until onDraw, seeing firstDraw, restarts the animator from
        // originX.
        currentX = 0;
        // 重新绘制
        invalidate();
    }

    private void onAnimatorUpdate(ValueAnimator animation) {
        currentLevel = batteryHelper.getLevel();
        // A level change ends this percent; resetTiming only flags it, and the new sweep starts on
        // the next onDraw.
        if (currentLevel != power) {
            completed = false;
            resetTiming();
        } else {
            // 当前格未完成时才更新`currentX`。
            if (!completed) {
                currentX = (float) animation.getAnimatedValue();
            }
            invalidate();
        }
    }

    private void startAnimation() {
        // Only the first run seeds the duration from the plug type. Once resetTiming has measured
        // a real duration, later calls keep that value.
        // 充满一格的最短时间为30s。
        minChargeTime = 30 * 1000;
        lastTimestamp = System.currentTimeMillis();
        if (chargeDuration == 0) {
            int plugType = batteryHelper.getPlugType();
            if (plugType == 0) {
                chargeDuration = 120 * 1000;
            } else if (plugType == 1) {
                chargeDuration = 60 * 1000;
            } else {
                chargeDuration = 80 * 1000;
            }
        }
        animateProgress(originX);
    }

    private void animateProgress(float start) {
        cancelAnimation();
        // A resumed sweep still takes the whole chargeDuration, though it covers only the distance
        // from start to endX.
        animator = ValueAnimator.ofFloat(start, endX);
        animator.setDuration(chargeDuration);
        animator.addUpdateListener(this::onAnimatorUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after onAnimationCancel as well; this flag stops a
                // cancelled animator from starting a new one.
                if (cancelled) {
                    return;
                }
                // 重新读取电量。
                currentLevel = batteryHelper.getLevel();
                // 电量未变化时继续动画。
                if (currentLevel == power) {
                    if (completed) {
                        // 当前格已完成，将`currentX`置为0并从头重新开始动画。
                        currentX = 0f;
                        animateProgress(originX);
                    } else {
                        // 从当前的`currentX`位置开始重新绘制动画。
                        animateProgress(currentX);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        // animator is null until the first sweep has started.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching starts nothing; the animation begins only after refresh.
        cancelAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            // Restore the configured colour, because the partial bar below switches this paint to
            // green.
            progressPaint.setColor(color);
            bounds.setEmpty();
            // Inset by half the border stroke so the stroke stays inside the view; the body starts
            // below the head.
            bounds.set(startX, (headHeight + startX), viewWidth - startX, viewHeight - startX);
            canvas.drawRoundRect(bounds, 20, 20, borderPaint);

            bounds.setEmpty();
            // The head spans the middle half of the width and is headHeight tall.
            bounds.set(viewWidth / 4f, 0, viewWidth * 0.75f, headHeight);
            canvas.drawRoundRect(bounds, 10, 10, borderPaint);

            gridPath.reset();
            float currentY = viewHeight - bottomPadding;
            gridPath.moveTo(originX, currentY);
            // Rows stack upward from the bottom; each step is one bar thickness plus one gap.
            float height = segmentHeight + lineHeight;
            // Draws power - 1 full bars, leaving currentY on the row where the partial bar goes;
            // for power 0 or 1 it stays on the bottom row.
            for (int i = 0; i < power - 1; i++) {
                gridPath.lineTo(endX, currentY);
                currentY -= height;
                gridPath.moveTo(originX, currentY);
            }
            canvas.drawPath(gridPath, progressPaint);

            int progress = 0;
            if (power != 100) {
                progressPaint.setColor(Color.GREEN);
                progressPath.reset();
                progressPath.moveTo(originX, currentY);

                if (firstDraw) {
                    firstDraw = false;
                    completed = false;
                    // 每次开始绘制时都强制从头开始绘制一格。
                    animateProgress(originX);
                    // Returning skips the partial bar and the listener for this frame.
                    return;
                }
                // 取最后一格0.99为完成值
                float value = endX - (float) (endX - endX * 0.99);
                // Once completed is set, the bar stays full until resetTiming or firstDraw clears
                // it.
                if (currentX >= value || completed) {
                    progressPath.lineTo(value, currentY);
                    canvas.drawPath(progressPath, progressPaint);
                    completed = true;
                } else {
                    progressPath.lineTo(currentX, currentY);
                    canvas.drawPath(progressPath, progressPaint);
                }
                if (listener != null) {
                    int current = 99;
                    if (!completed) {
                        // Example: originX 20, endX 220, currentX 120 gives 100 * 100 / 200 = 50,
                        // so onProgress receives level + 0.5.
                        current = (int) (((currentX - originX) * 100) / (endX - originX));
                        // 进度值小于0则取值为0 | (大于99%，取99。绘制完成后取99) | 小于99则是绘制值。
                        current = current < 0 ? 0 : (current > 99 ? 99 : current);
                    }
                    progress = current;
                    // Uses currentLevel, the last polled value, not power.
                    listener.onProgress((currentLevel + progress * 0.01F));
                }
            } else {
                // 已充满，停止动画。
                cancelAnimation();
                if (listener != null) {
                    listener.onFinished();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Spacing between the 100 grid bars: the height left after the head, both borders, both
        // paddings and 100 bars of lineHeight, split into 99 gaps. A view shorter than that sum
        // gives a negative value before ChartUtils.roundFloat is applied.
        segmentHeight = (viewHeight - headHeight - lineWidth * 2f - bottomPadding * 2f - lineHeight * 100f) / 99f;
        segmentHeight = ChartUtils.roundFloat(segmentHeight);
        // Mirrors originX: the bar's right end is inset by the same padding plus half the border
        // stroke.
        endX = viewWidth - (bottomPadding + lineWidth / 2f);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public int getPower() {
        return power;
    }

    public void refresh() {
        // post queues startAnimation on the view's UI thread, so refresh may be called from any
        // thread.
        post(this::startAnimation);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Every constructor calls init, so sizes, paints and the starting level are set before any
     * measure or draw.
     */
    public CBatteryView(Context context) {
        super(context);
        init();
    }

    public CBatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CBatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface OnRefreshListener {
        void onProgress(double power);
        void onFinished();
    }
}
