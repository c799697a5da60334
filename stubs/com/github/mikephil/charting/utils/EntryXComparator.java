// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this Maven/Robolectric build.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;
import java.util.Comparator;

/** Orders entries by ascending x. */
public class EntryXComparator implements Comparator<Entry> {
    /**
     * NaN and -0 order differently than in the library.
     */
    @Override public int compare(Entry a, Entry b) { return Float.compare(a.getX(), b.getX()); }
}
