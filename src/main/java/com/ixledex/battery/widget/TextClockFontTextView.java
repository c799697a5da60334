/*
 * A TextClock that shows the time in a typeface loaded from an app asset and sets its own width
 * from the text measured in that typeface. Each constructor loads the font after super. onMeasure
 * lets TextClock measure first and keeps that height. It then replaces the width according to the
 * width mode, using measureTextWidth's result plus a 2 dp margin.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextClock;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class TextClockFontTextView extends TextClock {
    private TextPaint textPaint = new TextPaint();
    private Typeface fontTypeface;

    public TextClockFontTextView(Context context) {
        super(context);
        loadFont(context);
    }

    public TextClockFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadFont(context);
    }

    public TextClockFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFont(context);
    }

    private void loadFont(Context context) {
        // 加载自定义字体
        fontTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/clock_number.TTF");
        this.setTypeface(fontTypeface);
    }

    public int measureTextWidth(String text, float fontSize) {
        // A fresh Paint is used on each call, so the result depends only on the typeface and
        // fontSize, in pixels, as onMeasure passes getTextSize(). The float width is truncated,
        // e.g. 57.8 becomes 57.
        Paint textPaint = new Paint();
        textPaint.setTypeface(fontTypeface); // 设置字体
        textPaint.setTextSize(fontSize); // 设置字体大小
        int width = (int) textPaint.measureText(text);
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so getMeasuredHeight below returns TextClock's own height, which is
        // then kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();

        String text = getText().toString();
        float px = SizeUtils.px2sp(getTextSize());
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        float textSize = px * scaledDensity;
        textPaint.setTextSize(textSize);

        int measuredWidth = 0;
        int widthMeasureSpecInternal = 0;
        // This is the width of the current time string in the asset font at the view's pixel text
        // size.
        float measureText = measureTextWidth(text, getTextSize());

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                // With EXACTLY, the parent's width is used unchanged, whatever the text needs.
                measuredWidth = widthSize;
                widthMeasureSpecInternal = MeasureSpec.makeMeasureSpec(measuredWidth, widthMode);
                break;
            case MeasureSpec.AT_MOST:
                // Example: text of 120.6 px plus 2 dp (4 px at density 2) gives (int) 124.6 = 124.
                // Under an AT_MOST limit of 100, the 100 is used instead.
                measuredWidth = (int) (measureText + SizeUtils.dp2px(2f));
                widthMeasureSpecInternal = MeasureSpec.makeMeasureSpec(widthSize > measuredWidth ? measuredWidth : widthSize, widthMode);
                break;
            case MeasureSpec.UNSPECIFIED:
                // The parent sets no limit, so text width plus the margin is used as is.
                measuredWidth = (int) (measureText + SizeUtils.dp2px(2f));
                widthMeasureSpecInternal = MeasureSpec.makeMeasureSpec(measuredWidth, widthMode);
                break;
        }
        // The height comes from super's measurement, not from heightSize.
        int heightMeasureSpecInternal = MeasureSpec.makeMeasureSpec(measuredHeight, heightMode);
        setMeasuredDimension(widthMeasureSpecInternal, heightMeasureSpecInternal);
    }
}
