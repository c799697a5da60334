// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.utils;

/** A plain (x, y) pair in pixels or values. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() { }
    public MPPointF(float x, float y) { this.x = x; this.y = y; }
    /**
     * Allocates anew each call; the library takes points from a pool.
     */
    public static MPPointF getInstance(float x, float y) { return new MPPointF(x, y); }
    public float getX() { return x; }
    public float getY() { return y; }
}
