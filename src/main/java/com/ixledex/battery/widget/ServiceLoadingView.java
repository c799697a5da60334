/*
 * Draws a mask over the whole view with colored dots circling its center, moving through three
 * phases that each take over the shared animator field. SpinPhase turns the dots without end;
 * cancelling it starts CollapsePhase, which pulls the ring into the center, and when that ends
 * RevealPhase opens a growing transparent hole and finally hides the view. The first phase is
 * created on the first onDraw, and onDraw delegates drawing to whichever phase is current.
 */
package com.ixledex.battery.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.ixledex.battery.R;

import rikka.shizuku.ThemeHelper;

public class ServiceLoadingView extends View {

    private int[] colors;          // 小圆点的颜色
    private Paint dotPaint;
    /**
     * Fills the whole view; in the reveal phase its xfermode is switched to SRC_OUT so the rect is
     * painted only outside the reveal circle.
     */
    Paint maskPaint;
    private RectF bounds;
    private float centerX, centerY;      // 中心位置
    private final float initialAngle = 90;
    private float angle;                 // 所有动画阶段小圆点的当前角度
    private float ringRadius;            // 小圆点动画阶段环形的半径
    private float dotRadius = 10;        // 小圆点的半径
    private float revealRadius;          // 圆形揭露阶段的半径
    private ValueAnimator animator;      // 所有动画阶段的控制器
    /**
     * When true, cancelling the spin does not start CollapsePhase, so the dots stay frozen at
     * their last angle.
     */
    private boolean stopRequested = false;
    /**
     * Set when stopSpinning is called before the spin has started; applied on first draw.
     */
    private boolean stopPending = false;

    /**
     * 各个阶段的基接口
     */
    interface LoadingPhase {
        // 绘制Canvas
        void draw(Canvas canvas);
    }

    /**
     * 小圆点环形转圈圈阶段
     */
    class SpinPhase implements LoadingPhase {

        public SpinPhase() {
            // With a single value the animator runs from 0 to 2π, one full turn every 1000 ms,
            // repeating until cancelled.
            animator = ValueAnimator.ofFloat((float) (2 * Math.PI));
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    angle = (float) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            });
            // Any cancel of the spin leads into the collapse unless requestStop came first; the
            // new phase replaces the shared animator.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    if (!stopRequested) {
                        ServiceLoadingView.this.phase = new CollapsePhase();
                    }
                }
            });
            animator.start();
        }

        @Override
        public void draw(Canvas canvas) {
            drawMask(canvas);
            drawDots(canvas);
        }

        public void cancelAnimation() {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    /**
     * 小圆点收缩到屏幕中心阶段
     */
    class CollapsePhase implements LoadingPhase {

        public CollapsePhase() {
            // Animates ringRadius, not the angle, from 90 to 0; with tension 5 the interpolated
            // fraction is −0.5 at half time, so the ring first swells to 90 − 90·(−0.5) = 135
            // before shrinking.
            animator = ValueAnimator.ofFloat(initialAngle, 0);
            animator.setDuration(1000);
            animator.setInterpolator(new AnticipateInterpolator(5f));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    ringRadius = (float) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ServiceLoadingView.this.phase = new RevealPhase();
                }
            });
            animator.start();
        }

        @Override
        public void draw(Canvas canvas) {
            drawMask(canvas);
            drawDots(canvas);
        }
    }


    /**
     * 圆形揭露展示新界面阶段
     */
    class RevealPhase implements LoadingPhase {

        public RevealPhase() {
            // The distance from the center to a corner, so the final circle covers the whole view;
            // a 1080×1920 view gives hypot(540, 960) ≈ 1101.
            float maxRadius = (float) Math.hypot(centerX, centerY);
            animator = ValueAnimator.ofFloat(maxRadius);
            animator.setDuration(600);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    revealRadius = (float) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                }
            });
            animator.start();
        }

        @Override
        public void draw(Canvas canvas) {
            drawMask(canvas);
        }
    }

    private LoadingPhase phase;

    public ServiceLoadingView(Context context) {
        this(context, null);
    }

    public ServiceLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ServiceLoadingView);
        // A software layer lets the SRC_OUT mode in drawMask compose against this view's own
        // pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // In night mode the mask is black and attribute index 0 is ignored; otherwise that
        // attribute is used, defaulting to white.
        if (ThemeHelper.isNightMode()) {
            maskPaint.setColor(Color.BLACK);
        } else {
            int color = ta.getColor(0, Color.WHITE);
            maskPaint.setColor(color);
        }
        colors = context.getResources().getIntArray(R.array.colos);
        ringRadius = 90;
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The spin starts on the first draw, and a stop asked for earlier is applied right away;
        // through the cancel listener this can switch phase to CollapsePhase before anything is
        // drawn.
        if (phase == null) {
            phase = new SpinPhase();
            if (stopPending) {
                stopPending = false;
                animator.cancel();
            }
        }
        phase.draw(canvas);
    }

    private void drawMask(Canvas canvas) {
        // The circle is drawn first, then the rect with SRC_OUT, so pixels under the circle become
        // transparent and the hole grows with revealRadius.
        if (phase instanceof RevealPhase) {
            canvas.drawCircle(centerX, centerY, revealRadius, maskPaint);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            canvas.drawRect(bounds, maskPaint);
        } else {
            canvas.drawRect(bounds, maskPaint);
        }
    }

    private void drawDots(Canvas canvas) {
        // Spaces the dots evenly: with 4 colors the step is π/2, so at angle 0 and radius 90 they
        // sit 90 px right, below, left and above the center (y grows downward). An empty color
        // array draws nothing.
        float offsetAngle = (float) (2 * Math.PI / colors.length);
        for (int i = 0; i < colors.length; i++) {
            dotPaint.setColor(colors[i]);
            double currentAngle = i * offsetAngle + angle;
            float cx = (float) (ringRadius * Math.cos(currentAngle) + centerX);
            float cy = (float) (ringRadius * Math.sin(currentAngle) + centerY);
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2.0f;
        centerY = h / 2.0f;
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    /**
     * 停止小圆点
     */
    public void stopSpinning() {
        try {
            // Before the first draw there is no phase, so the stop is deferred to onDraw; once
            // past the spin phase the cast throws ClassCastException and the catch hides the view
            // at once.
            if (phase != null) {
                ((SpinPhase)phase).cancelAnimation();
            } else {
                stopPending = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            setVisibility(GONE);
        }
    }

    public void requestStop() {
        // Must be called before stopSpinning for the stop to freeze the dots instead of starting
        // the collapse.
        stopRequested = true;
    }
}
