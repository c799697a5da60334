// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this build.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/** Maps each item to a view type, and each view type to a layout. */
public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** The layout registered for the type, or 0 when none was. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
