package rikka.shizuku;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.ixledex.battery.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Float window library: the small windows by tag (the CPU and current float window and its detail
 * window). build() registers a window, TagWindow.show() puts it on screen.
 */
public class TagWindowManager {
    /**
     * How long after the last activity pauses, with none resumed, the app counts as in the
     * background.
     */
    private static final long BACKGROUND_DELAY = 500;
    /**
     * Neither the map nor the flag is synchronized; all of them are touched from builders and
     * main-thread lifecycle callbacks.
     */
    private static final Map<String, TagWindow> windows = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable toBackground = () -> {
        // Iterates over a copy so the map may change while the callbacks run.
        for (TagWindow window : new ArrayList<>(windows.values())) {
            window.onAppBackground();
        }
    };
    /**
     * Lifecycle callbacks are registered once per process, on the first non-desktop build.
     */
    private static boolean watching;

    /**
     * The window with this tag, or null.
     */
    public static TagWindow get(String tag) {
        return windows.get(tag);
    }

    /**
     * Removes every window.
     */
    public static void destroyAll() {
        // Dismisses from a copy, then clears, so iteration stays valid while dismiss runs.
        for (TagWindow window : new ArrayList<>(windows.values())) {
            window.dismiss();
        }
        windows.clear();
    }

    public static void destroy(String tag) {
        TagWindow window = windows.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    public static TagWindowBuilder builder() {
        return new TagWindowBuilder();
    }

    private static void watchApp(Application application) {
        if (watching) {
            return;
        }
        watching = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // A resume within BACKGROUND_DELAY of a pause cancels the pending background step,
                // so moving between activities does not hide windows.
                handler.removeCallbacks(toBackground);
                for (TagWindow window : new ArrayList<>(windows.values())) {
                    window.onAppForeground();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Delayed because the next activity resumes only after this one pauses.
                handler.postDelayed(toBackground, BACKGROUND_DELAY);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Screen width for type 0, height for type 1.
     */
    private static int screen(int screenType) {
        // Any type other than 0 gives the height.
        return screenType == 0 ? DisplayUtils.getScreenWidth(App.appContext) : DisplayUtils.getScreenHeight(App.appContext);
    }

    public static class TagWindowBuilder {
        private View view;
        private View clickView;
        private FloatClickListener clickListener;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        /**
         * Defaults: wrap content, draggable and slid to the nearer edge over 300 ms.
         */
        private int moveType = 3;
        private int slideLeftMargin;
        private int slideRightMargin;
        private long duration = 300;
        private TimeInterpolator interpolator;
        private boolean desktopShow;
        private String tag;
        private FloatStateListener stateListener;
        private FloatPermissionListener permissionListener;

        public TagWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * A click on this view (inside the window's view) goes to the click listener.
         */
        public TagWindowBuilder setClickView(View view) {
            clickView = view;
            return this;
        }

        public TagWindowBuilder setClickListener(FloatClickListener listener) {
            clickListener = listener;
            return this;
        }

        public TagWindowBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public TagWindowBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Width as a share of the screen width (type 0) or height (type 1).
         */
        public TagWindowBuilder setWidthRatio(int screenType, float ratio) {
            // Truncated toward zero: ratio 0.3 on a 1080-pixel width gives 324.
            width = (int) (screen(screenType) * ratio);
            return this;
        }

        public TagWindowBuilder setX(int x) {
            this.x = x;
            return this;
        }

        public TagWindowBuilder setY(int y) {
            this.y = y;
            return this;
        }

        public TagWindowBuilder setXRatio(int screenType, float ratio) {
            x = (int) (screen(screenType) * ratio);
            return this;
        }

        public TagWindowBuilder setYRatio(int screenType, float ratio) {
            y = (int) (screen(screenType) * ratio);
            return this;
        }

        /**
         * @param moveType 1 fixed, 2 draggable, 3 draggable and slid to the nearer side edge
         * @param slideLeftMargin distance kept from the left edge after a slide
         * @param slideRightMargin distance kept from the right edge after a slide
         */
        public TagWindowBuilder setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public TagWindowBuilder setMoveAnimation(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /**
         * false: the window shows only while the app is in the foreground.
         */
        public TagWindowBuilder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public TagWindowBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TagWindowBuilder setStateListener(FloatStateListener listener) {
            stateListener = listener;
            return this;
        }

        /**
         * Told on the first show whether the overlay permission is held or, asked for, given.
         */
        public TagWindowBuilder setPermissionListener(FloatPermissionListener listener) {
            permissionListener = listener;
            return this;
        }

        /**
         * Registers the window under its tag, in place of any window that had the tag.
         */
        public void build() {
            // The view must be set; TagWindow reads its context and adds it to the frame.
            TagWindow window = new TagWindow(view, width, height);
            window.params.x = x;
            window.params.y = y;
            window.moveType = moveType;
            window.slideLeftMargin = slideLeftMargin;
            window.slideRightMargin = slideRightMargin;
            window.duration = duration;
            window.interpolator = interpolator;
            window.desktopShow = desktopShow;
            window.stateListener = stateListener;
            window.permissionListener = permissionListener;
            // Both the click view and the listener are needed; with either one missing, no click
            // listener is set.
            if (clickView != null && clickListener != null) {
                clickView.setOnClickListener(v -> clickListener.onClick());
            }
            // Only non-desktop windows start the watcher, and only when the application context is
            // an Application.
            if (!desktopShow && view.getContext().getApplicationContext() instanceof Application) {
                watchApp((Application) view.getContext().getApplicationContext());
            }
            // HashMap accepts a null key, so all windows built without a tag share one slot and
            // replace each other.
            TagWindow old = windows.put(tag, window);
            if (old != null) {
                // The replaced window is dismissed so it does not stay on screen untracked.
                old.dismiss();
            }
        }
    }
}
