/*
 * Downloads the app config on a background thread and posts the parsed data object to the main
 * thread. onResult stores it, reloads BaseConfig, and compares the config's version with the
 * installed version name. Any difference, not only a higher number, brings up the download prompt.
 */
package rikka.shizuku;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.bean.BaseConfig;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the app's info and config: the config is stored under dp.a for BaseConfig, and a newer
 * version is offered for download. A manual check also says when the app is up to date or the
 * check failed.
 */
public class p9 {

    public static void a(String url, Activity activity, boolean manual) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject data = null;
            // Try-with-resources closes the response; a network error, a non-JSON body or a code
            // other than SUCCESS all leave data null.
            try (Response response = ServerConfig.client().newCall(new Request.Builder().url(url).build()).execute()) {
                JSONObject body = new JSONObject(response.body().string());
                if (body.optInt("code") == RequestManager.SUCCESS) {
                    data = body.optJSONObject("data");
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
            // The value is copied into a final local so the posted lambda can capture it.
            JSONObject config = data;
            main.post(() -> onResult(config, activity, manual));
        }).start();
    }

    private static void onResult(JSONObject config, Activity activity, boolean manual) {
        if (config == null) {
            if (manual) {
                App.showToastAsync("检查更新失败");
            }
            return;
        }
        PrefsHelper.getInstance().putString(dp.a, config.toString());
        BaseConfig.getInstance(true);
        String version = config.optString("version");
        String downloadUrl = config.optString("downloadUrl");
        if (CollectionUtils.isNotEmpty(version) && CollectionUtils.isNotEmpty(downloadUrl) && !version.equals(AppUtils.getAppVersionName())) {
            // If the activity closed while the request ran, no dialog is shown, and a manual check
            // gets no toast either.
            if (!activity.isFinishing()) {
                DialogHelper.showConfirmDialog(activity, "发现新版本 v" + version + "，是否前往下载？", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))), null);
            }
        } else if (manual) {
            App.showToastAsync("当前已是最新版本");
        }
    }
}
