/*
 * Paints the frame's background with one of two colors read from the SkinView attributes, choosing
 * between them by ThemeHelper.isNightMode() when the view is constructed and again on each later
 * d() call.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import rikka.shizuku.hc2;
import rikka.shizuku.ThemeHelper;

public class RadiusFrameLayout extends QMUIFrameLayout implements hc2.a {
    private int lightColor = 0;
    private int darkColor = 0;

    public RadiusFrameLayout(Context context) {
        this(context, null);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes both colors stay 0, which setBackgroundColor shows as fully
        // transparent; otherwise index 0 is the light color (default colorPrimary) and index 1 the
        // dark one (default colorPrimaryDark).
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SkinView, defStyleAttr, 0);
            lightColor = ta.getColor(0, ContextCompat.getColor(context, R.color.colorPrimary));
            darkColor = ta.getColor(1, ContextCompat.getColor(context, R.color.colorPrimaryDark));
            ta.recycle();
        }
        // Applying the color here makes the first frame match the current theme.
        d();
    }

    @Override
    public void d() {
        if (ThemeHelper.isNightMode()) {
            setBackgroundColor(darkColor);
        } else {
            setBackgroundColor(lightColor);
        }
    }

}
