package rikka.shizuku;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.ixledex.battery.App;

/**
 * The screen's full size in pixels.
 */
public class DisplayMetricsHelper {
    /**
     * Screen height.
     */
    public static int getHeight() {
        return size().y;
    }

    /**
     * Screen width.
     */
    public static int getWidth() {
        return size().x;
    }

    private static Point size() {
        WindowManager windowManager = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
