/*
 * Draws a horizontal progress bar whose filled part carries slanted stripes that scroll to the
 * right. dispatchDraw paints the fill into an offscreen bitmap as wide as the progress fraction,
 * masks stripe shapes onto it and copies it to the screen, while onDraw adds a grey rounded track
 * only in mode 2. run() shares the stripe list with drawing, shifting it every 20 ms and
 * invalidating; onSizeChanged empties it so the next draw rebuilds it.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimProgressBar extends View implements Runnable {
  private int measuredWidth;
  private int measuredHeight;

  private Paint paint;
  private int mode = 1;
  private float strokeWidth = 10.f;
  private int stripeSpacing = 30; // 线与线的间距
  private int stripeWidth = 30; // 线的宽度
  private RectF bounds;
  private Xfermode xfermode;
  private Bitmap buffer;
  private int maxProgress = 100;
  private float slantHeight;

  /**
   * Top x position of each stripe, rebuilt on the first draw after a size change and moved by
   * run().
   */
  private final List<Point> stripes =
          Collections.synchronizedList(new ArrayList<>());
  private int progress = 0;
  private int progressColor = Color.parseColor("#6FC411");

  public AnimProgressBar(Context context) {
    this(context, null);
  }

  public AnimProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnimProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  private void initPaint() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    paint.setStrokeMiter(0);
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setColor(progressColor);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setFilterBitmap(true);
    xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);


    setBackgroundColor(Color.TRANSPARENT);
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);

    // Pixel width of the filled part, e.g. 400 px at progress 50 of 100 gives 200; kept at least 1
    // because Bitmap.createBitmap rejects a zero width.
    int width = (int) (getWidth() * progress * 1.0f / maxProgress);
    if (width == 0) {
      width = 1;
    }

    buffer = Bitmap.createBitmap(width, getHeight(),
            Bitmap.Config.ARGB_8888);

    Canvas bufferCanvas = new Canvas(buffer);
    bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

    // this is the slant progressbar
    Paint.Style lastStyle = paint.getStyle();
    int lastColor = paint.getColor();

    paint.setColor(progressColor);
    paint.setStyle(Paint.Style.FILL);
    // With height 50 and stroke 10, r is 20 and h is 40, so the fill is inset 10 px and ends at y
    // 40.
    int r = (int) ((getHeight() - strokeWidth) / 2);


    int h = (int) (getHeight() - strokeWidth);

    RectF rectF;
    // In mode 2 the rect spans the whole view, but the bitmap is only width wide, so the fill is
    // still cut at the progress point.
    if (mode == 2){
      rectF = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, h);
    }else{
      // A fill narrower than one rounded end shrinks radius and height to fit: width 30 gives r
      // 15, temp 30, top 5 and rect (10,15,20,35).
      if (width < 2 * r) { // too small
        r = width / 2;
        int temp = h/2 > r ? 2 * r : h;
        int top = (h - temp) / 2;
        if (width < 2 * strokeWidth){
          width = (int) strokeWidth * 2;
        }
        rectF = new RectF(strokeWidth, top + strokeWidth,
                width - strokeWidth, top + temp);
      } else {
        rectF = new RectF(strokeWidth, strokeWidth, width - strokeWidth, h);
      }
    }

    // The content of the progress bar.
    bufferCanvas.drawRoundRect(rectF, r, r, paint);

    // SRC_IN keeps stripe pixels only where the fill already drew, so stripes never show outside
    // the rounded fill.
    paint.setXfermode(xfermode);
    paint.setColor(Color.parseColor("#999999"));

    if (stripes.isEmpty()) {
      // Width 400 and stroke 10 give ceil(380/60)+1 = 8, and the inclusive loop adds 9 stripes at
      // x 0, 60 … 480, leaving spares beyond the edge.
      int num =
              (int) Math.ceil(
                      (getWidth() - 2 * strokeWidth) * 1.0f / (stripeSpacing + stripeWidth)) + 1;
      for (int i = 0; i <= num; i++) {
        stripes.add(new Point((stripeSpacing + stripeWidth) * i, 0));
      }
      scheduleNextFrame();
    }

    for (Point point : stripes) {
      Path path = new Path();
      path.moveTo(point.x, strokeWidth / 2);
      slantHeight = bufferCanvas.getHeight() - strokeWidth / 2;

      // Each stripe leans left from point.x at the top by slantHeight / tan 60°; at height 50 and
      // stroke 10 that is 45 / 1.732 ≈ 26 px.
      path.lineTo((float) (point.x - slantHeight / Math.tan(Math.toRadians(60))),
              slantHeight);

      path.lineTo((float) (point.x - slantHeight / Math.tan(Math.toRadians(60)) +
              stripeWidth), bufferCanvas.getHeight() - strokeWidth / 2);

      path.lineTo(point.x + stripeWidth, strokeWidth / 2);

      path.close();

      bufferCanvas.drawPath(path, paint);
    }
    paint.setColor(lastColor);
    // Clearing the xfermode lets the buffer be drawn over the screen normally instead of masked
    // again.
    paint.setXfermode(null);
    paint.setStyle(lastStyle);
    paint.setColor(lastColor);
    canvas.drawBitmap(buffer, 0, 0, paint);
    buffer.recycle();
  }

  /**
   * View.draw calls onDraw before dispatchDraw, so this track lies under the progress buffer.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Inset by half the stroke so the outline stays inside the view; computed only on the first
    // draw.
    if (bounds == null){
      bounds = new RectF(strokeWidth / 2, strokeWidth / 2,
              getWidth() - strokeWidth / 2,
              getHeight() - strokeWidth / 2);
    }
    // this is the grey roundrect.
    if (mode == 2) {
      int lastColor = paint.getColor();
      paint.setColor(Color.GRAY);
      Paint.Style lastStyle = paint.getStyle();

      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(bounds, getHeight() / 2, getHeight() / 2,
              paint);

      paint.setStyle(lastStyle);
      paint.setColor(Color.parseColor("#999999"));
      canvas.drawRoundRect(bounds, getHeight() / 2, getHeight() / 2,
              paint);
      paint.setColor(lastColor);
    }
  }

  /**
   * Without an exact size, defaults to 380 by 50 px plus padding, capped by the parent under
   * AT_MOST.
   */
  @Override protected void onMeasure(int widthMeasureSpec,
                                     int heightMeasureSpec) {
    int mode = MeasureSpec.getMode(widthMeasureSpec);
    int size = MeasureSpec.getSize(widthMeasureSpec);
    if (mode == MeasureSpec.EXACTLY) {
      measuredWidth = size;
    } else {
      int result = getPaddingLeft() + getPaddingRight() + 380;
      if (mode == MeasureSpec.AT_MOST) {
        measuredWidth = Math.min(result, size);
      } else {
        measuredWidth = result;
      }
    }

    mode = MeasureSpec.getMode(heightMeasureSpec);
    size = MeasureSpec.getSize(heightMeasureSpec);
    if (mode == MeasureSpec.EXACTLY) {
      measuredHeight = size;
    } else {
      int result = getPaddingTop() + getPaddingBottom() + 50;
      if (mode == MeasureSpec.AT_MOST) {
        measuredHeight = Math.min(result, size);
      } else {
        measuredHeight = result;
      }
    }

    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (stripes != null){
      stripes.clear();
    }
  }

  private void scheduleNextFrame() {
    // A rebuild after a size change keeps the one frame loop that is already running.
    removeCallbacks(this);
    postDelayed(this, 20);
  }

  /**
   * Each tick moves every stripe 2 px right; one whose bottom-left corner has passed the right
   * edge jumps one pitch left of the leftmost stripe, so the set cycles without gaps.
   */
  @Override public void run() {

    for (Point point : stripes) {
      if (point.x - slantHeight / Math.tan(Math.toRadians(60)) > getWidth()) {
        int minX = stripes.get(0).x;
        for (int i = 1; i < stripes.size(); i++) {
          minX = Math.min(minX, stripes.get(i).x);
        }
        point.x = minX - stripeWidth - stripeSpacing;
      } else {
        point.x += 2;
      }
    }
    postDelayed(this, 20);
    invalidate();
  }

  public void setMODE(int mode) {
    this.mode = mode;
  }

  /**
   * No redraw is requested here; the value shows on the next frame the stripe loop triggers.
   */
  public void setProgress(int p) {
    this.progress = p;
  }
}
