/*
 * Animates a swarm of colored circles for the battery widget. startAnimation seeds particleCount
 * particles at random x positions with palette colors and starts an endless ValueAnimator. Each
 * animator update advances every particle and redraws, and onDraw paints each one as a circle with
 * its own color and alpha. stopAnimation and detaching cancel the animator, and setColorArrays
 * picks one of four fixed palettes and recolors existing particles.
 */
package com.ixledex.battery.widget.particle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleView extends View {
    /**
     * Fixed at construction from the layout size and not updated by later layout.
     */
    private int width, height; // 视图宽高
    private int particleCount = 30; // 粒子数量
    private Paint paint;
    private List<Particle> particles = new ArrayList<>(particleCount);
    private ValueAnimator animator;
    private int edgeMargin;
    private Context context;
    private final Random random = new Random();
    private int[] colorArray;

    public ParticleView(Context context, int width, int height) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.edgeMargin = height / 4;
        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#EF6B68")); // 设置粒子颜色
    }

    /**
     * Runs on each animator frame; the animated value is ignored and serves only as a tick.
     */
    private void updateParticles(ValueAnimator animation) {
        for (Particle particle : particles) {
            particle.update(random);
        }
        invalidate();
    }

    public void startAnimation() {
        // A running animation is left alone, so repeated setProgress calls do not reseed the
        // particles.
        if (animator != null && animator.isRunning()) {
            return;
        }

        particles.clear();
        Particle prototype = new Particle();
        for (int i = 0; i < particleCount; i++) {
            Particle particle = prototype.clone();
            // nextInt(width) needs a positive width; x values under the particle margin are raised
            // to it by reset.
            particle.reset(random, random.nextInt(width), height, width);
            if (colorArray != null && colorArray.length > 0) {
                particle.setColor(colorArray[random.nextInt(colorArray.length - 1)]);
            }
            particles.add(particle);
        }

        // 启动粒子动画
        animator = ValueAnimator.ofFloat(0, 1);
        // Repeats until stopAnimation or detaching cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE); // 设置循环次数
        animator.addUpdateListener(animation -> updateParticles(animation));
        animator.start();
    }


    /**
     * 停止
     */
    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Clearing the list and redrawing removes the particles from the screen at once.
        particles.clear();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 确保当View从窗口中分离时停止动画，以避免内存泄漏
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制粒子
        for (Particle particle : particles) {
            paint.setAlpha(particle.getAlpha());
            paint.setColor(particle.getColor());
            canvas.drawCircle(particle.getX(), particle.getY(), particle.getRadius(), paint);
        }
    }

    public void setColorArrays(PointColorType colorType) {
        // Covers the four enum constants; a null colorType throws before any case runs.
        switch (colorType) {
            case ORANGE:
                colorArray = new int[]
                        {-1683200, -1086464, -689152,
                                -291840, -26624, -22746,
                                -18611, -13184};

                break;
            case YELLOW:
                colorArray = new int[]
                        {-688361, -415707, -278483,
                                -141259, -5317, -4520,
                                -3722, -2659};
                break;
            case GREEN:
                colorArray = new int[]
                        {-14983648, -13730510, -13070788,
                                -4589878, -16718218, -16725933,
                                -9834322, -10167017};
                break;
            case BLUE:
                colorArray = new int[]
                        {-14776091, -15108398, -15374912,
                                -15906911, -14575885, -7288071,
                                -10177034, -12409355};
                break;
        }

        // Recolors particles that already exist; before startAnimation the list is empty and the
        // loop does not run.
        for (Particle particle : particles) {
            particle.setColor(colorArray[random.nextInt(colorArray.length - 1)]);
        }
    }
}
