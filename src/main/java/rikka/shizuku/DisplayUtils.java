/*
 * Static display helpers. Both screen-size getters share one static Point, filled on the first
 * call. inflateView inflates a layout, using the application context when none is given.
 */
package rikka.shizuku;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ixledex.battery.App;

public final class DisplayUtils {

    /**
     * Filled once and never refreshed, so both getters return the size from that first query.
     */
    private static Point screenSize;

    /**
     * Reads the size of the default display through the window manager; the context is used only
     * on the first call.
     */
    static int getScreenHeight(Context context) {
        if (screenSize == null) {
            screenSize = new Point();
            ((WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getSize(screenSize);
        }
        return screenSize.y;
    }

    static int getScreenWidth(Context context) {
        if (screenSize == null) {
            screenSize = new Point();
            ((WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getSize(screenSize);
        }
        return screenSize.x;
    }

    /**
     * Inflates with a null root, so the view is not attached to any parent and the caller must add
     * it.
     */
    public static View inflateView(Context ctx, int layoutId) {
        Context context = ctx;
        if (context == null) context = App.getInstance().getApplicationContext();
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);
    }
}
