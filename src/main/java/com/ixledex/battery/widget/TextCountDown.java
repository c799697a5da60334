/*
 * A text view that counts down with a CountDownTimer ticking each second, writing the seconds left
 * as its text and passing them to the listener. setDuration and setCountDownListener chain before
 * start. start cancels any running count first, and leaving the window stops the count, so the
 * listener gets no onFinish after detach.
 */
package com.ixledex.battery.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A "skip" label that counts whole seconds down and tells its listener each second and at the end.
 */
public class TextCountDown extends AppCompatTextView {

    public interface Listener {
        void onTick(long diff);

        void onFinish();
    }

    private int duration;
    private Listener listener;
    private CountDownTimer timer;

    public TextCountDown(Context context) {
        super(context);
    }

    public TextCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextCountDown setDuration(int seconds) {
        duration = seconds;
        return this;
    }

    public TextCountDown setCountDownListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        stop();
        setText(duration + "s 跳过");
        // A duration of 0 gives a zero-length timer that goes straight to onFinish.
        timer = new CountDownTimer(duration * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so a partial second still counts: 4200 ms left shows 5, 1 ms shows 1,
                // and 0 only appears from onFinish.
                long seconds = (millisUntilFinished + 999) / 1000;
                setText(seconds + "s 跳过");
                if (listener != null) {
                    listener.onTick(seconds);
                }
            }

            @Override
            public void onFinish() {
                setText("0s 跳过");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
