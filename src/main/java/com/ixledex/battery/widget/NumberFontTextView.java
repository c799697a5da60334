/*
 * A text view that draws with a number font from the app's assets and sizes its width to the text
 * as measured with that font, plus a 2 dp margin. The height comes from the regular TextView
 * measure pass, which runs first.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;

public class NumberFontTextView extends AppCompatTextView {

    private Typeface typeface;
    private TextPaint textPaint = new TextPaint();

    public NumberFontTextView(Context context) {
        super(context);

        initTypeface(context);
    }

    private void initTypeface(Context context) {
        // createFromAsset throws a RuntimeException when the asset is missing, which makes
        // construction fail. Each instance loads its own Typeface.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/clock_number.TTF");
        setTypeface(typeface);
    }

    /**
     * Uses a new Paint with this view's font, so the width reflects the font actually drawn; the
     * result is truncated to an int.
     */
    public int measureTextWidth(String text, float textSizePx) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(textSizePx);
        return (int) paint.measureText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int newWidth = 0;
        // super.onMeasure has already run, so its height is kept and only the width is worked out
        // again.
        int newHeight = getMeasuredHeight();

        String text = getText().toString();
        float textSize = SizeUtils.px2sp(this.getTextSize()) * getResources().getDisplayMetrics().scaledDensity;
        TextPaint textPaint = this.textPaint;
        textPaint.setTextSize(textSize);
        // 用自定义字体测量文字宽度
        float tvWidth = measureTextWidth(text, this.getTextSize());

        // Width is the text width plus SizeUtils.dp2px(2) in UNSPECIFIED, the smaller of that and the limit in
        // AT_MOST, and the given size in EXACTLY.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                // 未限定时，设置内容的宽
                newWidth = MeasureSpec.makeMeasureSpec((int) (tvWidth + SizeUtils.dp2px(2)), widthMode);
                break;
            case MeasureSpec.AT_MOST:
                // 为最大宽 或 内容宽的较小值
                newWidth = (int)(tvWidth + SizeUtils.dp2px(2));
                newWidth = MeasureSpec.makeMeasureSpec((widthSize > newWidth ? newWidth : widthSize), widthMode);
                break;
            case MeasureSpec.EXACTLY:
                // 若是精确值，则按照传入的值
                newWidth = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
                break;
        }
        setMeasuredDimension(newWidth, MeasureSpec.makeMeasureSpec(newHeight, heightMode));
    }

    public NumberFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initTypeface(context);
    }

    public NumberFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTypeface(context);
    }
}
