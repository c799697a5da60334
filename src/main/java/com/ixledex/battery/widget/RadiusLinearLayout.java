/*
 * Linear layout whose background switches between a light and a dark SkinView color, following
 * ThemeHelper.isNightMode() each time d() runs, first from the constructor. While attached to a
 * window the view is passed to hc2.a().b, and on detach it is passed to hc2.a().d, so those two
 * calls bracket the attached period.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import rikka.shizuku.hc2;
import rikka.shizuku.ThemeHelper;

public class RadiusLinearLayout extends QMUILinearLayout implements hc2.a {
    private int lightColor = 0;
    private int darkColor = 0;

    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view built without attributes keeps both colors at 0, a fully transparent background.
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
        // The detach override pairs with this call, passing the same instance to d.
        hc2.a().b(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hc2.a().d(this);
    }
}
