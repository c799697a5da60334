/*
 * Draws a pill-shaped view whose pill container runs a four-step animation each time a charge
 * state is set. The pill first grows from pointerSize to height, then spreads its margins toward
 * padding and shows the content. It then waits and reverses both steps. All steps share the
 * leftMargin and rightMargin fields, which hold the resting margins and are overwritten at the end
 * of the first and last steps. Size setters clamp their input, recompute margins from the screen
 * width, rebuild the animators so their ranges use the new sizes, and reapply the collapsed
 * layout.
 */
package com.ixledex.battery.mvvm.island;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.utils.battery.BatteryHelper;

import rikka.shizuku.DisplayMetricsHelper;
import rikka.shizuku.vt0;
import rikka.shizuku.wp0;

public class IsLandCenterView extends FrameLayout {
    /**
     * Pill width in px, set by initSizes or setWidth. rightMargin is always derived from it, so
     * the pill keeps this width while at rest.
     */
    private int width;
    /**
     * Expanded pill height: the end of cutOutDrop, the start of dropSettle, and the input for the
     * text size in refreshContent.
     */
    private int height = 36;
    /**
     * Collapsed pill height, also used as the resting corner diameter.
     */
    private int pointerSize = 20;
    /**
     * Side margin that expand moves toward and collapse moves back from, set by setPadding or
     * initSizes.
     */
    private int padding;
    /**
     * 0 means charging, 1 means unplugged and 2 means full. Any other value leaves the title,
     * content and icon as they were.
     */
    private int chargeState;
    private View rootView;
    /**
     * Resting margins. From the end of cutOutDrop until the end of dropSettle, these fields hold
     * the margins after the drop instead.
     */
    private int leftMargin = 10;
    private int rightMargin = 10;
    private ValueAnimator collapse;
    private ValueAnimator cutOutDrop;
    private ValueAnimator dropSettle;
    private ValueAnimator expand;
    // 1 = idle, 2 = animation sequence running
    private int animationState = 1;
    private FrameLayout contentContainer;
    private FrameLayout pillContainer;

    /**
     * width is kept in px, and this converts it to dp for callers.
     */
    public int getLandWidth() {
        return SizeUtils.px2dp(width);
    }



    public final boolean isAnimating() {
        return this.animationState != 1;
    }

    public IsLandCenterView(@NonNull Context context) {
        this(context, null);
    }

