/*
 * A callback that receives a RectF and returns nothing.
 */
package rikka.shizuku;

import android.graphics.RectF;

public interface RectFConsumer {
    void apply(RectF rect);
}
