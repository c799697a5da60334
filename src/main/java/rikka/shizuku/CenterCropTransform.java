/*
 * Center-crops Glide bitmaps to the requested size through TransformationUtils.centerCrop, and
 * makes all instances interchangeable for caching: each writes the same fixed id bytes into the
 * disk cache key, equals any other instance and returns one constant hash code.
 */
package rikka.shizuku;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterCropTransform extends BitmapTransformation {
    /**
     * Encoded once in the static block with Key.CHARSET, the charset Glide uses for key bytes.
     */
    private static final byte[] ID_BYTES;

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CenterCropTransform.ID_BYTES);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(bitmapPool, bitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CenterCropTransform;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    static {
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);
    }
}
