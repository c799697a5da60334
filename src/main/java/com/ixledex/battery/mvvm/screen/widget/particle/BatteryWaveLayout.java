/*
 * Hosts the charge animation. On the first measure with a nonzero size it adds a wave view, a
 * particle view above it and an inflated layout holding the percentage text, then notifies the
 * ready listener. setProgress is ignored until then; afterwards it maps the percentage and the
 * estimate from BatteryHelper to a particle count and speed, passes the percentage to the wave
 * view and rewrites the label. The wave view reports each new water height so particles stop at
 * the surface, and the particles start when its rise animation ends.
 */
package com.ixledex.battery.mvvm.screen.widget.particle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.ixledex.battery.R;
import com.ixledex.battery.utils.battery.BatteryHelper;

/**
 * 负责处理粒子 水位控制
 */
public class BatteryWaveLayout extends FrameLayout {

    private Context context;


    private PointColorType colorType;

    private int waveColor;

    private ParticleView particleView;

    private BatteryWaveView waveView;

    private boolean initialized = false;

    private TextView percentText;

    private LayoutReadyListener listener;

    private int progress;

    //记录上一次的预测值 用来判断是否允许更新
    private double lastLevel;

    //标记 水位是否已初始化 初始化后更新粒子数量时会重新生成粒子
    private boolean waterInitialized;


    public BatteryWaveLayout(@NonNull Context context) {
        this(context, null);
    }

    public BatteryWaveLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryWaveLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Attributes are read by position from the BatteryView styleable: index 1 is the wave
        // color, index 0 picks the particle palette.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryView);

        waveColor = typedArray.getColor(1, Color.parseColor("#00e676"));

        // The default 2 selects GREEN, and any value other than 0, 1 or 2 falls through to BLUE.
        int colorIndex = typedArray.getInt(0, 2);

        if (colorIndex == 0) {
            colorType = PointColorType.ORANGE;
        } else if (colorIndex == 1) {
            colorType = PointColorType.YELLOW;
        } else if (colorIndex == 2) {
            colorType = PointColorType.GREEN;
        } else {
            colorType = PointColorType.BLUE;
        }

        typedArray.recycle();

    }

    private void addParticleView(int width, int height) {
        particleView = new ParticleView(context, width, height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        addView(particleView, params);
        particleView.setColorArrays(colorType);
    }

    private void addWaveView(int width, int height) {
        waveView = new BatteryWaveView(context, waveColor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        addView(waveView, params);

        waveView.setCallBack(new BatteryWaveView.WaveCallBack() {
            @Override
            public void onWaterLevelChanged(float currLevel) {
                if (particleView != null) {
                    // The wave reports height measured up from the bottom, while particles need a
                    // y coordinate measured from the top; e.g. layout height 400 and level 100
                    // give a stop line at y 300.
                    particleView.setThreshold(getHeight() - currLevel);
                }
            }

            @Override
            public void onWaveFinished() {
                // Particles begin only after the rise finishes; a repeat call is ignored by
                // startAnimation while its animator is running.
                startParticles();
            }
        });
    }


    public void startParticles() {
        if (particleView != null) {
            particleView.startAnimation();
        }
    }

    public void stopParticles() {
        if (particleView != null) {
            particleView.stopAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        //布局加载完毕 通知界面 布局已经加载完成
        if (width > 0 && height > 0 && !initialized) {
            // Order sets the z-order: the wave is added first, particles draw above it, and the
            // inflated layout with the percent text is added last, on top. Because initialized is
            // set below, later size changes never resize these children.
            addWaveView(width, height);
            addParticleView(width, height);

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.view_battery, this, true);
            percentText = view.findViewById(R.id.percentText);

            initialized = true;

            // The listener must be registered before the first usable measure, or this one-time
            // notification is missed.
            if (listener != null) {
                listener.onLayoutReady(this);
            }
        }
    }


    public void setProgress(int progress) {

        if (!initialized) {
            Log.e("HJ", "控件还未初始化完毕");
            return;
        }

        double level = BatteryHelper.getInstance().getEstimatedHours();

        //判断 是否需要更新
        if (this.progress == progress && Math.abs(level - lastLevel) <= 2) {
            return;
        }

        lastLevel = level;

        this.progress = progress;
        // The flag is passed before it is set below, so on the first call setPointCount only
        // stores the count, while every later call regenerates the particles at the new count.
        this.particleView.setWaterInit(waterInitialized);

        //根据预测时间  控制粒子数量和 流动速度

        int particleCount;
        float speed;

        // At 10% or below the charge level overrides the estimate entirely.
        if (progress <= 10) {
            //电量较低时 粒子慢速流动
            particleCount = 10;
            speed = 0.5f;
        } else {
            if (level <= 2) {
                particleCount = 5;
                speed = 4f;
            } else if (level <= 10) {
                //粒子数量范围是 10-15  预测时间范围是2-10
                particleCount = (int) (10 + (level / 10 * 5));
                speed = 6f;
            } else if (level <= 30) {
                //粒子数量范围是 15-20  预测时间范围是10-30
                particleCount = (int) (15 + ((level - 10) / 20 * 5));
                speed = 10f;
            } else if (level <= 60) {
                //粒子数量范围是 20-25  预测时间范围是30-60
                particleCount = (int) (20 + ((level - 30) / 30 * 5));
                speed = 11f;
            } else {
                //粒子数量为30 预测时间60以上
                particleCount = 30;
                speed = 12f;
            }
        }

        particleView.setPointCount(particleCount);
        particleView.setSpeed(speed);
        // The wave view ignores a repeated percentage, so only a real change starts a new rise.
        waveView.setProgress(progress);

        if (progress == 100) {
            // At 100 the label shows text instead of a number.
            SpanUtils.with(percentText).append("已充满").setFontSize(50, true).create();
        } else {
            // The number is set large, followed by a tab and a smaller percent sign.
            SpanUtils.with(percentText).append(String.valueOf(progress)).setFontSize(50, true).append("\t" + "%").setFontSize(14, true).create();
        }

        if (!waterInitialized) {
            waterInitialized = true;
        }

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addListener(LayoutReadyListener l) {
        this.listener = l;
    }


    public int getProgress() {
        return progress;
    }


    public interface LayoutReadyListener {
        void onLayoutReady(BatteryWaveLayout layout);
    }

}
