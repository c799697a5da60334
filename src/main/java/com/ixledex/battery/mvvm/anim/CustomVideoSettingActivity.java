/*
 * Plays a chosen style's video full screen over a battery-level view and offers a customisation
 * popup limited to VIP users. The StyleBean arrives under the data extra. Its path is applied only
 * once the video surface reports ready, and the lifecycle callbacks pause, resume and release the
 * player. onClick handles three view ids: it checks login and then VIP status before opening the
 * popup, toggles the control panel, or closes the screen.
 */
package com.ixledex.battery.mvvm.anim;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.StyleBean;
import com.ixledex.battery.databinding.ActivityCustomVideoSettingLayoutBinding;
import com.ixledex.battery.mvvm.anim.pop.SettingPopWindow;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.login.LoginActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.ixledex.battery.widget.video.VideoView;

import rikka.shizuku.LoginManager;
import rikka.shizuku.CollectionUtils;

public class CustomVideoSettingActivity extends BaseActivity<ActivityCustomVideoSettingLayoutBinding> {
    /**
     * True while linearLayout is hidden by clear_btn. It starts false, so the first tap hides the
     * panel and the next tap shows it again.
     */
    private boolean hidden;
    private VideoView videoView;
    private SettingPopWindow popWindow;

    @Override
    public void initView() {
        StyleBean styleBean = (StyleBean) getIntent().getSerializableExtra("data");
        // Without data the method returns early, so popWindow and videoView stay unset. The
        // lifecycle callbacks below skip videoView when it is unset.
        if (CollectionUtils.isNull(styleBean)) {
            App.showToastAsync("播放失败,地址为空");
            return;
        }

        popWindow = new SettingPopWindow(context, styleBean);

        videoView = binding.videoView;
        videoView.setOnSurfaceViewPreparedListener(new VideoView.SurfaceViewPreparedListener() {
            @Override
            public void onSurfaceReady() {
                // The path is set here rather than in initView because playback needs the surface
                // to exist first.
                videoView.setVideoPath(styleBean.getUrl());
            }

            @Override
            public void onAnimationEnd() {

            }
        });

        // The level is read once when the screen opens and is not updated afterwards.
        binding.flashView.setLevel(BatteryHelper.getInstance().getLevel());

        binding.setActivity(this);

        getWindow().setStatusBarColor(Color.BLACK);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_btn:
                // Without a login the user gets a toast and the login screen. A logged-in user
                // without VIP gets a dialog that offers the membership page. Only a VIP user sees
                // the popup.
                if (LoginManager.isLoggedIn()) {
                    if (LoginManager.isVip()) {
                        popWindow.showPopupWindow();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("自定义动画是会员专属功能,是否前往开通?");
                        builder.setTitle("温馨提示").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                MemberPayActivity.start(context);
                            }
                        });
                        builder.show();
                    }
                } else {
                    App.showToastAsync("请先登录");
                    openActivity(LoginActivity.class);
                }

                break;
            case R.id.clear_btn:
                if (!hidden) {
                    binding.linearLayout.setVisibility(View.GONE);
                    hidden = true;
                } else {
                    binding.linearLayout.setVisibility(View.VISIBLE);
                    hidden = false;
                }
                break;

            case R.id.btn_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Playback is stopped before the player's resources are released.
            videoView.stop();
            videoView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.play();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_video_setting_layout;
    }
}
