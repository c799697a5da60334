// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.components;

import java.util.List;

/** The legend: custom entries or one per data set, placed by the alignments. Sizes in dp. */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private List<LegendEntry> mCustom;
    /**
     * These are fixed here with no setters, unlike MPAndroidChart, which can set form size and
     * spacing.
     */
    private final float mFormSize = 8f;
    private final float mFormToTextSpace = 5f;
    private final float mXEntrySpace = 8f;

    public LegendForm getForm() { return mForm; }
    public void setForm(LegendForm form) { mForm = form; }
    public LegendOrientation getOrientation() { return mOrientation; }
    public void setOrientation(LegendOrientation orientation) { mOrientation = orientation; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { mHorizontalAlignment = alignment; }
    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment alignment) { mVerticalAlignment = alignment; }

    /** Entries shown instead of one per data set; null goes back to the data sets. */
    public void setCustom(List<LegendEntry> entries) { mCustom = entries; }
    public List<LegendEntry> getCustom() { return mCustom; }
    public boolean isLegendCustom() { return mCustom != null; }
    public float getFormSize() { return mFormSize; }
    public float getFormToTextSpace() { return mFormToTextSpace; }
    public float getXEntrySpace() { return mXEntrySpace; }
}
