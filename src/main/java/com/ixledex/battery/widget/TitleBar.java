/*
 * A title bar inflated from a fixed layout resource into this FrameLayout. initView finds the
 * child views, fills the title, left icon, right text and right image from styled attributes,
 * wires the left click area, then colors the bar through d(). Backgrounds are painted on the inner
 * title container and depend on ThemeHelper.isNightMode(). On attach the view is passed to
 * hc2.a().b and on detach to hc2.a().d, so the two calls pair with the window lifetime.
 */
package com.ixledex.battery.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;

import rikka.shizuku.hc2;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.nh2;

public class TitleBar extends FrameLayout implements hc2.a {

    private TextView titleView;
    private Context context;
    private RelativeLayout titleContainer;
    private View leftClickView;
    private View rightClickView;
    private ImageView rightImageView;
    private ImageView rightDotView;

    // 布局属性指定的背景色，0 表示未指定
    private int backgroundColorAttr;

    public TitleBar(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflating with attachToRoot true lets the findViewById calls below search the layout's
        // children. An id missing from that layout leaves its field null.
        LayoutInflater.from(context).inflate(2131492958, this, true);
        // attrs is null in the one-argument constructor, and every lookup below then returns its
        // default, e.g. white title text and the fixed default left icon.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        titleView = findViewById(R.id.title_text);
        ImageView leftImg = findViewById(R.id.left_image);
        TextView rightText = findViewById(R.id.right_text);
        // titleContainer must be found before d() at the end, because the overridden
        // setBackgroundColor paints it.
        titleContainer = findViewById(R.id.title_container);
        rightClickView = findViewById(R.id.right_clickView);
        rightImageView = findViewById(R.id.right_img);
        rightDotView = findViewById(R.id.right_dot);
        leftClickView = findViewById(R.id.left_clickView);

        // 0 means the layout gave no color; d() then falls back to the day-mode default.
        backgroundColorAttr = typedArray.getColor(1, 0);
        ImageView subTitleImg = findViewById(R.id.sub_title_img);

        titleView.setText(typedArray.getString(4));
        titleView.setTextColor(typedArray.getColor(8, Color.WHITE));

        leftImg.setImageResource(typedArray.getResourceId(0, 2131230998));

        rightText.setText(typedArray.getString(11));
        rightText.setTextColor(typedArray.getColor(12, Color.WHITE));

        boolean leftImgVisible = typedArray.getBoolean(9, false);

        boolean showSubTitleImg = typedArray.getBoolean(6, false);
        if (!showSubTitleImg) {
            subTitleImg.setVisibility(View.GONE);
        }

        // 0 means the attribute was not set, so the image from the inflated layout is kept.
        int rightImageResId = typedArray.getResourceId(10, 0);
        if (rightImageResId != 0) {
            rightImageView.setImageResource(rightImageResId);
        }

        // When leftImgVisible is true the left icon and its click area are hidden. Otherwise a tap
        // finishes the host, so the view's context must be an Activity, or the cast throws
        // ClassCastException.
        if (leftImgVisible) {
            leftImg.setVisibility(GONE);
            leftClickView.setVisibility(GONE);
        } else {
            leftClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        }

        // d() does not read the TypedArray, only the color already copied into
        // backgroundColorAttr, so recycling afterwards is fine.
        d();
        typedArray.recycle();
    }

    @Override
    public void d() {
        // Night mode uses a fixed color resource. Day mode uses the layout's color, or, when that
        // was 0, the color nh2.c returns for a fixed resource id.
        if (ThemeHelper.isNightMode()) {
            setBackgroundColor(ContextCompat.getColor(this.context, 2131100868));
        } else {
            if (backgroundColorAttr == 0) {
                setBackgroundColor(nh2.c(this.context, 2131101031));
            } else {
                setBackgroundColor(backgroundColorAttr);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hc2.a().b(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hc2.a().d(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Paints titleContainer and never calls super, so this FrameLayout's own background is
        // left alone. In night mode the argument is ignored for a fixed dark color. In day mode 0
        // counts as unset and is replaced by the same default d() uses.
        if (ThemeHelper.isNightMode()) {
            titleContainer.setBackgroundColor(Color.parseColor("#292939"));
        } else {
            if (color == 0) {
                color = nh2.c(this.context, 2131101031);
            }
            titleContainer.setBackgroundColor(color);
        }
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * The view is returned directly, so callers can change the dot's visibility or image.
     */
    public ImageView getRightDotView() {
        return rightDotView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    /**
     * This replaces the finish-the-Activity listener set in initView. When the click area was
     * hidden there, the listener is set but the area stays gone.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        this.leftClickView.setOnClickListener(listener);
    }

    /**
     * initView sets no listener on the right area, so it has none until this is called.
     */
    public void setOnRightClickListener(View.OnClickListener listener) {
        this.rightClickView.setOnClickListener(listener);
    }
}
