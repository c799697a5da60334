/*
 * Sets theme 3, puts two TitleBars under one root and checks that the attached one is blue. It
 * then detaches the other, switches to theme 4 and calls hc2.a().c(). After that the attached bar
 * is green and the detached one is still blue.
 */
package com.ixledex.battery.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.ixledex.battery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rikka.shizuku.hc2;
import rikka.shizuku.ThemeHelper;

/**
 * The title bar takes the chosen theme's colour, and after a theme change hc2 recolours the bars
 * that are shown (and only those).
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarThemeTest {

    /**
     * Reads title_container's background colour; any background other than a ColorDrawable fails
     * here with ClassCastException.
     */
    private static int background(TitleBar bar) {
        View container = bar.findViewById(R.id.title_container);
        return ((ColorDrawable) container.getBackground()).getColor();
    }

    @Test
    public void titleBarFollowsTheTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeHelper.setThemeId(activity, 3);
        LinearLayout root = new LinearLayout(activity);
        TitleBar shown = new TitleBar(activity);
        TitleBar removed = new TitleBar(activity);
        root.addView(shown);
        root.addView(removed);
        activity.setContentView(root);
        assertEquals(activity.getColor(R.color.blue), background(shown));

        // Removed before the theme change, so it is no longer attached when the recolouring runs.
        root.removeView(removed);
        ThemeHelper.setThemeId(activity, 4);
        hc2.a().c();
        assertEquals(activity.getColor(R.color.green), background(shown));
        assertEquals(activity.getColor(R.color.blue), background(removed));
    }
}
