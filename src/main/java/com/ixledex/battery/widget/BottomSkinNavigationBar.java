/*
 * A bottom navigation bar whose background color follows the night-mode setting. d() picks one of
 * two colors through ThemeHelper.isNightMode() and then calls initialise(); every constructor runs
 * it once. The view passes itself to hc2.a().b when attached and to hc2.a().d when detached.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import rikka.shizuku.hc2;
import rikka.shizuku.ThemeHelper;

public class BottomSkinNavigationBar extends BottomNavigationBar implements hc2.a {

    private Context context;

    public BottomSkinNavigationBar(Context context) {
        super(context);
        this.context = context;
        initSkin();
    }

    @Override
    public void d() {
        if (ThemeHelper.isNightMode()) {
            setBarBackgroundColor(2131099750);
        } else {
            setBarBackgroundColor(2131099749);
        }
        // initialise() follows each color choice, so it runs on every call of d(), not only at
        // construction.
        initialise();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Matched by the hc2.a().d call in onDetachedFromWindow with the same view.
        hc2.a().b(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hc2.a().d(this);
    }

    public BottomSkinNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSkin();
    }

    public BottomSkinNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSkin();
    }

    private void initSkin() {
        d();
    }
}
