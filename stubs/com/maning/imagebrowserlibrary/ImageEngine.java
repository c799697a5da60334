// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served), written for this build.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Loads one image of the browser; progressView (may be null) is the page's loading view. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
