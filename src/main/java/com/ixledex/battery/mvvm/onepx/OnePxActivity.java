package com.ixledex.battery.mvvm.onepx;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixledex.battery.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A one-pixel, see-through activity started with the charge animation overlay, so the app counts
 * as in the foreground while the overlay plays. It closes when the animation posts
 * FINISH_ONE_PX (17).
 */
public class OnePxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window draws nothing, so the single pixel is not visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With START|TOP gravity, x = 0 and y = 0 place the 1×1 window in the top-left corner.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Every other event type is ignored.
        if (event.getType() == MessageEvent.FINISH_ONE_PX) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before teardown, so no event reaches a finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
