package rikka.shizuku;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * The live island window over other apps.
 */
public class wp0 {
    /**
     * One shared instance, so every caller removes the same island view.
     */
    private static final wp0 instance = new wp0();
    /**
     * The island's view while it is on screen.
     */
    private View islandView;

    public static wp0 g() {
        return instance;
    }

    /**
     * Takes the island off the screen, if it is shown.
     */
    public void e() {
        // removeView throws for a view the window manager does not hold, so removal happens only
        // while attached. The reference is cleared either way.
        if (islandView != null && islandView.isAttachedToWindow()) {
            WindowManager windowManager = (WindowManager) islandView.getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(islandView);
        }
        islandView = null;
    }
}
