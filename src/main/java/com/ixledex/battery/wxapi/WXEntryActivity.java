/*
 * Receives results that the WeChat app sends back through the WeChat open SDK. On creation the API
 * object is built and registered, then each launching or new intent is passed to handleIntent,
 * which calls onReq or onResp. A sign-in response is wrapped as a WeiXin holding its error code
 * and code, placed in a WEI_XIN MessageEvent and posted on the default EventBus, after which the
 * activity finishes.
 */
package com.ixledex.battery.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.WeiXin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	// IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        
        //注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        
        //当此activity不为singleTop的launch mode时，需要从Intent中取出参数
        api.handleIntent(this.getIntent(), this);
    }
    
    /**
     * Delivers intents that arrive while this activity is reused, because these do not pass
     * through onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
    }
    
    @Override
    public void onReq(BaseReq req) {
        Log.i("wxlogin", "WXEntryActivity onReq:" + req);
    }
    
    @Override
    public void onResp(BaseResp resp) {
        // Only sign-in responses are forwarded, but the activity finishes after any response.
        if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
    		Log.i("wxlogin", "微信登录操作.....");
    		//用户同意授权后得到微信返回的code
    		String	code = ((SendAuth.Resp) resp).code;
    		WeiXin weiXin = new WeiXin(resp.errCode, code, null);
    		MessageEvent event = new MessageEvent(MessageEvent.WEI_XIN);
    		event.setObj(weiXin);
    		EventBus.getDefault().post(event);
    	}
        finish();
    }
}
