// Stand-in for QMUI's layout helper (com.qmuiteam.qmui.layout), written for this build.
package com.qmuiteam.qmui.layout;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded corners for the QMUI views: the outline (for elevation shadows) and a clip of the whole
 * drawing (background and children) to the rounded rectangle. The radius comes from setRadius or
 * the layout attribute qmui_radius (read by name, when the app declares it).
 */
public class QMUILayoutHelper {
    private final View owner;
    private int radius;
    private final Path path = new Path();

    public QMUILayoutHelper(View owner, AttributeSet attrs) {
        this.owner = owner;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"qmui_radius".equals(attrs.getAttributeName(i))) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            if (res != 0) {
                setRadius(owner.getResources().getDimensionPixelSize(res));
            } else {
                String v = attrs.getAttributeValue(i).trim();
                // Any unit but px is read as dp, so 12sp gives 12 dp; QMUI itself honours the
                // attribute's unit.
                int unit = v.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
                float n = Float.parseFloat(v.replaceAll("[a-z]+$", ""));
                setRadius((int) TypedValue.applyDimension(unit, n, owner.getResources().getDisplayMetrics()));
            }
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
        owner.setWillNotDraw(false);
        owner.setOutlineProvider(radius <= 0 ? ViewOutlineProvider.BACKGROUND : new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), QMUILayoutHelper.this.radius);
            }
        });
        owner.setClipToOutline(radius > 0);
        owner.invalidateOutline();
        owner.invalidate();
    }

    /** Clips the canvas to the rounded rectangle; returns the save count to restore. */
    public int clip(Canvas canvas) {
        int save = canvas.save();
        if (radius > 0) {
            path.reset();
            path.addRoundRect(0, 0, owner.getWidth(), owner.getHeight(), radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        return save;
    }
}
