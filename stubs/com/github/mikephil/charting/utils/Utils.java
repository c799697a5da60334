// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Unit conversion shared by the chart classes. */
public final class Utils {
    private Utils() { }
    /**
     * Needs no init; the library returns dp unchanged until Utils.init runs.
     */
    public static float convertDpToPixel(float dp) { return dp * Resources.getSystem().getDisplayMetrics().density; }
}
