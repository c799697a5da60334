// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.utils;

/** Ready-made colour sets. */
public final class ColorTemplate {
    /**
     * These values differ from the library's set.
     */
    public static final int[] COLORFUL_COLORS = {
            0xFFE0533D, 0xFF2EAD6B, 0xFFF2B134, 0xFF3C8DDE, 0xFF8E5CC8
    };

    private ColorTemplate() { }
}
