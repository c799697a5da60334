/*
 * Draws outlined text by pairing this TextView with a second, private AppCompatTextView whose
 * paint is switched to STROKE style. The second view is never added to a parent, so this view
 * keeps it in step by hand. It copies the text in onMeasure and onDraw, measures and lays it out
 * alongside itself, and passes on layout params. In onDraw the outline is drawn first and this
 * view's filled text is painted over it.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixledex.battery.R;

public class StokeTextView extends AppCompatTextView {
    private AppCompatTextView strokeTextView;

    public StokeTextView(Context context) {
        super(context);
        // The outline view must exist before applyStrokeAttributes runs, because that method reads
        // and changes its paint.
        strokeTextView = new AppCompatTextView(context);
        applyStrokeAttributes(null);
    }

    // Applies the stroke attributes to the outline text view
    public void applyStrokeAttributes(AttributeSet attrs) {
        // These values apply when attrs is null or an attribute is absent; the width is in pixels,
        // matching what getDimension returns.
        int strokeColor = Color.WHITE; // Default stroke color
        float strokeWidth = 4.0F;

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StokeTextView);
            strokeColor = typedArray.getColor(0, Color.WHITE);
            strokeWidth = typedArray.getDimension(1, 4.0F);
            typedArray.recycle();
        }

        // A STROKE paint draws a band centered on each glyph edge, so a 4 px stroke reaches about
        // 2 px outside the filled letters.
        Paint strokePaint = strokeTextView.getPaint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The STROKE paint draws in the text color. Gravity is copied only once, on the next line,
        // so later setGravity calls on this view do not reach the outline view.
        strokeTextView.setTextColor(strokeColor);
        // Ensure stroke position matches the text position
        strokeTextView.setGravity(this.getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // setText without a re-measure skips onMeasure, so the outline text is also synced here.
        CharSequence text = strokeTextView.getText();
        if (text == null || !text.equals(this.getText())) {
            strokeTextView.setText(this.getText());
        }
        // Order matters: the outline goes down first, then super.onDraw paints the fill on top of
        // it.
        strokeTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Giving the outline view the same bounds keeps both texts in the same place.
        strokeTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = strokeTextView.getText();
        // Text may change without a draw. Syncing here and posting an invalidate makes the next
        // frame show the new outline.
        if (text == null || !text.equals(this.getText())) {
            strokeTextView.setText(this.getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured after super with the same specs, so the outline view's size tracks this one.
        strokeTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Mirrored so the outline view sees the same layout params as this view.
        strokeTextView.setLayoutParams(params);
    }

    public StokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the same attrs, so it picks up the layout's text attributes, such as size,
        // along with this view.
        strokeTextView = new AppCompatTextView(context, attrs);
        applyStrokeAttributes(attrs);
    }

    public StokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeTextView = new AppCompatTextView(context, attrs, defStyleAttr);
        applyStrokeAttributes(attrs);
    }
}
