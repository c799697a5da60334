/*
 * Draws a row of equal circles, one per indicator, in a LinearLayout, painting the one at the
 * current index in the selected color and the rest in the normal color. The two-argument
 * constructor reads colors, circle size in dp and the alignment mode from XML attributes. The
 * one-argument constructor leaves them at black, size zero and centered. setIndicatorCount only
 * stores the count, while setCurrentIndicator stores the index and queues a message that the
 * handler turns into invalidate(), so onDraw runs again.
 */
package com.ixledex.battery.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixledex.battery.R;

public class IndicatorView extends LinearLayout {
    private int normalColor = Color.rgb(0,0,0);
    private int selectedColor = Color.rgb(0,0,0);
    private int indicatorSize = 0;
    private int mode = 0;//当前模式:0 居中,1 起始,2 结尾
    private int indicatorCount = 0;
    private int currentIndex = 0;

    /**
     * A Handler built without a looper binds to the thread that constructs the view, so the redraw
     * for message 0x12 runs there rather than on the caller's thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x12){
                invalidate();
            }
        }
    };

    public IndicatorView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default, so without clearing willNotDraw no circle would
        // appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();


        // Row width is count circles plus count-1 gaps, each gap one circle wide: size 10, count 3
        // gives 10*5 = 50. With count 0 the result is negative, but the loop below is then
        // skipped.
        int indicatorWidth = indicatorSize*(indicatorCount*2-1);


        Paint paint = new Paint();
        paint.setAntiAlias(true);


        if (indicatorCount > 0){
            for (int i = 0;i < indicatorCount;i++){
                if (currentIndex == i){
                    paint.setColor(selectedColor);
                }else {
                    paint.setColor(normalColor);
                }
                //起始位置
                int startX = (viewWidth-indicatorWidth)/2 + i*2*indicatorSize;
                // Worked example with view width 200, row width 50 and circle 2 (size 10): mode 0
                // gives 75+40 = 115, mode 1 gives 40, mode 2 gives 150+40 = 190, so the last
                // circle ends at the right edge. Any other mode keeps the centered value computed
                // above.
                switch (mode){
                    case 0:
                        startX = (viewWidth-indicatorWidth)/2 + i*2*indicatorSize;
                        break;
                    case 1:
                        startX = i*2*indicatorSize;
                        break;
                    case 2:
                        startX = (viewWidth-indicatorWidth)+ i*2*indicatorSize;
                        break;
                }

                // Circles are centered vertically, and a square bounds rectangle makes drawOval
                // draw a circle.
                int startY = (viewHeight - indicatorSize)/2;
                RectF rectF = new RectF(startX,startY,startX+indicatorSize,startY+indicatorSize);
                canvas.drawOval(rectF,paint);
            }
        }
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = indicatorCount;
    }

    /**
     * An index outside 0..count-1 leaves every circle in the normal color.
     */
    public void setCurrentIndicator(int index){
        this.currentIndex = index;
        this.handler.sendEmptyMessage(0x12);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        if (attrs!=null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            // Attributes are read by position in R.styleable.IndicatorView: 0 mode, 1 normal
            // color, 2 selected color, 3 size as an int in dp.
            normalColor =  ta.getColor(1 , Color.rgb(0,0,0));
            selectedColor =  ta.getColor(2 , Color.rgb(0,0,0));
            indicatorSize =  dpToPx(context,ta.getInt(3,0));
            mode =  ta.getInt(0 ,0);
            ta.recycle();
        }
    }



    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 5 dp gives
     * 13.75+0.5 = 14.25, so 14 px.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
