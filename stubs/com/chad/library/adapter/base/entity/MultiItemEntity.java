// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this build.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which view type (and so which layout) it uses. */
public interface MultiItemEntity {
    int getItemType();
}
