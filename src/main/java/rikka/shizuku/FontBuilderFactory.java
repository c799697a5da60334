/*
 * Creates an Android Font.Builder that loads a font from a resource id.
 */
package rikka.shizuku;

import android.content.res.Resources;
import android.graphics.fonts.Font;

public final class FontBuilderFactory {

  public static Font.Builder createFontBuilder(Resources res, int resourceId) {
    return new Font.Builder(res, resourceId);
  }
}
