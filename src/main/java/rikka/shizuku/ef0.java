package rikka.shizuku;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * The image browser's loader: Glide draws the image (a file path or URL) into the page.
 */
public class ef0 implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView) {
        // Hidden at once, since no progress is reported here. The image appears when Glide
        // finishes loading.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        Glide.with(context).load(url).into(imageView);
    }
}
