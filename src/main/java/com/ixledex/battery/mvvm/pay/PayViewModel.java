/*
 * Fetches membership plans, membership status, purchase history and order status from the server,
 * and starts WeChat or Alipay payments. Each method builds parameters with CommonParams.build(),
 * adds its own keys, and hands a request from getRequestScope() to request() with a callback. On
 * success the response is parsed with Gson where needed and set on a BaseLiveData for observers;
 * most failures only show the message as a toast. Membership status is saved locally on success.
 * On codes 10007 or 10008 a record with an all-zero mem_time is saved instead, and on 503 any
 * previously saved record is republished.
 */
package com.ixledex.battery.mvvm.pay;

import android.content.Context;

import com.ixledex.battery.App;
import com.ixledex.battery.bean.PayInfoBean;
import com.ixledex.battery.bean.UnLockBean;
import com.ixledex.battery.bean.VipBuyBean;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.bean.VipType;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;
import com.ixledex.battery.mvvm.base.model.BaseRepositoryViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.hd;
import rikka.shizuku.CommonParams;
import com.google.gson.Gson;
import rikka.shizuku.pv0;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import rikka.shizuku.vm2;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.RequestCallback;

public class PayViewModel extends BaseRepositoryViewModel {

    /**
     * Filled only by loadVipTypes. Each successful load replaces the whole list.
     */
    public BaseLiveData<List<VipType>> vipTypes = new BaseLiveData<>();
    public BaseLiveData<VipInfo> vipInfo = new BaseLiveData<>();
    public BaseLiveData<List<VipBuyBean>> vipBuyList = new BaseLiveData<>();
    public BaseLiveData<Boolean> paySuccess = new BaseLiveData<>();

    /**
     * Passed to collectCancelables. Its field b is returned by getUnLockData, and resetUnLock
     * calls its b() method.
     */
    private final vm2 unLockHolder = new vm2();

    public BaseLiveData<PayInfoBean> payInfo = new BaseLiveData<>();

