// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.components;

/** Text drawn in the bottom right corner of the content area. */
public class Description extends ComponentBase {
    private String mText = "Description Label";

    public Description() { mTextSize = 8f; }
    public String getText() { return mText; }
    public void setText(String text) { mText = text; }
}
