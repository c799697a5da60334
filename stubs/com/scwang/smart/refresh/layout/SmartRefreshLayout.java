// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh), written for this build: the served
// artifacts are built against the old support library.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view. A pull down while the content is at its top starts a refresh, a pull
 * up at its bottom starts a load-more (when a load-more listener is set); the header or footer
 * shows until the matching finish call.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    /**
     * This stub never reads the rebound duration, unlike the library, which animates the header
     * and content back with it.
     */
    protected int mReboundDuration = 300;
    private OnRefreshListener refreshListener;
    private View header;
    private View footer;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RefreshLayout setRefreshHeader(View header) {
        this.header = header;
        return this;
    }

    public RefreshLayout setRefreshFooter(View footer) {
        this.footer = footer;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // Both setters fill the one listener field, so a later setOnRefreshListener drops
        // load-more. In the library, the refresh and load-more listeners are kept apart.
        refreshListener = listener;
        return this;
    }

    /** Starts a refresh as if the user had pulled down. */
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        show(header, 0);
        refreshListener.onRefresh(this);
        return true;
    }

    private boolean autoLoadMore() {
        if (loading || refreshing || !(refreshListener instanceof OnRefreshLoadMoreListener)) {
            return false;
        }
        loading = true;
        show(footer, getChildCount());
        ((OnRefreshLoadMoreListener) refreshListener).onLoadMore(this);
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here, unlike the library, whose header can show a failed
     * refresh.
     */
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        hide(header);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        hide(footer);
        return this;
    }

    private void show(View view, int index) {
        if (view != null && view.getParent() == null) {
            addView(view, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void hide(View view) {
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            return (dy > slop && !content.canScrollVertically(-1)) || (dy < -slop && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any downward move already intercepted refreshes on lift, and the content never follows
        // the finger. The library needs a pull past the header's trigger distance.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > 0) {
                autoRefresh();
            } else if (dy < 0) {
                autoLoadMore();
            }
        }
        return true;
    }
}
