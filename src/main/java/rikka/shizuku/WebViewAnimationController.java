/*
 * Plays HTML charging animations in a WebView and feeds the device battery level into the page's
 * JavaScript. playAnimation (mode 0) resolves the selected style from the LitePal database to the
 * bundled default page, the in-memory copy, the file cache or a download, while showAnimation
 * (mode 1) previews a given style. File reads and downloads run on background threads and post the
 * HTML as message 0 to the handler, which loads it. When a page finishes, the WebViewClient pushes
 * level, visibility and mute state, then starts either a countdown timer or a repeating message 1
 * that polls the level each second. release() stops the timer, the polling and any open download
 * response.
 */
package rikka.shizuku;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixledex.battery.App;
import com.ixledex.battery.bean.MyJavascriptInterface;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.utils.WeakHandler;
import com.ixledex.battery.utils.battery.BatteryHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.LitePal;

public class WebViewAnimationController {

    private WebView webView;

    private AnimationCallback callback;

    private CountDownTimer timer;

    /**
     * Kept in a field so release() can close a download that is still held.
     */
    private Response response;

    /**
     * 0 for charging playback, 1 for preview; it chooses the branch in onPageFinished and is
     * passed as the second argument of updateBattery.
     */
    private int mode = 0;

    /**
     * Level last sent to the page, so updateBatteryLevel only calls into JavaScript when the value
     * changes.
     */
    private int lastLevel;

    /**
     * Set only by isAnimationCached, so that method must run for the current animation before
     * readCacheFile or writeCacheFile use this name.
     */
    private String cacheFileName;

    private BatteryHelper batteryHelper;

    // 缓存目录
    private String cacheDirPath;

    /**
     * Static, so it outlives a controller instance; filled only from the cache file by
     * loadCachedAnimation and refreshCachedAnimation, never by a download.
     */
    public static String cachedContent;

    /**
     * Id the static content belongs to; playAnimation reuses the content only when this equals the
     * selected style's id.
     */
    public static String cachedAnimId;

