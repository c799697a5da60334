/*
 * One particle of the charging effect: it moves right by speedX pixels per update while drifting
 * up or down by speedY. It shrinks linearly to zero radius as x crosses the width and respawns at
 * the left margin once it leaves. ParticleView clones a prototype, calls reset to place each copy,
 * and calls update once per animation frame.
 */
package com.ixledex.battery.widget.particle;

import java.util.Random;

public class Particle implements Cloneable {
    private float x;
    private float y; // 初始Y位置
    private float initialRadius; // 初始半径
    private float radius; // 当前半径
    private int color; // 粒子颜色
    private int alpha; // 透明度
    private int frames; // 已消耗的帧数

    private int minRadius;//最小初始半径
    private int startY;//开始Y轴
    private float margin;
    private int speedX; // 在X轴上的移动速度
    private float speedY; // 在Y轴上的移动速度
    private float width;
    private float height;
    private boolean movingDown;// 判断Y轴上升还是下降

    /**
     * Defaults copied into every clone of the prototype; reset overwrites position, size, alpha
     * and direction.
     */
    public Particle() {
        margin = 30;
        speedX = 2;
        speedY = 0.25f;
        frames = 0;
        minRadius = 25;
        alpha = 153;
        movingDown = false;
    }

    @Override
    protected Particle clone() {
        Particle obj = null;
        try {
            // Field-by-field copy; every field is a primitive.
            obj = (Particle) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public void reset(Random random, float x, float height, float width) {
        this.width = width;
        this.height = height;
        // Start row in 0..height-margin-1; nextInt throws unless height exceeds the 30-pixel
        // margin, and rows under the margin are raised to it below.
        this.startY = random.nextInt((int) (height - margin));
        // Radius 25..30 pixels.
        this.initialRadius = random.nextInt(6) + minRadius;
        radius = initialRadius;
        // 设置X轴起始位置
        this.x = x;
        if (x < margin) {
            this.x = margin;
        }
        this.y = startY;
        if (y < margin) {
            this.y = margin;
        }

        // Alpha 153..254.
        alpha = random.nextInt(102) + 153;
        movingDown = random.nextFloat() > 0.5f;
    }

    public void update(Random random) {
        x += speedX; // 在X轴上向右移动
        // 在Y轴上上下移动
        y = movingDown ? y + speedY : y - speedY;

        if (y < margin) {
            y = margin;
        }
        float maxTop = height - margin;
        if (y > maxTop) {
            y = maxTop;
        }
        // 随着x的增加来逐渐缩小半径
        radius = initialRadius - (x / width) * initialRadius;
        // 累计帧数
        frames++;
        // 如果粒子移出视野或半径小于0，则重置粒子
        if (x > width || radius < 0) {
            // Respawns at the left margin with a new row, size, alpha and direction.
            frames = 0;
            reset(random, margin, height, width);
        }
    }

    public int getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public float getRadius() {
        return radius;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
