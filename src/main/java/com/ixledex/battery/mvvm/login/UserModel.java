/*
 * ViewModel that turns a WeChat authorization code into a saved login session. loginWithWeiXin
 * sends the code and a device id through the shared request helper. On success it stores the raw
 * response with LoginManager and checks that it yields a user. Only then does it seed a VipInfo,
 * post LOGIN_SUCCESS, show a toast and emit the bean on loginLiveData, which LoginActivity
 * observes to close.
 */
package com.ixledex.battery.mvvm.login;

import android.util.Log;

import com.ixledex.battery.App;
import com.ixledex.battery.bean.LoginBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.bean.WeiXin;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;
import com.ixledex.battery.mvvm.base.model.BaseViewModel;

import java.util.HashMap;

import rikka.shizuku.LoginManager;
import rikka.shizuku.RequestCallback;
import rikka.shizuku.yv;

public class UserModel extends BaseViewModel {

    /**
     * Emits only after a login passes every check in loginWithWeiXin.
     */
    public BaseLiveData<LoginBean> loginLiveData = new BaseLiveData<>();

    public void loginWithWeiXin(WeiXin weiXin) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "third_party");
        params.put("code", weiXin.getCode());
        // The device_id value comes from yv.c().
        params.put("device_id", yv.c());

        request(getRequestScope().login(params), new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // A false result from saveLogin means an error toast and nothing emitted.
                if (LoginManager.saveLogin(data)) {
                    LoginBean obj = LoginManager.getLoginBean();
                    // The response was saved but yields no user: an error toast, no event and no
                    // emission, so the login screen stays open.
                    if (obj == null || obj.getUser() == null) {
                        App.showToastAsync("登录异常");
                        return;
                    }
                    // A fresh VipInfo is given the user's data via saveToVipInfo before anyone is
                    // notified of the login.
                    VipInfo vipInfo = new VipInfo();
                    vipInfo.saveToVipInfo(obj.getUser());
                    // 13: login succeeded
                    MessageEvent.post(MessageEvent.LOGIN_SUCCESS);
                    App.showToastAsync("登录成功");
                    loginLiveData.setValue(LoginManager.getLoginBean());
                } else {
                    App.showToastAsync("登录异常");
                }

            }

            @Override
            public void onError(int code, String message) {
                // Errors are only logged under tag HJ. Nothing is shown to the user and
                // loginLiveData is not set.
                Log.e("HJ", message);
            }
        });
    }
}
