package com.ixledex.battery.mvvm.screen.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * One two-digit card of the flip clock: it shows a value below its maximum and flips to the next
 * value with a turn about its horizontal axis.
 */
public class FlipLayout extends FrameLayout {
    private final TextView digits;
    private int value;

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        digits = new TextView(context);
        digits.setGravity(Gravity.CENTER);
        digits.setTextColor(Color.WHITE);
        digits.setTextSize(TypedValue.COMPLEX_UNIT_SP, 64);
        digits.setBackgroundColor(0xFF222222);
        addView(digits, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show();
    }

    /** Shows the value at once; the key names the unit (hours, minutes, seconds). */
    public void flip(int value, int max, String key) {
        // floorMod keeps the value in [0, max) even for negatives: flip(-1, 60, key) shows 59. max
        // must not be 0.
        this.value = Math.floorMod(value, max);
        digits.setTag(key);
        show();
    }

    /** Moves on by step (back when down), with the turn when the card is on screen. */
    public void smoothFlip(int step, int max, String key, boolean down) {
        // Wraps like flip: value 0, step 1, down, max 60 gives 59.
        int next = Math.floorMod(value + (down ? -step : step), max);
        digits.setTag(key);
        // Cancelling also drops the earlier turn's end action. The value changes only when the
        // first half of a turn completes.
        digits.animate().cancel();
        digits.setRotationX(0);
        // Turns to 90° (edge-on), swaps the text while unseen, then comes back from -90° to flat:
        // 300 ms in all.
        digits.animate().rotationX(90).setDuration(150).withEndAction(() -> {
            value = next;
            show();
            digits.setRotationX(-90);
            digits.animate().rotationX(0).setDuration(150).start();
        }).start();
    }

    private void show() {
        // Always two digits: 5 shows as "05". Locale.US keeps the digits ASCII.
        digits.setText(String.format(Locale.US, "%02d", value));
    }
}
