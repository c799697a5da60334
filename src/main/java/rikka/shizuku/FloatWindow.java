package rikka.shizuku;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Float window library: full windows kept by tag (the charge animation overlay). create()
 * registers the window; FloatWindowHandle.show() puts it on screen.
 */
public class FloatWindow {
    private static final Map<String, FloatWindowHandle> windows = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public static FloatWindowHandle get(String tag) {
        return windows.get(tag);
    }

    public static void dismiss(String tag) {
        FloatWindowHandle window = windows.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    public static class Builder {
        private View contentView;
        private View touchView;
        private FloatClickListener clickListener;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.START | Gravity.TOP;
        private int offsetX;
        private int offsetY;
        private boolean fullScreen;
        private String tag;
        private FloatStateListener stateListener;
        private FloatResultListener resultListener;

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        /**
         * Taps on this view go to the click listener; the view still gets its touches.
         */
        public Builder setTouchView(View view) {
            touchView = view;
            return this;
        }

        public Builder setClickListener(FloatClickListener listener) {
            clickListener = listener;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /**
         * The window also covers the status bar.
         */
        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setStateListener(FloatStateListener listener) {
            stateListener = listener;
            return this;
        }

        public Builder setResultListener(FloatResultListener listener) {
            resultListener = listener;
            return this;
        }

        /**
         * Registers the window under its tag, in place of any window that had the tag.
         */
        @SuppressLint("ClickableViewAccessibility")
        public FloatWindowHandle create() {
            FloatWindowHandle window = new FloatWindowHandle(contentView, width, height);
            window.params.gravity = gravity;
            window.params.x = offsetX;
            window.params.y = offsetY;
            if (fullScreen) {
                window.params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            }
            window.stateListener = stateListener;
            window.resultListener = resultListener;
            if (touchView != null && clickListener != null) {
                int slop = ViewConfiguration.get(touchView.getContext()).getScaledTouchSlop();
                touchView.setOnTouchListener(new View.OnTouchListener() {
                    private float downX;
                    private float downY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            downX = event.getRawX();
                            downY = event.getRawY();
                        } else if (event.getAction() == MotionEvent.ACTION_UP
                                && Math.abs(event.getRawX() - downX) < slop
                                && Math.abs(event.getRawY() - downY) < slop) {
                            clickListener.onClick();
                        }
                        // The view handles the touch itself; the whole gesture is kept so that the
                        // release reaches this listener.
                        v.onTouchEvent(event);
                        return true;
                    }
                });
            }
            FloatWindowHandle old = windows.put(tag, window);
            if (old != null) {
                old.dismiss();
            }
            return window;
        }
    }
}
