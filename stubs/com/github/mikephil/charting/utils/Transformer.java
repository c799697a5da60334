// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.utils;

/** Maps values to pixels inside the content rectangle of a ViewPortHandler. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mYMin;
    private float mScaleX = 1f;
    private float mScaleY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    /** Call after the content rectangle is known. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        float dx = xMax - xMin;
        float dy = yMax - yMin;
        mXMin = xMin;
        mYMin = yMin;
        mScaleX = dx > 0f ? mViewPortHandler.contentWidth() / dx : 1f;
        mScaleY = dy > 0f ? mViewPortHandler.contentHeight() / dy : 1f;
    }

    /** Converts x,y value pairs in place to pixel pairs. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // No zoom or pan applies; the library also maps through the touch matrix.
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXMin) * mScaleX;
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYMin) * mScaleY;
        }
    }

    public MPPointF getPixelForValues(float x, float y) {
        float[] p = {x, y};
        pointValuesToPixel(p);
        return new MPPointF(p[0], p[1]);
    }
}
