package rikka.shizuku;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Ends the refresh or load-more of a SmartRefreshLayout.
 */
public class uv1 {

    /** A pull-to-refresh (not a load-more) is running. */
    public static boolean a(SmartRefreshLayout layout) {
        // Only pull-to-refresh is reported here; a running load-more gives false.
        return layout.isRefreshing();
    }

    /** Ends the running refresh or load-more as failed. */
    public static void b(SmartRefreshLayout layout) {
        // Both are ended because the caller need not know which one is running.
        layout.finishRefresh(false);
        layout.finishLoadMore(false);
    }

    /** Ends the running refresh or load-more. */
    public static void c(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }
}
