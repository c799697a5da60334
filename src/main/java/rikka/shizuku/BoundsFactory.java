/*
 * Wraps the WindowInsetsAnimation.Bounds constructor in a static method taking lower and upper
 * insets.
 */
package rikka.shizuku;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class BoundsFactory {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
