// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** One legend item: a label and the colour of its form. */
public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    /**
     * MPAndroidChart defaults to ColorTemplate.COLOR_NONE, not grey.
     */
    public int formColor = Color.GRAY;

    public LegendEntry() { }

    public LegendEntry(String label, Legend.LegendForm form, int formColor) {
        this.label = label;
        this.form = form;
        this.formColor = formColor;
    }
}
