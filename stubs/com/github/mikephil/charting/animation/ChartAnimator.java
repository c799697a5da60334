// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.animation;

/** Holds the drawing phases; animations finish at once and just trigger a redraw. */
public class ChartAnimator {
    private final Runnable mOnUpdate;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator() { this(null); }
    public ChartAnimator(Runnable onUpdate) { mOnUpdate = onUpdate; }
    public float getPhaseX() { return mPhaseX; }
    public void setPhaseX(float phase) { mPhaseX = Math.max(0f, Math.min(1f, phase)); }
    public float getPhaseY() { return mPhaseY; }
    public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }
    public void animateX(int durationMillis) { animateXY(durationMillis, 0); }
    public void animateY(int durationMillis) { animateXY(0, durationMillis); }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Ends at once with both phases at 1, unlike MPAndroidChart, which animates them over the
        // duration.
        mPhaseX = 1f;
        mPhaseY = 1f;
        if (mOnUpdate != null) mOnUpdate.run();
    }
}
