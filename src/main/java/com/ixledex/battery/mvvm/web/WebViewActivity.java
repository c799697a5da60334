/*
 * Hosts a WebView for a URL passed in by openUrl or openUrlWithTitle, with a title bar for back
 * navigation and sharing. initView reads the key_url and key_title extras, configures settings and
 * clients, and loads the URL. The WebViewClient and refreshView share the showError flag:
 * onPageStarted clears it, a main-frame load error sets it and shows the error container, and
 * onPageFinished re-applies whichever view the flag selects. Links with non-web schemes and
 * downloads are passed to other apps through ACTION_VIEW intents.
 */
package com.ixledex.battery.mvvm.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ActivityWebwiewBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;

import rikka.shizuku.v72;
import rikka.shizuku.CollectionUtils;

public class WebViewActivity extends BaseActivity<ActivityWebwiewBinding> {

    /**
     * Title from the key_title extra; when it is empty the page's own title is shown instead,
     * through onReceivedTitle.
     */
    private String pageTitle;
    /**
     * Set by showErrorView and cleared in onPageStarted; refreshView reads it when a page
     * finishes, so a failed page stays replaced by the error container.
     */
    private boolean showError;

    @Override
    public void initView() {
        // The footer layout is inflated into the error container once, before anything can show
        // it.
        addFooterView(binding.errorContainer);
        // Null when the activity is started without the extra; then nothing is loaded, see the
        // check before loadUrl.
        String url = getIntent().getStringExtra("key_url");


        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title button behaves like system back: it steps back through WebView
                // history first and closes the screen only when there is none.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    WebViewActivity.this.finish();
                }
            }
        });

        binding.titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes v72.a a message made of the app name and the starting url, not the URL of
                // the page currently shown.
                v72.a(context, "来自" + AppUtils.getAppName() + "的一条分享链接:" + url);
            }
        });

        configureWebSettings();

        // Cached resources are dropped on every open, so the first load fetches from the network.
        binding.webView.clearCache(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; if no activity
        // matches, the download is ignored.
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app can view this download
                }
            }
        });
        pageTitle = getIntent().getStringExtra("key_title");
        // A non-empty title is fixed here, and onReceivedTitle then leaves it alone.
        if (CollectionUtils.isNotEmpty(pageTitle)) {
            binding.titleBar.setTitle(pageTitle);
        }


        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 hides the bar and anything lower shows it; at 45 the bar is visible
                // and set to 45.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (CollectionUtils.isEmpty(pageTitle)) {
                    binding.titleBar.setTitle(title);
                }
            }
        });


        binding.webView.setWebViewClient(createWebViewClient());
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }

    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webwiew;
    }

    public static void openUrl(Context context, String url) {

        // An empty url shows a toast and starts nothing.
        if (CollectionUtils.isEmpty(url)) {
            App.showToast("网页地址为空");
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    /**
     * Same as openUrl, but the title passed here overrides the page's own title.
     */
    public static void openUrlWithTitle(Context context, String title, String url) {

        if (CollectionUtils.isEmpty(url)) {
            App.showToast("网页地址为空");
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        context.startActivity(intent);
    }


    /**
     * Always returns true; each call adds another footer, inflated without a parent, so it gets
     * default layout params.
     */
    public boolean addFooterView(ViewGroup viewGroup) {
        viewGroup.addView(LayoutInflater.from(context).inflate(R.layout.footer_view, null));
        return true;
    }

    private void showErrorView() {
        showError = true;
        binding.webView.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after every page finish: with showError set it hides the WebView again, otherwise it
     * shows the WebView and hides the error container.
     */
    private void refreshView() {

        if (showError) {
            showErrorView();
        } else {
            if (binding.webView != null) {
                binding.webView.setVisibility(View.VISIBLE);
                binding.errorContainer.setVisibility(View.GONE);
            }
        }
    }

    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                refreshView();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new navigation starts without an error, so a successful load after a failed
                // one shows the page again.
                showError = false;
                binding.webView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The framework's default for this callback forwards main-frame errors to the
                // four-argument version below, so a failed page also gets the error view, while
                // subresource errors only hide the progress bar.
                super.onReceivedError(view, request, error);
                binding.progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                showErrorView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // non-web schemes are handed to other apps
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return true;
                    }

                }
                // Web URLs fall through to the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    private void configureWebSettings() {
        WebSettings settings = binding.webView.getSettings();
        // JavaScript, DOM storage and the database API are on; pages may open windows, zoom with
        // visible controls, and are laid out to a wide viewport, zoomed out to fit.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);


        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDatabaseEnabled(true);
        // LOAD_DEFAULT follows normal HTTP caching rules, though clearCache in initView empties
        // the cache at each open.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
