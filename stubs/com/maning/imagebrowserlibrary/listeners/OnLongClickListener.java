// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served), written for this build.
package com.maning.imagebrowserlibrary.listeners;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

/** A long press on an image; activity is null when the browser was not opened from a FragmentActivity. */
public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, ImageView view, int position, String url);
}
