/*
 * Helpers that read a color's green channel and post work to a view's next animation frame.
 */
package rikka.shizuku;

import android.annotation.TargetApi;
import android.view.View;

public class ColorUtils {
    public static int getGreenComponent(int color) {
        // Example: 0xFF12AB34 yields 0xAB, which is 171.
        return (color & 0xff00) >> 8;
    }

    public static void postOnAnimationCompat(View view, Runnable runnable) {
        postOnAnimationApi16(view, runnable);
    }

    @TargetApi(16)
    private static void postOnAnimationApi16(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
