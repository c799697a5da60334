/*
 * Relative layout variant of the theme-aware background: d() picks the dark SkinView color in
 * night mode and the light one otherwise, and runs once from the constructor. Between attach and
 * detach the view is handed to hc2.a().b and then to hc2.a().d.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import rikka.shizuku.hc2;
import rikka.shizuku.ThemeHelper;

public class RadiusRelativeLayout extends QMUIRelativeLayout implements hc2.a {
    private int lightColor = 0;
    private int darkColor = 0;

    public RadiusRelativeLayout(Context context) {
        this(context, null);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indexes 0 and 1 hold the light and dark colors, falling back to colorPrimary
        // and colorPrimaryDark; with no attributes both stay 0, which is transparent.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SkinView, defStyleAttr, 0);
            lightColor = ta.getColor(0, ContextCompat.getColor(context, R.color.colorPrimary));
            darkColor = ta.getColor(1, ContextCompat.getColor(context, R.color.colorPrimaryDark));
            ta.recycle();
        }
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
}
