/*
 * Tints drawn content with the given color in SRC_ATOP mode, which keeps the content's alpha and
 * replaces its color.
 */
package rikka.shizuku;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
  public SrcAtopColorFilter(@ColorInt int color) {
    super(color, PorterDuff.Mode.SRC_ATOP);
  }
}
