/*
 * Gives each SwitchView passed in the color from getThemeColor plus a fixed second color; an empty
 * argument list does nothing.
 */
package rikka.shizuku;

import androidx.annotation.ColorInt;

import com.ixledex.battery.App;
import com.github.iielse.switchbutton.SwitchView;

public class SwitchViewHelper {
    public static void applyThemeColor(SwitchView... views) {
        for (SwitchView switchView : views) {
            switchView.setColor(SwitchViewHelper.getThemeColor(), -12925358);
        }
    }

    @ColorInt
    public static int getThemeColor() {
        return nh2.c(App.appContext, 2131101031);
    }
}
