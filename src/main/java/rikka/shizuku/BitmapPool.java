/*
 * Contract for a bitmap pool: put hands bitmaps in, get and getDirty return non-null bitmaps by
 * size and config, and trimMemory and clearMemory shrink it.
 */
package rikka.shizuku;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract interface BitmapPool
{
  public abstract void trimMemory(int level);
  
  public abstract void clearMemory();
  
  public abstract void put(Bitmap bitmap);
  
  @NonNull
  public abstract Bitmap get(int width, int height, Bitmap.Config config);
  
  @NonNull
  public abstract Bitmap getDirty(int width, int height, Bitmap.Config config);
}
