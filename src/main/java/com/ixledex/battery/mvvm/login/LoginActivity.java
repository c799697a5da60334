/*
 * Login screen that starts WeChat authorization and closes itself once a login succeeds. Tapping
 * linearLayout runs startWeChatAuth, which sends a SendAuth request only when the consent checkbox
 * is ticked. The authorization result comes back later as a MessageEvent delivered by EventBus.
 * getEvent hands its WeiXin payload to UserModel.loginWithWeiXin. A successful login sets
 * loginLiveData, and the observer set up in initView then finishes the activity.
 */
package com.ixledex.battery.mvvm.login;

import android.view.View;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.LoginBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.WeiXin;
import com.ixledex.battery.databinding.ActivityLoginLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.web.WebViewActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.ThemeHelper;
import rikka.shizuku.pv0;

@UserEvent
public class LoginActivity extends BaseActivity<ActivityLoginLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    /**
     * Assigned in initView; getEvent relies on it being set before any event arrives.
     */
    private UserModel userModel;
    private IWXAPI wxApi;

    @Override
    public void initView() {

        // Opaque ARGB colors: a black status bar in night mode, white otherwise.
        if (ThemeHelper.isNightMode()) {
            getWindow().setStatusBarColor(0xFF000000);
        } else {
            getWindow().setStatusBarColor(0xFFFFFFFF);
        }

        userModel = getViewModel(UserModel.class);
        // Any emitted LoginBean closes the screen; the bean itself is not read here.
        userModel.loginLiveData.observeChecked(this, new pv0<LoginBean>() {
            @Override
            public void onNext(LoginBean bean) {
                finish();
            }
        });

        // The same app id is passed to createWXAPI and registerApp, and startWeChatAuth sends
        // through this instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        binding.linearLayout.setOnClickListener(this::startWeChatAuth);

        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.openUrl(context,"http://docs.example/app/privacy.html");
            }
        });

        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.openUrl(context,"http://docs.example/app/user.html");
            }
        });
    }

    private void startWeChatAuth(View view) {
        // Consent gate: the toast asks the user to accept the privacy agreement and user service
        // terms, and no request is sent.
        if (!binding.checkBox.isChecked()) {
            App.showToastAsync("请同意《隐私协议》《用户服务》");
            return;
        }
        // The scope asks for user-info authorization; sendReq does not return the result, which
        // comes back as a WEI_XIN MessageEvent.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "test";
        wxApi.sendReq(req);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEvent event) {
        // 11: WeChat authorization result
        if (event.getType() == MessageEvent.WEI_XIN) {
            // The cast assumes every WEI_XIN event carries a WeiXin object.
            WeiXin weiXin = (WeiXin) event.getObj();
            userModel.loginWithWeiXin(weiXin);
        }
    }
}
