// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh), written for this build: the served
// artifacts are built against the old support library.
package com.scwang.smart.refresh.layout.api;

/** A layout that refreshes on a pull down and loads more on a pull up. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