    public IsLandCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: the views must be inflated before refreshContent and the animators touch
     * them. updateContainerLayout then applies the defaults (height 20, margins 10) before any
     * animation runs.
     */
    public IsLandCenterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        refreshContent();
        initAnimators();
        updateContainerLayout();
    }


    private void initViews(Context context) {
         // Inflating with this view as root attaches the layout to it and returns this view, so
         // rootView lookups find the inflated children.
         rootView = LayoutInflater.from(context).inflate(R.layout.island_center_layout, this);
         contentContainer = rootView.findViewById(R.id.container);
         pillContainer = rootView.findViewById(R.id.pill_container);
    }

    // Sequence: cutOutDrop -> expand -> (1.5s delay) -> collapse -> dropSettle
    private void initAnimators() {
        cutOutDrop = ValueAnimator.ofFloat(pointerSize, height);
        cutOutDrop.setDuration(150);
        cutOutDrop.setInterpolator(new AccelerateInterpolator());
        cutOutDrop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) pillContainer.getLayoutParams();
                // Each side margin shrinks by exactly as much as the height grows, so the pill
                // widens evenly. With pointerSize 20, height 36 and margins 10, the pill ends 36
                // tall with margins of -6, and a corner radius of half the height keeps the ends
                // round.
                params.leftMargin = (int) (leftMargin - (value - pointerSize));
                params.rightMargin = (int) (rightMargin - (value - pointerSize));
                params.height = (int) value;
                ((GradientDrawable) pillContainer.getBackground()).setCornerRadius(value / 2.0f);
                pillContainer.requestLayout();
            }
        });
        cutOutDrop.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) pillContainer.getLayoutParams();
                // Stores the post-drop margins (-6 in the example) as the base that expand,
                // collapse and dropSettle read. dropSettle later adds height - pointerSize back to
                // this base.
                leftMargin = params.leftMargin;
                rightMargin = params.rightMargin;
                if (expand != null) {
                    expand.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        expand = ValueAnimator.ofFloat(0.0f, 1.0f);
        expand.setDuration(550);
        expand.setInterpolator(new OvershootInterpolator(1.13f));
        expand.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                double animatedFraction = (double) valueAnimator.getAnimatedFraction();
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The content becomes visible only in the last fifth of the run, after the pill
                // has mostly widened.
                if (animatedFraction > 0.8d) {
                    if (contentContainer.getVisibility() != View.VISIBLE) {
                        contentContainer.setVisibility(View.VISIBLE);
                    }
                }
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) pillContainer.getLayoutParams();
                // Blends linearly from the base margin at value 0 to padding at value 1. With base
                // -6 and padding 20, value 0.5 gives -6 + 10 + 3 = 7. The overshoot interpolator
                // pushes value slightly past 1, so the margins briefly pass padding before
                // settling.
                params.leftMargin = (int) (((float) leftMargin) + (((float) padding) * value) - (((float) leftMargin) * value));
                params.rightMargin = (int) (((float) rightMargin) + (((float) padding) * value) - (((float) rightMargin) * value));
                pillContainer.requestLayout();
            }
        });
        expand.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animator) {
                // The expanded pill stays for 1500 ms before collapse starts. expand's final
                // margins are not written back, so collapse blends from the same base fields.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startBounce();
                    }
                }, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            private void startBounce() {
                if (collapse != null) {
                    collapse.start();
                }
            }
        });

        collapse = ValueAnimator.ofFloat(1.0f, 0.0f);
        collapse.setDuration(500);
        collapse.setInterpolator(new AccelerateInterpolator(1.2f));
        collapse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The content is hidden once the run is past half, before the pill narrows fully.
                if (valueAnimator.getAnimatedFraction() > 0.5d) {
                    if (contentContainer.getVisibility() == View.VISIBLE) {
                        contentContainer.setVisibility(View.INVISIBLE);
                    }
                }
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) pillContainer.getLayoutParams();
                // This is the same blend as expand but run from 1 to 0, so the margins travel from
                // padding back to the post-drop base.
                params.leftMargin = (int) (((float) leftMargin) + (((float) padding) * value) - (((float) leftMargin) * value));
                params.rightMargin = (int) (((float) rightMargin) + (((float) padding) * value) - (((float) rightMargin) * value));

                pillContainer.requestLayout();
            }
        });
        collapse.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (dropSettle != null) {
                    dropSettle.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        dropSettle = ValueAnimator.ofFloat(height, pointerSize);
        dropSettle.setDuration(150);
        dropSettle.setInterpolator(new DecelerateInterpolator());
        dropSettle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) pillContainer.getLayoutParams();
                // At value = height the margins equal the base, and at value = pointerSize they
                // are base + (height - pointerSize), which undoes cutOutDrop. In the example, -6 +
                // 16 gives 10 again.
                params.leftMargin = (int) (leftMargin + (height - value));
                params.rightMargin = (int) (rightMargin + (height - value));
                params.height = (int) value;
                ((GradientDrawable) pillContainer.getBackground()).setCornerRadius(value / 2.0f);
                pillContainer.requestLayout();
            }
        });
        dropSettle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Marks the view idle so the next setChargeState can start a sequence. The final
                // margins become the new resting margins.
                animationState = 1;
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) pillContainer.getLayoutParams();
                leftMargin = params.leftMargin;
                rightMargin = params.rightMargin;
                wp0.g().e();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public final void refreshContent() {
        TextView title = rootView.findViewById(R.id.title);
        TextView content = rootView.findViewById(R.id.content);
        ImageView icon = rootView.findViewById(R.id.icon);
        // The battery level is read on every refresh. While charging, a level of exactly 100
        // switches to the full icon.
        int batteryPercent = BatteryHelper.getInstance().getLevel();
        int i = chargeState;
        if (i == 0) {
            title.setText("正在充电");
            title.setTextColor(ContextCompat.getColor(App.appContext, R.color.colorPrimary));
            icon.setVisibility(View.VISIBLE);
            if (batteryPercent == 100) {
                icon.setImageResource(R.drawable.full_12);
            } else {
                icon.setImageResource(R.drawable.ic_charging_24dp);
            }
            content.setText("电量:" + batteryPercent + "%");
        } else if (i == 1) {
            icon.setVisibility(View.GONE);
            title.setText("已拔出电源");
            title.setTextColor(Color.RED);
            content.setText("当前电量:"+batteryPercent+"%");
        } else if (i == 2) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_co2_24);
            title.setText("电量已充满");
            title.setTextColor(Color.WHITE);
            content.setText("请拔掉充电器");
        }
        // SizeUtils.px2sp(height) gives the text size; a height of 40 gives 16 sp.
        float textSize = ((float) SizeUtils.px2sp(height)) / 2.5f;
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }


    /**
     * The state field changes even during a sequence. However, the text refresh and the start
     * happen only when idle, so a call made mid-sequence starts nothing and leaves the text
     * unchanged.
     */
    public final void setChargeState(int state) {
        this.chargeState = state;
        if (!isAnimating()) {
            animationState = 2;
            refreshContent();
            if (cutOutDrop != null) {
                cutOutDrop.start();
            }
        }
    }


    public final void setPointerSize(int size) {
        int count = size;
        // size is clamped to at least getMinSize, which is 20.
        if (count < getMinSize()) {
            count = getMinSize();
        }
        // The expanded height grows by 2 for each unit above 2, measured from the current
        // pointerSize field. With pointerSize 20 and size 20, this gives 18 * 2 + 20 = 56, which
        // the check below caps at 42. The cap is applied before vt0.b.
        height = ((count - 2) * 2) + pointerSize;
        if (height >= getMaxSize()) {
            height = getMaxSize();
        }
        pointerSize = vt0.b(count);
        height = vt0.b(height);
        refreshContent();
        // The animators are rebuilt because their ofFloat ranges captured the old pointerSize and
        // height.
        initAnimators();
        updateContainerLayout();
    }

    public int getMaxSize() {
        return 42;
    }

    public int getMinSize() {
        return 20;
    }

    /**
     * Applies the resting layout from the current fields; every size change ends here or rebuilds
     * around it.
     */
    public final void updateContainerLayout() {
        FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) pillContainer.getLayoutParams();
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        params.height = pointerSize;
        pillContainer.setLayoutParams(params);
        ((GradientDrawable) pillContainer.getBackground()).setCornerRadius(((float)pointerSize) / 2.0f);
    }


    public void setPadding(int value) {
        padding = vt0.b(value);
    }

    public final void initSizes() {
        int oriHeight = pointerSize;
        // With pointerSize 20 this gives (10 - 2) * 2 + 20 = 36, matching the field's default
        // height.
        int maxHeight = ((pointerSize / 2 - 2) * 2)+oriHeight;
        height = maxHeight;
        pointerSize = vt0.b(pointerSize);
        height = vt0.b(height);
        // width starts equal to the collapsed height, so the resting pill is as wide as it is
        // tall.
        width = pointerSize;
        padding = vt0.b(20);

        refreshContent();
        initAnimators();
        leftMargin = padding;
        // rightMargin takes the rest of the screen width, so the pill spans exactly width px
        // starting at leftMargin.
        rightMargin = DisplayMetricsHelper.getWidth() - leftMargin - width;
        updateContainerLayout();

    }

    public void setLeftMargin(int value) {
        leftMargin = value;
        // rightMargin follows leftMargin so the width stays unchanged as the pill moves.
        rightMargin = DisplayMetricsHelper.getWidth() - leftMargin - width;
        updateContainerLayout();
        initAnimators();
    }

    public int getPointerSize() {
        return pointerSize;
    }

    public void setWidth(int value) {
        // Values below 20 are raised to 20 before vt0.b is applied.
        if (value < getMinSize()) {
             value = getMinSize();
        }
        width = vt0.b(value);
        // Recomputed from the current leftMargin, so only the right edge moves.
        rightMargin = (DisplayMetricsHelper.getWidth() - leftMargin) - width;
        updateContainerLayout();
        initAnimators();
    }
}
