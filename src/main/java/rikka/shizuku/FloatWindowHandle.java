package rikka.shizuku;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

/**
 * Float window library: one window over other apps (WindowManager, TYPE_APPLICATION_OVERLAY).
 * The view is added on the first show() when the overlay permission is held; later hides and
 * shows only change its visibility, and dismiss() removes it.
 */
public class FloatWindowHandle {
    final Context context;
    final WindowManager windowManager;
    final View view;
    final WindowManager.LayoutParams params;
    FloatStateListener stateListener;
    FloatResultListener resultListener;
    private boolean added;
    private boolean shown;

    FloatWindowHandle(View view, int width, int height) {
        this.view = view;
        this.context = view.getContext();
        // The application's window manager, so the window outlives the activity it was made in.
        this.windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.RGBA_8888;
        params.width = width;
        params.height = height;
    }

    public void show() {
        if (!added) {
            if (!Settings.canDrawOverlays(context)) {
                onRefused();
                return;
            }
            windowManager.addView(view, params);
            added = true;
            shown = true;
            onAdded();
        } else if (!shown) {
            view.setVisibility(View.VISIBLE);
            shown = true;
        } else {
            return;
        }
        if (stateListener != null) {
            stateListener.onShow();
        }
    }

    public void hide() {
        if (added && shown) {
            view.setVisibility(View.INVISIBLE);
            shown = false;
            if (stateListener != null) {
                stateListener.onHide();
            }
        }
    }

    void dismiss() {
        if (added) {
            windowManager.removeView(view);
            added = false;
            shown = false;
        }
        if (stateListener != null) {
            stateListener.onDismiss();
        }
    }

    boolean isAdded() {
        return added;
    }

    boolean isShown() {
        return shown;
    }

    void onAdded() {
        if (resultListener != null) {
            resultListener.onSuccess();
        }
    }

    void onRefused() {
        if (resultListener != null) {
            resultListener.onFailure();
        }
    }
}
