package com.ixledex.battery.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class TouchScrollerView extends ScrollView {

    /**
     * Touch slop to be used for comparison.
     */
    private int touchSlop;

    /**
     * Last X Y coordinate to be used to get the space difference between moves.
     */
    private float lastY, lastX;

    /**
     * Last intercepted direction, where:
     * -> 1 means horizontal
     * -> -1 means vertical
     * Intercepting is locked once direction has been identified, till
     * action up or cancel is called.
     */
    private int lockedDirection = 0;

    /**
     * If the direction-locked intercepting is enabled, or not.
     * By default is set to false.
     */
    private boolean interceptEnabled;

    // Constructors

    public TouchScrollerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    public TouchScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public TouchScrollerView(Context context) {
        super(context);
        initTouchSlop();
    }

    // Initializers

    private void initTouchSlop() {
        ViewConfiguration config = ViewConfiguration.get(getContext());
        touchSlop = config.getScaledTouchSlop();
    }

    /**
     * Every time enters touch event flow, it will decide between horizontally or vertically (it locks it once decided).
     * @see ScrollView#onInterceptTouchEvent(MotionEvent)
     *
     * @param ev current motion event.
     * @return true if the move is locked vertically and is intercepted, false to let the event flow to inner views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (this.interceptEnabled) {

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on every down, so each gesture decides its direction afresh; the down
                    // itself is never intercepted, so children always see the gesture start.
                    lockedDirection = 0;
                    lastY = ev.getY();
                    lastX = ev.getX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Once locked horizontally the gesture is never taken, so inner views keep it;
                    // once locked vertically every later move is intercepted so the ScrollView
                    // scrolls.
                    if (lockedDirection == 1) return false;
                    if (lockedDirection == -1) return true;

                    final float x = ev.getX();
                    // Distances are truncated to whole pixels before the slop test, e.g. x going
                    // from 10.0 to 18.9 gives dx = 8.
                    final int dx = (int) Math.abs(x - lastX);
                    final boolean isHorizontalMove = dx > touchSlop;

                    final float y = ev.getY();
                    final int dy = (int) Math.abs(y - lastY);
                    final boolean isVerticalMove = dy > touchSlop;

                    if (isHorizontalMove) {
                        // Ties go horizontal: with dx = dy both above slop, the lock is 1, because
                        // the vertical branch needs dy strictly greater.
                        if (dx >= dy) {
                            lockedDirection = 1;
                        }
                        // The reference point only moves once the slop is exceeded, so small
                        // drifts add up across events until they cross it.
                        lastX = x;
                    }
                    if (isVerticalMove) {
                        if (dy > dx) {
                            lockedDirection = -1;
                        }
                        lastY = y;
                    }

                    // Even the move that locks vertically returns false; interception starts with
                    // the next move.
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Falls through to the return below, so up and cancel are never intercepted
                    // either.
                    lockedDirection = 0;
            }

            return false;
        }

        // With interception disabled this behaves exactly like a plain ScrollView.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Intercept vertically enabled or disabled.
     * If disabled will act as normal ScrollView.
     * If enabled, will intercept vertical moves once the direction is locked.
     *
     * @param enabled true if want to intercept it, false otherwise.
     */
    public void setTouchIntercept(boolean enabled) {
        this.interceptEnabled = enabled;
    }
}
