/*
 * Draws and animates a list of Particle circles. generatePoints rebuilds the list from pointCount,
 * threshold, speed and the current palette; startAnimation does that and then runs an endless
 * ValueAnimator whose ticks update every particle and invalidate, and onDraw paints each particle
 * in its own color and alpha. setSpeed and setThreshold push new values into existing particles,
 * while setPointCount rebuilds the list only after setWaterInit(true). The size comes from the
 * constructor, not from layout.
 */
package com.ixledex.battery.mvvm.screen.widget.particle;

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


    private int viewWidth;
    private int viewHeight;
    private int quarterHeight;
    private int pointCount = 10;
    private List<Particle> points;
    private ValueAnimator animator;
    private final Random random = new Random();
    private Paint paint;
    private int[] colors;
    private float threshold;
    private float speed = 6;
    private Context context;
    //生成粒子期间 跳过粒子位置更新
    private boolean generating = false;

    private boolean waterInit = false;


    public ParticleView(Context context, int width, int height) {
        super(context);
        this.context = context;
        this.viewWidth = width;
        this.viewHeight = height;
        this.quarterHeight = height / 4;

        // The count is only an initial capacity; the list size follows pointCount at each rebuild.
        this.points = new ArrayList<>(this.pointCount);

        init();
    }

    private void init() {
        paint = new Paint();
        //默认颜色
        paint.setColor(Color.parseColor("#EF6B68"));
    }


    private void onAnimationTick(ValueAnimator animation) {
        // Ticks are skipped while the list is being rebuilt.
        if (generating) {
            return;
        }

        for (Particle particle : points) {
            particle.update(random);
        }

        invalidate();
    }

    /**
     * 生成粒子
     */
    public void generatePoints() {
        generating = true;
        points.clear();

        // Every particle is cloned from the same fresh template, so all start from identical
        // default fields before reset.
        Particle template = new Particle();
        // 生成随机粒子
        for (int i = 0; i < this.pointCount; i++) {
            Particle p = template.clone();
            int maxOffset = viewHeight;
            int nextInt = (int) threshold;

            // Start y is uniform from the threshold line down to the bottom; e.g. threshold 300
            // and height 400 give 300 to 400, and threshold 0 uses the whole height.
            int startY = random.nextInt(maxOffset - nextInt + 1) + nextInt;

            // With no water level reported yet, particles stop at mid-height; startY above was
            // already drawn over the full height.
            if (threshold == 0) {
                threshold = (float) viewHeight / 2;
            }

            p.reset(random, startY, threshold, viewWidth, viewHeight);
            p.setSpeed(speed);

            if (colors != null && colors.length > 0) {
                p.setColor(colors[random.nextInt(colors.length)]);
            }

            points.add(p);
        }

        generating = false;
    }

    public void startAnimation() {
        // A running animator keeps its particles; otherwise a new animator starts with a freshly
        // generated list.
        if (animator != null && animator.isRunning()) return;

        generatePoints();  // 初始化点位
        // The animated value is never read; the animator only supplies a per-frame tick.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this::onAnimationTick);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Clearing the list makes the next draw empty, and startAnimation regenerates it.
        points.clear();
        invalidate();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the ticks; the list is kept.
        if (animator != null) {
            animator.cancel();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        for (Particle particle : points) {
            //onDraw 方法的执行必须要晚于 粒子（点位）创建
            //否则就会发生透明度或者颜色为默认0值的情况
            paint.setColor(particle.getColor());
            paint.setAlpha(particle.getAlpha());
            canvas.drawCircle(particle.getPosX(), particle.getPosY(), particle.getRadius(), paint);
        }
    }


    /**
     * 设置粒子颜色
     */
    public void setColorArrays(PointColorType colorType) {

        switch (colorType) {
            case ORANGE:
                //粒子颜色数组 橙色
                colors = new int[]{
                        -1683200, -1086464, -689152,
                        -291840, -26624,
                        -22746, -18611, -13184
                };
                break;
            case YELLOW:
                //粒子颜色数组 黄色
                colors = new int[]{
                        -688361, -415707, -278483,
                        -141259, -5317,
                        -4520, -3722, -2659
                };
                break;
            case GREEN:
                //粒子颜色数组 绿色
                colors = new int[]{
                        -14983648, -13730510, -13070788,
                        -4589878, -16718218,
                        -16725933, -9834322, -10167017
                };
                break;
            case BLUE:
                //粒子颜色数组 蓝色
                colors = new int[]{
                        -14776091, -15108398,
                        -15374912, -15906911,
                        -14575885, -7288071, -10177034,
                        -12409355
                };
                break;
        }

        // Existing particles are recolored from the new palette; on the first call the list is
        // still empty.
        for (Particle particle : points) {
            particle.setColor(colors[random.nextInt(colors.length)]);
        }
    }


    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
        // Before water init only the count is stored; it takes effect at the next generatePoints.
        if (waterInit) {
            generatePoints();
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;

        // With no particles the new speed applies at the next generatePoints.
        if (points.isEmpty()) {
            return;
        }

        for (Particle point : points) {
            point.setSpeed(speed);
        }
    }


    public void setThreshold(float threshold) {
        // The stored threshold also bounds the start positions in generatePoints.
        this.threshold = threshold;

        if (points.isEmpty()) {
            return;
        }

        for (Particle point : points) {
            point.setThreshold(threshold);
        }
    }

    public void setWaterInit(boolean waterInit) {
        this.waterInit = waterInit;
    }
}
