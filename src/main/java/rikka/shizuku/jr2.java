package rikka.shizuku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Images for sharing: a view drawn into a bitmap, and a text watermark drawn onto one.
 */
public class jr2 {
    /**
     * Pixels kept free between the text and the right and bottom edges of the image.
     */
    private static final int WATERMARK_MARGIN = 20;

    /** The view as it is drawn now; null when it has no size. */
    public static Bitmap c(View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            // Not laid out yet: measure it at its wanted size first.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // An unlaid view reports 0×0. Measuring with UNSPECIFIED on both axes lets it take its
            // own wanted size first.
            view.measure(spec, spec);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            // The view is placed at the origin so that draw() puts its children inside the bitmap.
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (view.getBackground() == null) {
            // A transparent view would share as black in most viewers.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A copy of src with the text in the bottom-right corner, textSize in pixels. With recycle set,
     * src is recycled once copied. Null for a missing or recycled src.
     */
    public static Bitmap a(Bitmap src, String text, int textSize, int color, boolean recycle) {
        if (src == null || src.isRecycled() || src.getWidth() == 0 || src.getHeight() == 0) {
            return null;
        }
        // A Canvas needs a mutable bitmap, hence the copy with true. getConfig() is null for
        // configs it cannot name, and then ARGB_8888 is used.
        Bitmap result = src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, true);
        if (text != null && !text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setTextSize(textSize);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            float x = Math.max(0, result.getWidth() - bounds.width() - WATERMARK_MARGIN);
            // y is the text baseline, kept at least the text height so the text is not cut off at
            // the top. Example: a 100×40 image with 60×30 text bounds gives x = 20 and y = max(30,
            // 20) = 30.
            float y = Math.max(bounds.height(), result.getHeight() - WATERMARK_MARGIN);
            new Canvas(result).drawText(text, x, y, paint);
        }
        // With recycle set, the caller must not use src after this call.
        if (recycle && result != src) {
            src.recycle();
        }
        return result;
    }
}
