/*
 * Fetches pages of the feedback list and sends new feedback through BaseViewModel's request
 * helper, and shows a toast for each failure. loadFeedBacks publishes each parsed page on
 * feedBacks and records its page in loadedPage, which the activity's observer reads to tell polls
 * from older pages. sendFeedBack only shows a toast for its outcome.
 */
package com.ixledex.battery.mvvm.feedback;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.bean.FeedBacks;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;
import com.ixledex.battery.mvvm.base.model.BaseViewModel;

import java.util.Map;

import rikka.shizuku.in;
import rikka.shizuku.CommonParams;
import rikka.shizuku.RequestCallback;

public class FeedBackViewModel extends BaseViewModel {

    public BaseLiveData<FeedBacks> feedBacks = new BaseLiveData<>();
    /**
     * The page of the value last set on feedBacks: 1 is a poll for the newest entries, a higher
     * page is an older one.
     */
    public int loadedPage = 1;

    public void loadFeedBacks(int page) {
        Map<String, String> params = CommonParams.forDevice(in.g());
        params.put("packageName", AppUtils.getAppPackageName());
        params.put("page", String.valueOf(page));
        // Ten entries per page, which is also how far back the activity's search for lastId can
        // reach.
        params.put("limit", "10");
        params.put("device_id", in.g());
        request(getRequestScope().getFeedBacks(params), new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The JSON is parsed with Gson, and loadedPage is set before setValue so the
                // observer reads the page that matches this value.
                FeedBacks feedBacks1 = GsonUtils.fromJson(response, FeedBacks.class);
                // Every successful load replaces the value, with the page it answers.
                loadedPage = page;
                feedBacks.setValue(feedBacks1);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On error feedBacks and loadedPage keep their old values; only the message is
                // shown.
                App.showToastAsync(msg);
            }
        });
    }


    public void sendFeedBack(String content, Map<String, String> params) {
        // Posts the content with the caller's parameter map; success shows a toast and does not
        // touch feedBacks.
        request(getRequestScope().sendFeedBack(content, params), new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                App.showToastAsync("反馈成功");
            }

            @Override
            public void onError(int errorCode, String msg) {
                App.showToastAsync(msg);
            }
        });
    }
}