    /**
     * The response must be a JSON array, because getAsJsonArray() throws for any other JSON type.
     * Date fields in VipType are read with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public void loadVipTypes() {
        var params = CommonParams.build();
        request(getRequestScope().getVipTypes(params), new RequestCallback<>() {
            @Override
            public void onSuccess(String res) {
                var gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                var jsonObj = new JsonParser().parse(res).getAsJsonArray();
                List<VipType> list = gson.fromJson(jsonObj, new TypeToken<List<VipType>>() {
                }.getType());

                vipTypes.setValue(list);
            }

            @Override
            public void onError(int code, String msg) {
                App.showToastAsync(msg);
            }
        });
    }

    /**
     * Each call makes a new live data observed only by currentObserver under getOwner(), so the
     * result reaches this caller alone and not observers of the shared vipInfo field.
     */
    public void loadVipInfo(pv0<VipInfo> currentObserver) {
        var vipInfoLiveData = new BaseLiveData<VipInfo>();
        vipInfoLiveData.observeData(getOwner(), currentObserver);
        var params = CommonParams.build();
        request(getRequestScope().getVipInfo(params), new RequestCallback<>() {
            @Override
            public void onSuccess(String res) {
                var gson = new Gson();
                var result = gson.fromJson(res, VipInfo.class);
                result.save();
                vipInfoLiveData.setValue(result);
            }

            @Override
            public void onError(int code, String msg) {
                // These two codes mean "no membership": no toast is shown, and a record whose
                // mem_time is all zeros is saved and delivered as though it came from the server.
                if (code == 10007 || code == 10008) {
                    var value = new VipInfo().getValueNotNull();
                    value.setMem_time("0000-00-00 00:00:00");
                    value.save();
                    vipInfoLiveData.setValue(value);
                } else {
                    App.showToastAsync(msg);
                    // On 503 the toast still shows, and the last saved VipInfo is delivered if one
                    // exists. With nothing saved, currentObserver gets no value at all.
                    if (code == 503) {
                        var vipInfo = new VipInfo().getValue();
                        if (vipInfo != null) {
                            vipInfoLiveData.setValue(vipInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the plan as "package" and the amount as "price". The reply is a flat JSON object whose
     * fields are copied one to one into a WeChat PayReq.
     */
    public void payWithWeChat(Context context, String packageName, String price) {
        var params = CommonParams.build();
        params.put("package", packageName);
        params.put("price", price);

        request(getRequestScope().wechat(params), new RequestCallback<>() {
            @Override
            public void onSuccess(String res) {
                var gson = new Gson();
                var map = gson.fromJson(res, Map.class);
                // An empty object starts no payment and shows no message.
                if (!map.isEmpty()) {
                    //start pay
                    String appid = (String) map.get("appid");
                    // Each field must arrive as a JSON string. Gson turns JSON numbers into Double
                    // when it parses into a Map, and the String cast would then throw.
                    String partnerid = (String) map.get("partnerid");
                    String prepayid = (String) map.get("prepayid");
                    String packages = (String) map.get("package");
                    String noncestr = (String) map.get("noncestr");
                    String timestamp = (String) map.get("timestamp");
                    String extdata = (String) map.get("extdata");
                    String sign = (String) map.get("sign");

                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    request.packageValue = packages;
                    request.nonceStr = noncestr;
                    request.timeStamp = timestamp;
                    request.extData = extdata;
                    request.sign = sign;

                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                    // sendReq returning false means the WeChat app could not be started for the
                    // request, so DialogHelper.dismissLoading() runs and a failure toast appears; a true result says
                    // nothing about whether payment succeeded.
                    if (!api.sendReq(request)) {
                        DialogHelper.dismissLoading();
                        App.showToastAsync("支付失败");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                App.showToastAsync(msg);
                // Closes the loading dialog on a request failure, just as the sendReq failure
                // branch above does.
                DialogHelper.dismissLoading();
            }
        });
    }

    @Override
    public void collectCancelables(List<hd> list) {
        // Registers unLockHolder in the list the base class collects from this view model.
        list.add(unLockHolder);
    }

    /** Asks the server for an Alipay order for the plan; payInfo then starts the Alipay helper. */
    public void onPayResult(String payId, String price) {
        // Uses the same "package" and "price" keys as payWithWeChat. The callback is typed
        // PayInfoBean, so the reply arrives already converted, and a failure only shows a toast.
        var params = CommonParams.build();
        params.put("package", payId);
        params.put("price", price);
        request(getRequestScope().alipay(params), new RequestCallback<>() {
            @Override
            public void onSuccess(PayInfoBean info) {
                payInfo.setValue(info);
            }

            @Override
            public void onError(int code, String msg) {
                App.showToastAsync(msg);
            }
        });
    }

    public void onPayComplete(String payId) {

    }
    
    public void resetUnLock() {
        unLockHolder.b();
    }

    /**
     * Passes the server's integer status straight to callback.onNext. On error only a toast is
     * shown and the callback is never called, so a caller waiting on it gets nothing.
     */
    public void checkOrderStatus(String outTradeNo, pv0<Integer> callback) {
        var params = CommonParams.build();
        params.put("orderNo", outTradeNo);
        request(getRequestScope().orderStatus(params), new RequestCallback<>() {
            @Override
            public void onSuccess(Integer status) {
                callback.onNext(status);
            }

            @Override
            public void onError(int code, String msg) {
                App.showToastAsync(msg);
            }
        });
    }

    public void loadVipBuyList() {
        var params = CommonParams.build();
        request(getRequestScope().getPayHistory(params), new RequestCallback<>() {
            @Override
            public void onSuccess(String res) {
                List<VipBuyBean> list = new ArrayList<>();
                // The list starts empty, so when CollectionUtils.isNotEmpty(res) fails observers still get an empty
                // list rather than no update.
                if (CollectionUtils.isNotEmpty(res)) {
                    // This plain Gson has no date pattern, unlike the one in loadVipTypes.
                    var gson = new GsonBuilder().create();
                    var jsonObject = new JsonParser().parse(res).getAsJsonArray();
                    list = gson.fromJson(jsonObject, new TypeToken<List<VipBuyBean>>() {
                    }.getType());
                }
                vipBuyList.setValue(list);
            }

            @Override
            public void onError(int code, String msg) {
                App.showToastAsync(msg);
            }
        });
    }
    public BaseLiveData<UnLockBean> getUnLockData() {
        return unLockHolder.b;
    }

    /**
     * Same success and error handling as loadVipInfo, but publishes to the shared vipInfo field,
     * so every observer of that field gets the result.
     */
    public void refreshVipInfo() {
        var params = CommonParams.build();
        request(getRequestScope().getVipInfo(params), new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                var vipInfo1 = new Gson().fromJson(data, VipInfo.class);
                vipInfo1.save();
                vipInfo.setValue(vipInfo1);
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (errorCode == 10007 || errorCode == 10008) {
                    var value = new VipInfo().getValueNotNull();
                    value.setMem_time("0000-00-00 00:00:00");
                    value.save();
                    vipInfo.setValue(value);
                } else {
                    App.showToastAsync(msg);
                    if (errorCode == 503) {
                        var value = new VipInfo().getValue();
                        if (value != null) {
                            vipInfo.setValue(value);
                        }
                    }
                }
            }
        });
    }
}
