package rikka.shizuku;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Resolves colours through the registered theme provider, so a default colour becomes the chosen
 * theme's colour.
 */
public class nh2 {
    /**
     * Null until q is called. While it is null, c gives the plain resource colour.
     */
    private static a provider;

    public interface a {
        /** Maps a default colour value to the theme's colour value. */
        int a(Context context, @ColorInt int defaultColor);

        /** Resolves a colour resource to the theme's colour value. */
        int b(Context context, @ColorRes int defaultId);
    }

    public static void q(a colorProvider) {
        // Replaces any earlier provider. Passing null brings back the plain resource colours.
        provider = colorProvider;
    }

    public static int c(Context context, @ColorRes int colorId) {
        if (provider == null) {
            return ContextCompat.getColor(context, colorId);
        }
        return provider.b(context, colorId);
    }
}
