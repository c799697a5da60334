/*
 * Starts a Typeface.CustomFallbackBuilder whose fallback chain begins with the given FontFamily.
 */
package rikka.shizuku;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public final class FontFallbacks {

    public static Typeface.CustomFallbackBuilder createFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }
}
