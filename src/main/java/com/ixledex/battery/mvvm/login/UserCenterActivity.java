/*
 * Account screen that shows the logged-in user and membership status, and offers logout,
 * membership purchase and account cancellation. initView first observes PayViewModel.vipInfo. It
 * then binds the cached user from LoginManager and calls refreshVipInfo, so the observer fills
 * memberStatusText. Logout and cancellation each ask for confirmation, then clear the session,
 * broadcast LOGIN_OUT and close the screen. A PAY_CALLBACK_SUCCESS event triggers another refresh,
 * so a purchase made in MemberPayActivity is reflected here.
 */
package com.ixledex.battery.mvvm.login;

import android.content.DialogInterface;
import android.view.View;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.LoginBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.databinding.ActivityUserCenterLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.mvvm.pay.PayViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.DialogHelper;
import rikka.shizuku.LoginManager;
import rikka.shizuku.pv0;

public class UserCenterActivity extends BaseActivity<ActivityUserCenterLayoutBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center_layout;
    }

    private PayViewModel payViewModel;

    @Override
    public void initView() {
        payViewModel = getViewModel(PayViewModel.class);
        // Registered before refreshVipInfo below, so the refreshed value is shown through this
        // observer.
        payViewModel.vipInfo.observeChecked(this, new pv0<VipInfo>() {
            @Override
            public void onNext(VipInfo vipInfo) {
                // Three outcomes: non-members see the prompt to open a membership, level 8 shows
                // the lifetime label, and any other member level shows the mem_time string as
                // given, e.g. level 3 shows its expiry text.
                if (vipInfo.isMember()) {
                    // level 8 is a lifetime membership
                    if (vipInfo.getMem_level() == 8) {
                        binding.memberStatusText.setText("永久会员");
                    } else {
                        binding.memberStatusText.setText(vipInfo.getMem_time());
                    }
                } else {
                    binding.memberStatusText.setText("开通会员");
                }
            }
        });
        LoginBean bean = LoginManager.getLoginBean();
        // With no saved login the user binding is left unset.
        if (bean != null) {
            binding.setUser(bean.getUser());
        }
        payViewModel.refreshVipInfo();
        // The button background reuses BaseActivity's default status bar color.
        binding.logoutButton.setBackgroundColor(getDefaultStatusBarColor());

        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog warns that locked animations revert to their default state; only the
                // confirm listener is supplied.
                DialogHelper.showConfirmDialog(context, "如果您的动画未解锁,将还原至默认状态,确定退出吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The session is cleared before posting, so any LOGIN_OUT subscriber that
                        // reads LoginManager already sees the user logged out; finish comes last.
                        LoginManager.logout();
                        // 14: logged out
                        MessageEvent.post(MessageEvent.LOGIN_OUT);
                        finish();
                    }
                }, null);
            }
        });

        binding.memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MemberPayActivity.class);
            }
        });

        binding.cancelAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message promises deletion of personal data within 14 days. Locally this runs
                // the same steps as logout and then shows a toast saying the account was
                // cancelled.
                DialogHelper.showConfirmDialog(context, "确定注销当前账号?我们将在14天内删除您的个人信息", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginManager.logout();
                        MessageEvent.post(MessageEvent.LOGIN_OUT);
                        finish();
                        App.showToastAsync("账号已注销");
                    }
                }, null);
            }
        });
    }

    /**
     * A refresh here reaches the vipInfo observer registered in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEvent event) {
        // 15: membership changed, reload it
        if (event.getType() == MessageEvent.PAY_CALLBACK_SUCCESS) {
            payViewModel.refreshVipInfo();
        }
    }
}
