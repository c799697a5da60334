// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served), written for this build.
package com.maning.imagebrowserlibrary.listeners;

/** The browser moved to another image (0-based position). */
public interface OnPageChangeListener {
    void onPageSelected(int position);
}
