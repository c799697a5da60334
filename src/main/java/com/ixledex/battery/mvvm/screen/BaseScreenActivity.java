/*
 * Base for screensaver activities that show over the lock screen. preInit marks the screensaver
 * active, shows the window when the device is locked, turns the screen on, asks to dismiss the
 * keyguard and goes fullscreen. Below API 26 it also lays a strip over the status bar, and it
 * registers a receiver that closes the screen once the charger is unplugged. onDestroy undoes the
 * flag, the strip and the receiver. Back must be pressed twice within two seconds to leave.
 */
package com.ixledex.battery.mvvm.screen;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.screen.widget.CustomViewGroup;

import rikka.shizuku.ScreenEventReceiver;
import rikka.shizuku.cc;
import rikka.shizuku.xr2;

public abstract class BaseScreenActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    /**
     * One static flag for every subclass. It is set in preInit and cleared in onDestroy.
     */
    public static boolean active = false;

    protected CustomViewGroup floatView = null;

    private long lastBackPressTime;

    private ScreenEventReceiver homeKeyWatcher;

    @Override
    public void preInit() {
        active = true;
        // From API 27 the activity methods are used. Older versions get the same effect through
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);

            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD // 解锁
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED); // 锁屏状态下显示
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // getAttributes() returns the window's parameters, and the change made by xr2.a only
            // applies once it is written back with setAttributes.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            xr2.a(lp,1);
            getWindow().setAttributes(lp);
        }
        addOverlayView();

        cc.j(this, 0);
        cc.f(this, 0);
        cc.h(this, false);

        // Created only in preInit, yet unregistered unconditionally in onDestroy, so preInit must
        // have run before the activity is destroyed.
        homeKeyWatcher = new ScreenEventReceiver(context);
        homeKeyWatcher.register(new ScreenEventReceiver.Listener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {

            }

            @Override
            public void onUserPresent() {

            }

            @Override
            public void onPowerDisconnected() {
                // Of the home key watcher callbacks, only onPowerDisconnected() acts, closing the screensaver.
                finish();
            }

            @Override
            public void onHomeKey() {

            }

            @Override
            public void onRecentApps() {

            }

            @Override
            public void onPowerConnected() {

            }

            @Override
            public void onBatteryLow() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        active = false;
        // floatView is only non-null below API 26. It is removed through the same application
        // WindowManager that added it.
        if (floatView != null) {
            ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                    .removeView(floatView);
            floatView = null;
        }
        super.onDestroy();
        homeKeyWatcher.unregister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. For
            // example, a press at t=0 shows the toast; another at t=1500 ms is within 2000 and
            // finishes; one at t=2500 ms shows the toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出屏保", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 如果距离上次按下返回键不足两秒，则允许 Activity 销毁
                finish();
            }
            // Consuming the back key keeps the default back handling from closing the activity on
            // the first press.
            return true;
        }
        // Returning false for every other key leaves each of them to the default handling as
        // well.
        return false;
    }

    protected void addOverlayView() {
        // Only below API 26 is a TYPE_SYSTEM_ERROR window laid over the top of the screen,
        // including the status bar area.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WindowManager windowManager = (WindowManager) getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);

            final WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
            localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            localLayoutParams.gravity = Gravity.TOP;
            // Not focusable and not touch-modal, so key input and touches outside the strip still
            // reach the windows below it.
            localLayoutParams.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            // Draws over status bar
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is 40 scaled pixels. For example, a scaledDensity of 3 gives 120 px.
            localLayoutParams.height = (int) (40 * getResources().getDisplayMetrics().scaledDensity);
            localLayoutParams.format = PixelFormat.TRANSPARENT;

            floatView = new CustomViewGroup(this);

            windowManager.addView(floatView, localLayoutParams);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
