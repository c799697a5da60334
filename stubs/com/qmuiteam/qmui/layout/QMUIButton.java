// Stand-in for QMUI's QMUIButton (com.qmuiteam.qmui.layout), written for this build.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

/** A plain Button that clips itself to rounded corners once a radius is set. */
public class QMUIButton extends Button {
    private final QMUILayoutHelper helper;

    public QMUIButton(Context context) {
        this(context, null);
    }

    public QMUIButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public QMUIButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
