// Stand-in for SwitchView (com.github.iielse.switchbutton), written for this build.
package com.github.iielse.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style switch: a rounded track (primary colour when opened, grey when closed) and a white
 * thumb at the matching end. A click flips the state first, then runs the View click listener, so
 * a listener reading isOpened() sees the new state. Layout attributes read by name: isOpened,
 * primaryColor, primaryColorDark.
 */
public class SwitchView extends View {
    private static final int OFF_COLOR = 0xFFE3E3E3;
    private static final int OFF_COLOR_DARK = 0xFFBFBFBF;
    private int primaryColor = 0xFF4BD763;
    private int primaryColorDark = 0xFF3AC652;
    private boolean opened;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("isOpened".equals(name)) opened = attrs.getAttributeBooleanValue(i, false);
            else if ("primaryColor".equals(name)) primaryColor = color(attrs, i);
            else if ("primaryColorDark".equals(name)) primaryColorDark = color(attrs, i);
        }
    }

    private int color(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? getResources().getColor(res, getContext().getTheme()) : Color.parseColor(attrs.getAttributeValue(i));
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean isOpened) {
        opened = isOpened;
        invalidate();
    }

    public void setColor(int newColorPrimary, int newColorPrimaryDark) {
        primaryColor = newColorPrimary;
        primaryColorDark = newColorPrimaryDark;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The switch changes state at once with no animation, whereas the library animates the
        // thumb sliding across when the switch is tapped.
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : resolveSize((int) (52 * density), widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize((int) (width * 0.62f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), w);
        if (w <= 0 || h <= 0) return;
        float left = getPaddingLeft(), top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2f;
        float r = h / 2f, line = Math.max(1f, h / 24f);
        rect.set(left + line / 2, top + line / 2, left + w - line / 2, top + h - line / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? primaryColor : OFF_COLOR);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line);
        paint.setColor(opened ? primaryColorDark : OFF_COLOR_DARK);
        canvas.drawRoundRect(rect, r, r, paint);
        float cx = opened ? left + w - r : left + r, cy = top + r, thumb = r - 2 * line;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, thumb, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(OFF_COLOR_DARK);
        canvas.drawCircle(cx, cy, thumb, paint);
    }
}
