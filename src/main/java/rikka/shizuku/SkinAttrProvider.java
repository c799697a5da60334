/*
 * Supplies a map from skin attribute names to integer values, or null.
 */
package rikka.shizuku;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

public interface SkinAttrProvider {
  @Nullable
  SimpleArrayMap<String, Integer> getDefaultSkinAttrs();
}
