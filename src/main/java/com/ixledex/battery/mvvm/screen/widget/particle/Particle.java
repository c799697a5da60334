/*
 * One rising bubble. reset places it at a random x inside the middle band of the width at a given
 * start y, with a random alpha and sideways direction. update drifts it back and forth inside that
 * band, lifts it by speed, clamps it between the threshold line and the bottom, sizes the radius
 * by height, and restarts it below the bottom once it reaches the threshold. The owner supplies
 * the Random, speed, color and threshold.
 */
package com.ixledex.battery.mvvm.screen.widget.particle;

import java.util.Random;

public class Particle implements Cloneable {

    private int viewWidth;
    private int viewHeight;
    private float posX;
    private float posY;

    private int minX;//左侧最小值
    private int maxX;//右侧最大值
    private float radius; // 半径
    private final int maxRadius = 25; //  最大半径
    private final int minRadius = 5;
    private float speed; // 上升速度
    private float threshold;//水位线y坐标
    private boolean rising;
    private float xStep = 2;

    private int age = 0; // 粒子生命周期计数器
    private int alpha = 153;      // 透明度
    private int color;            // 粒子颜色


    @Override
    protected Particle clone(){
        Particle clone = null;
        try {
            clone = (Particle) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public void reset(Random random, float startY, float threshold, int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        //这个阈值是y坐标 是从顶部往底部数 并不是水位高度
        this.threshold = threshold;
        // The band spans the middle fifth of the width; e.g. width 500 gives minX 200 and maxX
        // 300.
        minX = (int) (viewWidth / 2.5f);
        maxX = viewWidth - minX;

        radius = 5;

        // x is uniform over minX to maxX inclusive.
        posX = random.nextInt(maxX - minX + 1) + minX;
        posY = startY;

        // Alpha falls in 153 to 254.
        alpha = 153 + random.nextInt(102); // 随机透明度
        rising = random.nextFloat() > 0.5;
    }

    public void update(Random random) {
        //在上方有一定范围的区域进行左右移动
        if (rising) {
            posX += xStep;
        } else {
            posX -= xStep;
        }

        // Direction flips 20 px inside each band edge; with a 200-300 band the particle swings
        // between about 220 and 280 in 2 px steps.
        if (posX < minX + 20) {
            rising = true;
        } else if (posX > maxX - 20) {
            rising = false;
        }


        // 上升
        posY -= speed;

        if (posY < threshold) {
            posY = threshold;
        }

        if (posY >= viewHeight) {
            posY = viewHeight;
        }

        // 半径变化：越往上越大
        if (posY >= viewHeight) {
            radius = 5;
        } else {
            // Radius grows toward the top: y 0 gives 25, y 300 of 400 gives 25 - 18.75 = 6.25, and
            // it never drops below 5.
            radius = maxRadius - ((posY / viewHeight) * maxRadius);
            if (radius < 5) {
                radius = 5;
            }
        }


        // 粒子生命周期计数
        age++;
        //到达液面后重置粒子
        if (posY <= threshold || radius <= 0) {
            age = 0;
            reset(random, viewHeight + random.nextInt(100), threshold, viewWidth, viewHeight);
        }
    }




    // Getters
    public int getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public float getRadius() {
        return radius;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }


    public void setColor(int color) {
        this.color = color;
    }

    public void setSpeed(float speed) {
        this.speed = speed;

    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

}