    // 加载页面内容并定时更新电量
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 carries HTML text, loaded with the asset folder as base URL so relative
            // references in the page resolve against bundled assets.
            if (msg.what == 0) {
                String content = (String) msg.obj;
                webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html; charset=UTF-8", null, null);
            } else if (msg.what == 1) {
                updateBatteryLevel();
                handler.sendEmptyMessageDelayed(1, 1000);
            }
            return false;
        }
    });

    /**
     * 动画准备回调
     */
    public interface AnimationCallback {
        void onDownloadStart();  // 下载开始

        void onDownloadError(String error);  // 下载失败

        void onPageReady();  // 页面加载完成，可以开始设置电量

        void onAnimationEnd();  // 动画播放完毕
    }

    public WebViewAnimationController(WebView webView, AnimationCallback callback) {
        this.webView = webView;
        this.callback = callback;
        batteryHelper = BatteryHelper.getInstance();
        cacheDirPath = App.appContext.getFilesDir().getAbsolutePath() + "/";
        setupWebView();
    }

    /**
     * 读取本地缓存动画
     */
    private String readCacheFile() {
        // Returns an empty string when the file is missing, is a directory or fails to read; lines
        // are rejoined with CRLF, so the result always ends with one.
        StringBuilder content = new StringBuilder();
        File file = new File(cacheDirPath + cacheFileName);
        if (!file.exists()) {
            return "";
        }
        if (file.isDirectory()) {
            Log.e("HJ", "The File doesn't not exist.");
            return "";
        }
        try {
            InputStream in = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\r\n");
            }
            in.close();
        } catch (FileNotFoundException e) {
            Log.e("HJ", "The File doesn't not exist.");
            return "";
        } catch (IOException e) {
            Log.e("HJ", e.getMessage());
            return "";
        }
        return content.toString();
    }

    /**
     * 保存本地缓存
     */
    private boolean writeCacheFile(String content) {
        // The file is deleted first, so after recreation its length is 0 and the seek below starts
        // writing at the beginning.
        com.blankj.utilcode.util.FileUtils.delete(cacheDirPath + cacheFileName);
        String filePid = cacheDirPath + cacheFileName;
        content += "\r\n";
        boolean flag = false;
        try {
            File file = new File(filePid);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Mode "rwd" writes content through to storage on each write; any exception in this
            // block makes the method return false.
            RandomAccessFile mm = new RandomAccessFile(file, "rwd");
            mm.seek(file.length());
            mm.write(content.getBytes());
            mm.close();
        } catch (Exception ex) {
            flag = false;
            return flag;
        }
        return true;
    }

    // 从网络下载Html动画文件
    private void downloadAnimation(String url) {
        // Runs on the thread made by startDownload; execute() blocks for up to the 20-second
        // timeouts, and every callback here fires on that background thread.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        OkHttpClient myClient = clientBuilder.build();

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            response = myClient.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                // string() reads the whole body into memory.
                String data = response.body().string();
                boolean saveResult = writeCacheFile(data);
                // A failed cache write is reported, but the downloaded HTML is still posted for
                // display.
                if (callback != null && !saveResult) {
                    callback.onDownloadError("文件缓存失败");
                }
                Message msg = new Message();
                msg.obj = data;
                msg.what = 0;
                handler.sendMessage(msg);
            } else if (callback != null) {
                callback.onDownloadError("下载失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onDownloadError("下载失败");
            }
        }
    }

    /**
     * Called off the main thread; updates the static cache and posts the content to be shown.
     */
    private void loadCachedAnimation(StyleBean styleBean) {
        String content = readCacheFile();
        cachedContent = content;
        cachedAnimId = styleBean.getAnimId();
        Message msg = new Message();
        msg.obj = content;
        msg.what = 0;
        handler.sendMessage(msg);
    }

    /**
     * Only warms the static cache; nothing is displayed.
     */
    private void refreshCachedAnimation(StyleBean styleBean) {
        String content = readCacheFile();
        cachedContent = content;
        cachedAnimId = styleBean.getAnimId();
    }

    /**
     * Shows the cache file without touching the static cache, so a preview does not replace the
     * content kept for playback.
     */
    private void loadCache() {
        String content = readCacheFile();
        Message msg = new Message();
        msg.obj = content;
        msg.what = 0;
        handler.sendMessage(msg);
    }

    private boolean isAnimationCached(String animId) {
        // For animId "42" the name becomes the package name followed by "42.html", under the app
        // files directory.
        cacheFileName = App.appContext.getPackageName() + animId + ".html";
        File file = new File(cacheDirPath + cacheFileName);
        return file.exists();
    }

    private void startDownload(String url) {
        // onDownloadStart fires on the caller's thread before the download thread starts.
        if (callback != null) callback.onDownloadStart();
        new Thread(() -> downloadAnimation(url)).start();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // Exposes a MyJavascriptInterface object to page scripts under the name "app".
        webView.addJavascriptInterface(new MyJavascriptInterface(), "app");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        // Enlarges the view by 10% on both axes.
        webView.setScaleX(1.1f);
        webView.setScaleY(1.1f);

        // onPageFinished fires for both loadUrl and loadDataWithBaseURL, so asset, cached and
        // downloaded pages all get the same setup.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // WebView加载完成后再开始设置电量
                if (callback != null) {
                    callback.onPageReady();
                }
                if (mode == 0) {  // 充电模式
                    boolean isShowBattery = PrefsHelper.getInstance().getBoolean("anim_level", true);
                    if (isShowBattery) {
                        lastLevel = batteryHelper.getLevel();
                        // Level comes first, then mode, e.g. updateBattery(57,0) at 57% in
                        // charging mode.
                        webView.evaluateJavascript("javascript:updateBattery(" + lastLevel + "," + mode + ")", null);
                        webView.evaluateJavascript("javascript:batteryVisible(1)", null);
                    } else {
                        webView.evaluateJavascript("javascript:batteryVisible(0)", null);
                        webView.evaluateJavascript("javascript:endCharging()", null);
                    }
                    boolean isPlaySound = PrefsHelper.getInstance().getBoolean("anim_sound", true);
                    // The page takes 0 for sound on and 1 for muted.
                    webView.evaluateJavascript("javascript:setMuted(" + (isPlaySound ? 0 : 1) + ")", null);

                    boolean isShowLoop = PrefsHelper.getInstance().getBoolean("anim_repeat", false);
                    if (!isShowLoop) {
                        // Seconds of playback: 10 gives a 10000 ms timer ticking each second, then
                        // onFinish reports onAnimationEnd.
                        int pastTime = PrefsHelper.getInstance().getInt("anim_time", 10);
                        // Cancels a timer left from an earlier page load so two countdowns do not
                        // run at once.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new CountDownTimer(1000L * pastTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (isShowBattery) {
                                    updateBatteryLevel();
                                }
                            }

                            @Override
                            public void onFinish() {
                                if (callback != null) {
                                    callback.onAnimationEnd();
                                }
                            }
                        };
                        timer.start();
                    } else {
                        // Loop mode never reports onAnimationEnd; the level is polled only when it
                        // is shown.
                        if (isShowBattery) {
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                } else {  // 动画选择
                    // Preview mode always shows the level and starts polling, whatever the
                    // preferences say.
                    lastLevel = batteryHelper.getLevel();
                    webView.evaluateJavascript("javascript:updateBattery(" + lastLevel + "," + mode + ")", null);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });
    }

    public void updateBatteryLevel() {
        // When the level changes, initAnimate runs before updateBattery for the new value.
        int level = batteryHelper.getLevel();
        if (level != lastLevel) {
            webView.evaluateJavascript("javascript:initAnimate(" + level + ")", null);
            webView.evaluateJavascript("javascript:updateBattery(" + level + "," + mode + ")", null);
            lastLevel = level;
        }
    }

    /**
     * Closes the held response, cancels the timer and drops pending messages, which ends the
     * message-1 polling chain.
     */
    public void release() {
        if (response != null) {
            response.close();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void playAnimation() {
        // Does nothing unless the charge_anim preference is true.
        boolean isChargeAnim = PrefsHelper.getInstance().getBoolean("charge_anim", false);
        if (!isChargeAnim) {
            return;
        }
        mode = 0;
        int animType = SharedPrefsHelper.getInt("anim_type", 0);
        // Type 3 always plays the bundled default page.
        if (animType == 3) {
            webView.loadUrl("file:///android_asset/defaultAnimation.html");
        } else {
            StyleBean styleBean = LitePal.where("isSelect = ?", String.valueOf(1)).findFirst(StyleBean.class);
            if (styleBean != null) {
                // Without VIP, a locked selected style has its database row deleted and the
                // default page plays instead.
                if (!LoginManager.isVip() && !styleBean.isUnLock()) {
                    styleBean.delete();
                    webView.loadUrl("file:///android_asset/defaultAnimation.html");
                    return;
                }
                if (isAnimationCached(styleBean.getAnimId())) {
                    // The static copy is reused only when it is non-empty and belongs to the
                    // selected id; it is posted directly, without a file read.
                    if (CollectionUtils.isNotEmpty(cachedContent) && CollectionUtils.isEqual(cachedAnimId, styleBean.getAnimId())) {
                        Message msg = new Message();
                        msg.obj = cachedContent;
                        msg.what = 0;
                        handler.sendMessage(msg);
                    } else {
                        new Thread(() -> {
                            loadCachedAnimation(styleBean);
                        }).start();
                    }
                } else {
                    String downloadUrl = styleBean.getUrl();
                    // A style with no file and no URL cannot be fetched, so a toast is shown and
                    // nothing loads.
                    if (CollectionUtils.isNotEmpty(downloadUrl)) {
                        startDownload(downloadUrl);
                    } else {
                        App.showToastAsync("播放失败");
                    }
                }
            } else {
                webView.loadUrl("file:///android_asset/defaultAnimation.html");
            }
        }
    }

    /**
     * Fills the static cache in the background only when the selected style's file exists and no
     * content is held yet; nothing is displayed.
     */
    public void preloadSelectedAnimation() {
        StyleBean styleBean = LitePal.where("isSelect = ?", String.valueOf(1)).findFirst(StyleBean.class);
        // isAnimationCached sets cacheFileName here, before the thread reads the file.
        if (styleBean != null && isAnimationCached(styleBean.getAnimId()) && CollectionUtils.isEmpty(cachedContent)) {
            new Thread(() -> {
                refreshCachedAnimation(styleBean);
            }).start();
        }
    }

    public void showAnimation(StyleBean animation) {
        // Set before loading so onPageFinished takes the preview branch.
        mode = 1;
        if (animation.isDefault()) {
            webView.loadUrl("file:///android_asset/defaultAnimation.html");
        } else if (isAnimationCached(animation.getAnimId())) {
            new Thread(() -> {
                loadCache();
            }).start();
        } else {
            String downloadUrl = animation.getUrl();
            // Unlike playAnimation, the URL is not checked for emptiness before downloading.
            startDownload(downloadUrl);
        }
    }

    public void setMuted2(boolean open) {
        // true means sound on, so it sends setMuted(0); false sends setMuted(1).
        webView.evaluateJavascript("javascript:setMuted(" + (open ? 0 : 1) + ")", null);
    }

}
