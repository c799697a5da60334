// Stand-in for SuperTextView (com.coorchice.library), written for this build.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView drawing a rounded rectangle behind its text: filled with the solid colour and outlined
 * with the stroke. Layout attributes read by name (when the app declares them): stv_corner,
 * stv_solid, stv_stroke_width, stv_stroke_color.
 */
public class SuperTextView extends TextView {
    private float corner;
    private int solid = Color.TRANSPARENT;
    private float strokeWidth;
    private int strokeColor = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("stv_corner".equals(name)) corner = dimension(attrs, i);
            else if ("stv_solid".equals(name)) solid = color(attrs, i);
            else if ("stv_stroke_width".equals(name)) strokeWidth = dimension(attrs, i);
            else if ("stv_stroke_color".equals(name)) strokeColor = color(attrs, i);
        }
    }

    private int color(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? getResources().getColor(res, getContext().getTheme()) : Color.parseColor(attrs.getAttributeValue(i));
    }

    private float dimension(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) return getResources().getDimension(res);
        String v = attrs.getAttributeValue(i).trim();
        // Units other than px and sp, such as dp, dip, pt, in or mm, are all read as dp here,
        // whereas the library reads its attributes as Android styled attributes, which convert
        // each unit.
        int unit = v.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX : v.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        float number = Float.parseFloat(v.replaceAll("[a-z]+$", ""));
        return TypedValue.applyDimension(unit, number, getResources().getDisplayMetrics());
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float r = Math.min(corner, Math.min(rect.width(), rect.height()) / 2f);
        if (Color.alpha(solid) != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solid);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        super.onDraw(canvas);
    }
}
