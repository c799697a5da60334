/*
 * Shows a full-screen floating window that plays either a web animation or a video, chosen by the
 * stored "anim_type" preference, and tears it down again. openAnimationPage starts OnePxActivity
 * and then re-shows the window tagged "anim_tag", or builds it through showAnimation.
 * stopAnimation is the single teardown path. It is reached from the close button, from the video's
 * end callback and from the web controller's onAnimationEnd. The webAnimator field is non-null
 * only in web mode, and the result listener and stopAnimation rely on that.
 */
package rikka.shizuku;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.ixledex.battery.App;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.mvvm.onepx.OnePxActivity;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.ixledex.battery.widget.ChargingFlashView;
import com.ixledex.battery.widget.video.VideoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 动画浮窗控制器
 */
public class AnimationOverlay implements WebViewAnimationController.AnimationCallback {
    /**
     * Application context rather than an activity, which is why the activity start below needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context context = App.appContext;
    /**
     * Set only in web mode and nulled in video mode, so a null value is how other methods know the
     * current run is a video.
     */
    private WebViewAnimationController webAnimator;
    private VideoView videoView;
    private WebView webView;
    /**
     * Time in milliseconds of the last tap that revealed the close button; taps within 2000 ms of
     * it are ignored.
     */
    private long lastClickTime;
    /**
     * Inflates the layout for the selected type, wires the close button and the tap handler, and
     * creates the float window tagged "anim_tag"; openAnimationPage shows it afterwards.
     */
    private void showAnimation() {
        // Falls back to 0, the web animation, when the preference was never set.
        int type = SharedPrefsHelper.getInt("anim_type", 0);
        View contentView = null;
        View animView = null;
        // 类型 0 和 3 使用网页动画，其余使用视频
        if (type == 0 || type == 3) {
            contentView = DisplayUtils.inflateView(context, 2131492953);
            WebView webView = contentView.findViewById(2131296870);
            this.webView = webView;
            webAnimator = new WebViewAnimationController(webView, this);
            animView = webView;
            // With the gate open, playback starts at once; otherwise the animation is only
            // preloaded, and onSuccess starts it once the window has been shown.
            if (PlaybackGate.canPlayNow(context)) {
                webAnimator.playAnimation();
            } else {
                webAnimator.preloadSelectedAnimation();
            }
        } else {
            contentView = DisplayUtils.inflateView(context, 2131492952);
            ChargingFlashView levelView = contentView.findViewById(2131296873);
            VideoView videoView = contentView.findViewById(2131296869);
            this.videoView = videoView;
            // Clears an animator left by an earlier web run, so onSuccess cannot start it for this
            // video overlay.
            webAnimator = null;
            videoView.setOnSurfaceViewPreparedListener(new VideoView.SurfaceViewPreparedListener() {

                @Override
                public void onSurfaceReady() {
                    StyleBean bean = StyleBean.getSelectBean();
                    // With no selected style, a failure toast is shown and no video path is set,
                    // but the level view below is still configured.
                    if (bean != null) {
                        AnimationOverlay.this.videoView.setVideoPath(bean.getUrl());
                    } else {
                        App.showToastAsync("播放失败");
                    }
                    if (SharedPrefsHelper.getBoolean("anim_level", true)) {
                        levelView.setLevel(BatteryHelper.getInstance().getLevel());
                    } else {
                        levelView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd() {
                    stopAnimation();
                }
            });
            // In video mode the whole content view takes touches; in web mode only the WebView
            // does.
            animView = contentView;
        }
        FloatingActionButton fab = contentView.findViewById(2131296562);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopAnimation();
            }
        });
        // 以浮窗形式显示动画
        FloatWindow.builder().setContentView(contentView)
                .setTouchView(animView)
                .setClickListener(new FloatClickListener() {
                    @Override
                    public void onClick() {
                        // Example: lastClickTime 7500 and a tap at 10000 gives 2500 > 2000, so the
                        // button shows and hides again 3000 ms later. A tap at 11000 gives 1000
                        // and does nothing.
                        if (System.currentTimeMillis() - lastClickTime > 2000) {
                            fab.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fab.setVisibility(View.GONE);
                                }
                            }, 3000);
                            lastClickTime = System.currentTimeMillis();
                        }
                    }
                })
                .setWidth( -1)
                .setHeight(-1)
                .setGravity(2,0,0)
                .setFullScreen(true)
                .setTag("anim_tag")
                .setStateListener(new FloatStateListener() {
                    @Override
                    public void onShow() {
                    }
                    @Override
                    public void onUpdate(int position, int size) {
                        super.onUpdate(position, size);
                    }
                    @Override
                    public void onDismiss() {
                    }
                })
                .setResultListener(new FloatResultListener() {
                    @Override
                    public void onSuccess() {
                        // 浮窗显示成功后启动动画, when showAnimation only preloaded it: with the
                        // gate open it is already playing.
                        if (webAnimator != null && !PlaybackGate.canPlayNow(context)) {
                            webAnimator.playAnimation();
                        }

                    }
                    @Override
                    public void onFailure() {
                    }
                })
                .create();
    }

    public void stopAnimation() {
        MessageEvent.post(MessageEvent.FINISH_ONE_PX);
        // The window is dismissed before the animator, WebView and VideoView are released.
        FloatWindow.dismiss("anim_tag");
        if (webAnimator != null) {
            webAnimator.release();
        }
        if (webView != null) {
            // The WebView is paused before it is destroyed.
            webView.onPause();
            webView.destroy();
        }
        if (videoView != null) {
            videoView.release();
        }
    }
    @Override
    public void onPageReady() {
    }
    @Override
    public void onAnimationEnd() {
        // The web animation finishing closes the overlay just like the close button does.
        stopAnimation();
    }
    @Override
    public void onDownloadStart() {
    }
    @Override
    public void onDownloadError(String error) {
        App.showToastAsync(error);
    }
    /**
     * Example: the first call finds no "anim_tag" window and builds one. A later call while that
     * window exists only shows it again, without re-reading "anim_type".
     */
    public void openAnimationPage() {
        Intent intent = new Intent(context, OnePxActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        FloatWindowHandle overlay = FloatWindow.get("anim_tag");
        if (overlay != null) {
            overlay.show();
        } else {
            showAnimation();
            // The window is looked up again because create may not have registered it.
            if (FloatWindow.get("anim_tag") != null) {
                FloatWindow.get("anim_tag").show();
            }
        }
    }
}
