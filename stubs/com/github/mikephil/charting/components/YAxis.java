// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.components;

/** A vertical axis, left or right of the content area. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;

    public YAxis() { this(AxisDependency.LEFT); }
    public YAxis(AxisDependency axis) { mAxisDependency = axis; mYOffset = 0f; }
    public AxisDependency getAxisDependency() { return mAxisDependency; }
}
