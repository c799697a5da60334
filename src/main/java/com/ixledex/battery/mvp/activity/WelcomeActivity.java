/*
 * Runs the launch screen. It shows the version, sets the night mode and starts the status service.
 * It then either asks for protocol consent or moves on to a splash ad, a three-step countdown or a
 * short delay before MainActivity. Every path into MainActivity goes through enterMainIfReady,
 * which records the jump once. If the activity is paused at that moment, onResume carries the jump
 * out. The ad object reports back through the e4 callbacks, where l and m continue to
 * MainActivity.
 */
package com.ixledex.battery.mvp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ActivityWelcomeBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.service.StatueService;
import com.ixledex.battery.utils.StatusTitleUtil;
import com.ixledex.battery.widget.TextCountDown;
import com.huawei.hms.analytics.HiAnalytics;

import rikka.shizuku.AccessNetworkConfig;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.dp;
import rikka.shizuku.e4;
import rikka.shizuku.f4;
import rikka.shizuku.gr1;
import rikka.shizuku.h4;
import rikka.shizuku.LoginManager;
import rikka.shizuku.SharedPrefsHelper;
import rikka.shizuku.BaseDialog;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.q61;
import rikka.shizuku.u30;
import rikka.shizuku.xr2;
import rikka.shizuku.in;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements e4 {

    // 是否准备跳转主页
    private boolean jumped = false;
    // 是否处于前台
    private boolean resumed = true;

    private h4 splashAd;

    /**
     * enterMainIfReady ignores repeat calls, so a skip followed by the countdown's own finish
     * cannot open MainActivity twice.
     */
    private void onSkipClicked(View view) {
        binding.countDown.stop();
        enterMainIfReady();
    }

    private void loadSplashAd() {
        // When f4.d() is false no ad is requested, and the countdown alone leads on to
        // MainActivity.
        if (!f4.d()) {
            showCountDown();
            return;
        }

        f4.b();
        // 链接开屏
        MediationSplashRequestInfo requestInfo =
                new MediationSplashRequestInfo(
                        "pangle",
                        "YOUR_SPLASH_CODE_ID",
                        dp.c,
                        "") {
                };

        // This activity is passed as the callback receiver, so the ad's l and m callbacks end in
        // enterMainIfReady.
        splashAd = new h4(this, binding.adContainer, requestInfo, this);
        splashAd.c("YOUR_SPLASH_CODE_ID");
    }

    private void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() takes the launch screen off the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * 开启状态栏服务
     */
    private void startStatusService() {
        // isServiceRunning prevents a second start. From Android 8.0 on, startForegroundService is
        // required for a service started in this way, and the service must then call
        // startForeground soon after.
        if (!StatueService.isServiceRunning) {
            Intent service = new Intent(this, StatueService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        }
    }

    /**
     * 显示倒计时
     */
    private void showCountDown() {
        binding.countDown.setVisibility(View.VISIBLE);
        // Only onFinish does anything: when the countdown ends it calls enterMainIfReady.
        binding.countDown.setDuration(3)
                .setCountDownListener(new TextCountDown.Listener() {
                    @Override
                    public void onTick(long diff) {

                    }

                    @Override
                    public void onFinish() {
                        enterMainIfReady();
                    }
                })
                .start();
        binding.countDown.setOnClickListener(this::onCountDownClicked);
    }

    private void onCountDownClicked(View view) {
        binding.countDown.stop();
        enterMainIfReady();
    }

    /**
     * jumped is set before resumed is checked. A call while paused therefore records the jump for
     * onResume, and any later call returns at once.
     */
    private void enterMainIfReady() {
        if (jumped) {
            return;
        }
        jumped = true;
        if (resumed) {
            gotoMain();
        }
    }

    /**
     * 初始化统计
     */
    private void initAnalytics() {
        AccessNetworkConfig.getInstance().setEnableAccessNetwork(true);
        HiAnalytics.getInstance(this).setChannel(in.f());
    }

    public void showProtocolDialog() {
        // onConfirm() is accept and onDecline() is decline. Declining closes the app, and analytics start only
        // after acceptance.
        gr1 dialog = new gr1(this, new BaseDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // Accepting runs the same steps as a returning user. The difference is that the
                // splash ad path is taken even for VIP accounts.
                q61.b().a();
                initAnalytics();

                loadSplashAd();
                binding.countDown.setOnClickListener(this::onSkip);
            }

            @Override
            public void onDecline() {
                finish();
            }

            private void onSkip(View view) {
                binding.countDown.stop();
                enterMainIfReady();
            }
        });
        // Back and outside touches cannot close the dialog, so only onConfirm or onDecline ends
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void initView() {
        // When an existing task is brought to the front, this new copy closes at once instead of
        // replaying the launch screen.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        StatusTitleUtil.applyStatusBar(this);
        binding.versionText.setText("v" + AppUtils.getAppVersionName());

        // open_ad is set to true only once the current time reaches u30.a() and f4.c() is true.
        // Nothing here ever sets it back to false.
        if (System.currentTimeMillis() >= u30.a()) {
            if (f4.c()) {
                PrefsHelper.getInstance().putBoolean("open_ad", true);
            }
        }

        //昼夜间模式
        if (ThemeHelper.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        SharedPrefsHelper.put("app_exit", Boolean.FALSE);

        //开启状态栏服务
        startStatusService();

        // isShowProtocol defaults to true, so the consent dialog shows unless the flag has been
        // stored as false. When it is false, VIP accounts move on after 500 ms without an ad, and
        // other accounts load the splash ad.
        if (!PrefsHelper.getInstance().getBoolean("isShowProtocol",
                true)) {
            // 不需要重新确认
            q61.b().a();
            if (LoginManager.isVip()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterMainIfReady();
                    }
                }, 500);
            } else {
                loadSplashAd();
                binding.countDown.setOnClickListener(this::onSkipClicked);
            }
            return;
        }

        showProtocolDialog();
    }

    @Override
    public void preInit() {
        // From Android 9 (P) on, the window attributes are adjusted through xr2.a and applied
        // again. On every version the layout extends behind the status bar with a stable inset.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            xr2.a(params, 1);
            this.getWindow().setAttributes(params);
        }
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A jump requested while paused happens on return. Otherwise the screen is just marked as
        // resumed.
        if (jumped && !resumed) {
            gotoMain();
        } else {
            resumed = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * The e4 callbacks H, r and v do nothing here.
     */
    @Override
    public void H() {

    }

    @Override
    public void r() {

    }

    @Override
    public void v() {

    }

    @Override
    public void l() {
        enterMainIfReady();
    }

    /**
     * The code and message are ignored, so a failure moves on to MainActivity in the same way as
     * l.
     */
    @Override
    public void m(int code, String message) {
        enterMainIfReady();
    }
}
