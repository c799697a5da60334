/*
 * FrameLayout that builds the battery widget from three stacked children on its first measure with
 * a nonzero size: the shell, the particle layer, and the foreground fill on top. The constructor
 * reads the outline ratio, fill color and particle palette from the BatteryView styleable.
 * onMeasure sizes the shell to that fraction of the width and the fill to the shell minus its
 * head. setProgress is ignored until that setup has run, which InitListener announces, and it also
 * starts or stops the particles.
 */
package com.ixledex.battery.widget.particle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixledex.battery.R;

public class BatteryLayout extends FrameLayout {
    private Context context;
    private ParticleView particleView;
    private BatteryForegroundView foregroundView;
    private BatteryBottomView bottomView;
    /**
     * Share of the layout width given to the shell; the default is 0.8.
     */
    private float outSideRatio; // 电池外框宽度占布局宽度的比例
    private PointColorType pointColorType;
    private int color;
    /**
     * Guards the one-time creation of the children in onMeasure, which runs many times.
     */
    private boolean initialized = false;

    public void startAnimation() {
        if (particleView != null) {
            particleView.startAnimation();
        }
    }

    public void stopAnimation() {
        if (particleView != null) {
            particleView.stopAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 在第一次测量时初始化视图，确保不会重复
        if (width > 0 && height > 0 && !initialized) {
            // With width 500 and ratio 0.8 the shell is 400 wide, and the fill below is 400 - 20 =
            // 380.
            int outerWidth = (int) (width * (outSideRatio));
            bottomView = new BatteryBottomView(context);
            LayoutParams bottomParams = new FrameLayout.LayoutParams(
                    outerWidth,
                    height);
            // Add order sets drawing order: shell at the back, particles in the middle, fill in
            // front.
            addView(bottomView, bottomParams);
            // The particle layer spans the whole layout, not just the shell.
            particleView = new ParticleView(context, width, height);
            addView(particleView, new LayoutParams(width, height));
            // The palette is set before any particles exist; startAnimation later picks colors
            // from it.
            particleView.setColorArrays(pointColorType);
            foregroundView = new BatteryForegroundView(context, bottomView.getOutSideWidth(), bottomView.getBatteryHeadRectWidth(), color);
            // 设置前景的大小，使其与后视图的电池身体宽度匹配
            LayoutParams foregroundParams = new FrameLayout.LayoutParams(
                    (int) (outerWidth - bottomView.getBatteryHeadRectWidth()),

                    height);
            addView(foregroundView, foregroundParams);

            initialized = true; // 设置标志，表示已经执行过初始化

            // Fires once, still inside onMeasure; setProgress takes effect from here on.
            if (initListener != null) {
                initListener.onInitialized(this);
            }
        }
    }

    private InitListener initListener;

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void addListener(InitListener listener) {
        this.initListener = listener;
    }

    public BatteryLayout(@NonNull Context context) {
        this(context, null);
    }


    public BatteryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryView);
        // Indexes 0..2 are attribute positions within the BatteryView styleable; the second
        // argument is the value used when the attribute is absent.
        outSideRatio = typedArray.getFloat(2, 0.8f);
        color = typedArray.getColor(1, 0xff00e676);
        // 读取和初始化粒子视图必要的属性...
        int colorNum = typedArray.getInt(0, 2);
        if (colorNum == 0) {
            pointColorType = PointColorType.ORANGE;
        } else if (colorNum == 1) {
            pointColorType = PointColorType.YELLOW;
        } else if (colorNum == 2) {
            pointColorType = PointColorType.GREEN;
        } else {
            pointColorType = PointColorType.BLUE;
        }

        // Returns the TypedArray to its pool; it must not be read after this.
        typedArray.recycle();

    }


    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // 首先检查控件是否已经初始化
        if (!initialized) {
            // Calls made before the first measure are dropped, not queued; InitListener marks when
            // calls take effect.
            Log.e("HJ", "控件还未初始化完毕");
            return;
        }

        // 更新 foregroundView 的进度
        foregroundView.setProgress(progress);

        // 根据进度控制动画的开始或停止
        if (progress == 100) {
            // At full charge the particles are cleared; any other value starts them, which does
            // nothing while they are already running.
            stopAnimation(); // 当进度达到100%时，停止动画
        } else {
            startAnimation(); // 进度未满时，开始动画
        }
    }


    /**
     * 初始化监听
     */
    public interface InitListener {

        /**
         * 初始化完成回调
         */
        void onInitialized(BatteryLayout batteryLayout);
    }
}
