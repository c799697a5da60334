/*
 * Receives WeChat Pay results from the WeChat app through the open SDK and rebroadcasts them. Each
 * pay response becomes a PAY_SUCCESS MessageEvent whose arg1 is 200 on success and -1 otherwise;
 * it is posted through MessageEvent.post and the activity then finishes, while other responses
 * leave it open.
 */
package com.ixledex.battery.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixledex.battery.bean.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }
    
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() in step with the latest delivery.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			// resp.errCode = 0 是成功，-1是失败，-2是取消
			MessageEvent event = new MessageEvent(MessageEvent.PAY_SUCCESS);
			// Example: a cancelled payment has errCode -2, whose text is not "0", so arg1 becomes
			// -1.
			if(String.valueOf(resp.errCode).equals("0")){
				event.setArg1(200);
			}else{
				event.setArg1(-1);
			}
			MessageEvent.post(event);
			
			finish();
		}
	}
}
