package rikka.shizuku;

import com.ixledex.battery.bean.PayInfoBean;
import com.ixledex.battery.bean.PolicyWhiteBean;
import com.ixledex.battery.bean.Result;
import com.ixledex.battery.bean.StyleBean;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server API. Every call is a form POST; the answer is the {code, msg, data} envelope.
 * Where data is typed String it holds the JSON text of whatever the server sent as data.
 */
public interface ApiService {

    /** Uploads a finished charge session; data {rank}. */
    @FormUrlEncoded
    @POST("api/charge/upload")
    Observable<Result<String>> uploadCharge(@FieldMap Map<String, Object> params);

    /** Online music list; data [MusicBean]. */
    @FormUrlEncoded
    @POST("api/music/list")
    Observable<Result<String>> getMusicList(@FieldMap Map<String, Object> params);

    /** Device facts by model; data DeviceBean. */
    @FormUrlEncoded
    @POST("api/device/info")
    Observable<Result<String>> getDeviceInfo(@FieldMap Map<String, Object> params);

    /** Charge-animation type names. */
    @FormUrlEncoded
    @POST("api/anim/types")
    Observable<Result<List<String>>> getAnimTypes(@FieldMap Map<String, Object> params);

    /** Creates a WeChat pay order; data the signed order fields. */
    @FormUrlEncoded
    @POST("api/pay/wechat")
    Observable<Result<String>> wechat(@FieldMap Map<String, Object> params);

    /** Creates an Alipay pay order; data its order number and the order string Alipay takes. */
    @FormUrlEncoded
    @POST("api/pay/alipay")
    Observable<Result<PayInfoBean>> alipay(@FieldMap Map<String, Object> params);

    /** An order's status by its order number; data 1 paid, 0 not paid. */
    @FormUrlEncoded
    @POST("api/pay/status")
    Observable<Result<Integer>> orderStatus(@FieldMap Map<String, Object> params);

    /** Charge-animation styles, a page at a time. */
    @FormUrlEncoded
    @POST("api/anim/styles")
    Observable<Result<List<StyleBean>>> getAnimStyles(@FieldMap Map<String, Object> params);

    /** Wireless-charging ranking; data [RankingBean]. */
    @FormUrlEncoded
    @POST("api/rank/wireless")
    Observable<Result<String>> getWirelessRanking(@FieldMap Map<String, Object> params);

    /** Purchase history; data [VipBuyBean]. */
    @FormUrlEncoded
    @POST("api/pay/history")
    Observable<Result<String>> getPayHistory(@FieldMap Map<String, Object> params);

    /** The signed-in user's membership; data VipInfo. */
    @FormUrlEncoded
    @POST("api/vip/info")
    Observable<Result<String>> getVipInfo(@FieldMap Map<String, Object> params);

    /** One ranking entry by id; data RankingBean. */
    @FormUrlEncoded
    @POST("api/rank/detail")
    Observable<Result<String>> getRankDetail(@FieldMap Map<String, Object> params);

    /** Wired-charging ranking; data [RankingBean]. */
    @FormUrlEncoded
    @POST("api/rank/wired")
    Observable<Result<String>> getWiredRanking(@FieldMap Map<String, Object> params);

    /** Membership plans; data [VipType]. */
    @FormUrlEncoded
    @POST("api/vip/types")
    Observable<Result<String>> getVipTypes(@FieldMap Map<String, Object> params);

    /** Charge-animation styles of one type. */
    @FormUrlEncoded
    @POST("api/anim/styles_by_type")
    Observable<Result<List<StyleBean>>> getAnimStylesByType(@FieldMap Map<String, Object> params);

    /** WeChat sign-in; data LoginBean. */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<Result<String>> login(@FieldMap Map<String, String> params);

    /** A page of the feedback chat; data {results, total, total_pages}. */
    @FormUrlEncoded
    @POST("api/feedback/list")
    Observable<Result<String>> getFeedBacks(@FieldMap Map<String, String> params);

    /**
     * The message text goes in the content form field; params carry the other fields. As with
     * every call here, nothing is sent until the Observable is subscribed, and each subscription
     * sends a new request. Null keys or values in params make the call fail before sending.
     */
    @FormUrlEncoded
    @POST("api/feedback/send")
    Observable<Result<String>> sendFeedBack(@Field("content") String content, @FieldMap Map<String, String> params);

    /** Packages the app manager leaves alone on this brand and ROM. */
    @FormUrlEncoded
    @POST("api/policy/white")
    Observable<Result<PolicyWhiteBean>> getPolicyWhite(@FieldMap Map<String, Object> params);
}
