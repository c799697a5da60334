// Stand-in for QMUI's QMUIFrameLayout (com.qmuiteam.qmui.layout), written for this build.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout that clips itself to rounded corners once a radius is set. */
public class QMUIFrameLayout extends FrameLayout {
    private final QMUILayoutHelper helper;

    /**
     * Unlike QMUI, no one- or two-argument constructors.
     */
    public QMUIFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new QMUILayoutHelper(this, attrs);
    }

    public void setRadius(int radius) {
        helper.setRadius(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = helper.clip(canvas);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
