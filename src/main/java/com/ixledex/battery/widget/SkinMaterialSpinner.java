/*
 * A MaterialSpinner whose background and text colors follow the app's day or night theme. Every
 * constructor stores the context, reads two attributes when a layout supplies them, and then runs
 * d(), which picks the colors from ThemeHelper.isNightMode(). d() is also the hc2.a interface
 * method, so it can be called again through that interface to reapply the colors.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import rikka.shizuku.hc2;
import rikka.shizuku.ThemeHelper;

public class SkinMaterialSpinner extends MaterialSpinner implements hc2.a {

    private int attrColor;
    private int attrResourceId;
    private Context context;

    public SkinMaterialSpinner(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SkinMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SkinMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The context must be stored before d() runs at the end of this method, because d()
        // resolves the night background color through it.
        this.context = context;
        // With no AttributeSet, as in the one-argument constructor, both attribute fields keep
        // their Java default of 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
            attrColor = typedArray.getColor(1, -1); // 默认颜色为白色
            attrResourceId = typedArray.getResourceId(2, 0); // 默认资源 ID 为 0
            typedArray.recycle();
        }
        d();
    }

    @Override
    public void d() {
        // Each call sets both background and text color for the current mode, so repeated calls
        // leave the same result.
        if (ThemeHelper.isNightMode()) {
            // 深色主题使用主题色背景和白色字体
            setBackgroundColor(ContextCompat.getColor(context, 2131101067));
            setTextColor(Color.WHITE);
        } else {
            // 浅色主题使用白色背景和黑色字体
            setBackgroundColor(Color.WHITE);
            setTextColor(Color.BLACK);
        }
    }
}
