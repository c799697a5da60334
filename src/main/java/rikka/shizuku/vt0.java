package rikka.shizuku;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ixledex.battery.App;
import com.ixledex.battery.mvvm.island.IsLandCenterView;

/**
 * Helpers of the dynamic island.
 */
public class vt0 {
    private static final String SERVICE = "com.ixledex.battery.service.AccessibilityHelperService";

    /**
     * The island can be shown: the app's accessibility service is switched on.
     */
    public static boolean a(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null or empty list means no accessibility service is on.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context.getPackageName(), SERVICE);
        // The setting holds flattened component names joined by ':'. Each is parsed, so the short
        // and the full class forms both match.
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * dp to px.
     */
    public static int b(int dp) {
        float density = App.appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
        // px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Moves the island down from the top of the screen by the given pixels.
     */
    public static void c(IsLandCenterView view, int top) {
        // The cast needs a parent that gives margin params. topMargin is in pixels; use b to
        // convert from dp.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }
}
