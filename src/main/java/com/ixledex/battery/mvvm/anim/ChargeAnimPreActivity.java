/*
 * Shows a full-screen preview of the style passed as the "data" extra, including over the lock
 * screen, with the animation played in a WebView through WebViewAnimationController. The set
 * button opens SettingPopWindow directly for default styles or for logged-in VIP users. Anyone
 * else gets a confirm dialog that leads to MemberPayActivity. When paySuccess fires, the style is
 * marked unlocked, ANIM_CHANGE is posted on EventBus and pendingSettingPop is set, and onResume
 * turns that into showing the popup once. EventBus events received on the main thread drive
 * ad-reward completion, the VIP check after login and the VIP refresh after payment.
 */
package com.ixledex.battery.mvvm.anim;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.bean.UnLockBean;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.databinding.ActivityChargePreLayoutBinding;
import com.ixledex.battery.mvvm.anim.pop.SettingPopWindow;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.mvvm.pay.PayViewModel;
import com.ixledex.battery.utils.anno.UserEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.DialogHelper;
import rikka.shizuku.WebViewAnimationController;
import rikka.shizuku.LoginManager;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.pv0;
import rikka.shizuku.xr2;

@UserEvent
public class ChargeAnimPreActivity extends BaseActivity<ActivityChargePreLayoutBinding> {

    private SettingPopWindow settingPopWindow;


    private StyleBean currentStyle;
    private WebViewAnimationController videoController;

    /**
     * Tracks whether the preview button has hidden the button panel, so the next press shows it
     * again.
     */
    private boolean panelHidden = false;
    private PayViewModel payViewModel;
    private UnLockBean unLockBean;
    /**
     * Set when payment succeeds and cleared in onResume, so the settings popup opens once on
     * return from the payment screen.
     */
    private boolean pendingSettingPop = false;


    /**
     * Needs payViewModel and currentStyle already assigned, which initView does before calling
     * this.
     */
    private void observePayState() {
        payViewModel.getUnLockData().observeData(this, new pv0<UnLockBean>() {
            @Override
            public void onNext(UnLockBean data) {
                unLockBean = data;
            }
        });

        payViewModel.paySuccess.observeData(this, new pv0<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                pendingSettingPop = true;
                currentStyle.setIsUnLock(1);
                MessageEvent event = new MessageEvent(MessageEvent.ANIM_CHANGE);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so showMemberDialog can pass it as a
     * method reference.
     */
    private void goToMemberPay(final DialogInterface dialog, int which) {
        dialog.dismiss();
        MemberPayActivity.start(context);
    }

    /**
     * An ad reward completes payment for the current style's anim id. A login loads VIP info and
     * opens the pay screen only for non-members, and a payment callback refreshes VIP info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEvent event) {
        switch (event.getType()) {
            case MessageEvent.AD_REWARD_SUCCESS:
                payViewModel.onPayComplete(currentStyle.getAnimId());
                break;
            case MessageEvent.LOGIN_SUCCESS:
                payViewModel.loadVipInfo(new pv0<VipInfo>() {
                    @Override
                    public void onNext(VipInfo data) {
                        if (!data.isMember()) {
                            MemberPayActivity.start(context);
                        }
                    }
                });
                break;
            case MessageEvent.PAY_CALLBACK_SUCCESS:
                payViewModel.refreshVipInfo();
                break;
        }
    }


    @Override

    public void initView() {
        // Every later use dereferences this style, so the activity expects the "data" extra to be
        // present.
        currentStyle = (StyleBean) getIntent().getSerializableExtra("data");
        settingPopWindow = new SettingPopWindow(context, currentStyle);
        payViewModel = getViewModel(PayViewModel.class);
        binding.setActivity(this);

        // Only download errors and page readiness are handled: errors become toasts, and readiness
        // hides the progress bar.
        videoController = new WebViewAnimationController(binding.webView, new WebViewAnimationController.AnimationCallback() {

            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadError(String message) {
                App.showToastAsync(message);
            }

            @Override
            public void onPageReady() {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd() {
            }
        });

        videoController.showAnimation(currentStyle);
        observePayState();

        payViewModel.resetUnLock();
    }

    @Override
    public void preInit() {

        // These flags let the preview show over the keyguard and dismiss it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            xr2.a(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(lp);

        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            xr2.a(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_pre_layout;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.set_btn:
                // VIP access is needed when logged out or not VIP. A logged-in non-VIP user with a
                // non-default style therefore gets the member dialog.
                boolean isVipNeed = !LoginManager.isLoggedIn() || !LoginManager.isVip();
                if (isVipNeed && !currentStyle.isDefault()) {
                    showMemberDialog();
                } else {
                    //直接展示设置弹窗
                    settingPopWindow.showPopupWindow();
                }

                break;
            case R.id.preview_btn:
                if (!panelHidden) {
                    binding.buttonLayout.setVisibility(View.GONE);
                    panelHidden = true;
                } else {
                    binding.buttonLayout.setVisibility(View.VISIBLE);
                    panelHidden = false;
                }
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed with the activity so its page and playback do not outlive the
        // screen.
        binding.webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoController.setMuted2(false);
        // Pausing the WebView along with the activity stops its page work while the preview is
        // hidden.
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoController.setMuted2(true);
        binding.webView.onResume();
        // Open setting dialog after payment completes.
        if (pendingSettingPop) {
            settingPopWindow.showPopupWindow();
            pendingSettingPop = false;
        }
    }


    private void showMemberDialog() {
        DialogHelper.showConfirmDialog(context, "此为会员专享,是否开启会员?", this::goToMemberPay, null);
    }
}
