/*
 * Shows one content view as a floating overlay window whose root frame turns touch gestures into
 * window moves. Its settings are filled in by the manager's builder before it is shown; DragFrame
 * reads moveType on each touch and moves the window through setPosition, which writes params,
 * applies them and tells the state listener. On release settle() may animate the window to a side
 * edge. The callbacks below handle the overlay permission and the app going to the background or
 * foreground.
 */
package rikka.shizuku;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixledex.battery.widget.floatwindow.FloatActivity;

/**
 * Float window library: a small window kept by tag in TagWindowManager. Move type 1 keeps it in place; 2 and
 * 3 let it be dragged, and 3 then slides it to the nearer side edge. A window that is not shown on
 * the desktop hides while the app is in the background and comes back with it.
 */
public class TagWindow extends FloatWindowHandle {
    FloatPermissionListener permissionListener;
    int moveType;
    int slideLeftMargin;
    int slideRightMargin;
    long duration;
    TimeInterpolator interpolator;
    boolean desktopShow;
    private boolean hiddenInBackground;

    TagWindow(View content, int width, int height) {
        super(new DragFrame(content.getContext()), width, height);
        ((DragFrame) view).window = this;
        ((DragFrame) view).addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Top-left gravity makes params.x and params.y offsets from the screen's top-left corner,
        // which settle's edge arithmetic relies on.
        params.gravity = Gravity.START | Gravity.TOP;
    }

    /**
     * Sets the position; refresh() applies it.
     */
    public void moveTo(int gravity, int x, int y) {
        params.gravity = gravity;
        params.x = x;
        params.y = y;
    }

    public void refresh() {
        if (isAdded()) {
            windowManager.updateViewLayout(view, params);
        }
    }

    @Override
    void onAdded() {
        if (permissionListener != null) {
            permissionListener.onSuccess();
        }
    }

    /** Without the overlay permission, asks for it; granted, the window is added and shown. */
    @Override
    void onRefused() {
        FloatActivity.requestFloatPermission(context, new FloatPermissionListener() {
            @Override
            public void onSuccess() {
                // show() is tried again now that the permission is held; permissionListener hears
                // of success only through onAdded.
                show();
            }

            @Override
            public void onFail() {
                if (permissionListener != null) {
                    permissionListener.onFail();
                }
            }
        });
    }

    void onAppBackground() {
        // Desktop windows and windows already hidden are left alone; the flag marks only windows
        // hidden here, so onAppForeground does not reshow windows hidden by other code.
        if (!desktopShow && isShown()) {
            hide();
            hiddenInBackground = true;
        }
    }

    void onAppForeground() {
        // The flag is cleared before show() so that a repeated resume does not show the window
        // twice.
        if (hiddenInBackground) {
            hiddenInBackground = false;
            show();
        }
    }

    private void setPosition(int x, int y) {
        params.x = x;
        params.y = y;
        refresh();
        // Called on every drag step and every animation frame, so the listener sees each
        // intermediate position.
        if (stateListener != null) {
            stateListener.onPositionUpdate(x, y);
        }
    }

    private void settle() {
        // Only type 3 slides; types 1 and 2 stay where they were released.
        if (moveType != 3) {
            return;
        }
        int screenWidth = DisplayUtils.getScreenWidth(context);
        // Chooses the side that holds the window's centre, since x*2 + width > screenWidth means x
        // + width/2 > screenWidth/2. With screen 1080 and width 200, x 500 gives 1200 > 1080, so
        // endX is 880 minus the right margin; x 300 gives 800, so the window goes to the left
        // margin.
        int endX = params.x * 2 + view.getWidth() > screenWidth
                ? screenWidth - view.getWidth() - slideRightMargin : slideLeftMargin;
        ValueAnimator animator = ValueAnimator.ofInt(params.x, endX);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        // Each frame keeps y and moves only x through setPosition.
        animator.addUpdateListener(a -> setPosition((int) a.getAnimatedValue(), params.y));
        animator.start();
    }

    /**
     * The window's root: drags the window once a touch moves past the touch slop, whichever child
     * it started on; taps still reach the children.
     */
    static final class DragFrame extends FrameLayout {
        TagWindow window;
        private final int slop;
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        DragFrame(Context context) {
            super(context);
            // The platform touch slop in pixels; movement below it still counts as a tap.
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private void begin(MotionEvent event) {
            // Raw screen coordinates are used because the frame moves with the window, so
            // view-local coordinates would shift under the finger.
            downX = event.getRawX();
            downY = event.getRawY();
            startX = window.params.x;
            startY = window.params.y;
            dragging = false;
        }

        private boolean moved(MotionEvent event) {
            return Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // Fixed windows never take a gesture away from their children.
            if (window.moveType < 2) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                begin(event);
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
                // Once the move passes the slop, returning true takes the rest of the gesture from
                // the child, which gets a cancel, and later events come to onTouchEvent.
                dragging = moved(event);
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (window.moveType < 2) {
                return super.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Reached when the touch began on the frame itself rather than on a child that
                    // took it; after an interception, begin() has already recorded the start.
                    begin(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once dragging, later moves skip the slop test; the new position is the start
                    // plus the finger's total raw travel, e.g. start 100 and a 40-pixel move right
                    // gives x 140.
                    if (dragging || (dragging = moved(event))) {
                        window.setPosition(startX + (int) (event.getRawX() - downX), startY + (int) (event.getRawY() - downY));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A tap that never passed the slop is released without settling.
                    if (dragging) {
                        dragging = false;
                        window.settle();
                    }
                    break;
            }
            // Consumes every event so the frame keeps receiving the gesture through ACTION_UP.
            return true;
        }
    }
}
