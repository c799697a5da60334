/*
 * Shows the account screen. The header holds either a logged-in user's avatar and nickname or a
 * generated tourist name. Unlock counts and membership state come from PayViewModel observers, and
 * the screen links to login, membership purchase, feedback, rating, sharing and theme cards.
 * Login, logout and payment events from EventBus redraw the header or refresh VIP data.
 * CardPickerDialog returns theme picks through onPick, which switches night mode, recolors the
 * screen and posts a MAIN_COLOR_CHANGE event carrying the new theme color.
 */
package com.ixledex.battery.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.BaseConfig;
import com.ixledex.battery.bean.LoginBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.UnLockBean;
import com.ixledex.battery.bean.VipInfo;
import com.ixledex.battery.databinding.FragmentMoreBinding;
import com.ixledex.battery.mvp.dialog.CardPickerDialog;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.feedback.FeedBackActivity;
import com.ixledex.battery.mvvm.login.LoginActivity;
import com.ixledex.battery.mvvm.login.UserCenterActivity;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.mvvm.pay.MemberPayActivity;
import com.ixledex.battery.mvvm.pay.PayViewModel;
import com.ixledex.battery.utils.anno.UserEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.RequestOptions;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.hc2;
import rikka.shizuku.LoginManager;
import rikka.shizuku.SharedPrefsHelper;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.nh2;
import org.greenrobot.eventbus.EventBus;
import rikka.shizuku.pv0;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import rikka.shizuku.v72;
import rikka.shizuku.CollectionUtils;

/**
 * 更多
 */
@UserEvent
public class MineActivity extends BaseActivity<FragmentMoreBinding> implements CardPickerDialog.OnPickListener {

    //用于规避点击的时间判断
    private long clickTime;
    /**
     * Uptime in milliseconds of the last accepted debounced click. Three buttons share it, so an
     * accepted click on one also blocks the other two for the next second.
     */
    private long lastClickTime = 0;
    /**
     * Set in initView before anything else uses it; the observers, refresh calls and
     * showTouristView all dereference it.
     */
    private PayViewModel viewModel;

    /**
     * Holds only the picker opened from the plain branch of onViewClicked, so onPick can dismiss
     * it. The picker opened after the night-mode confirm dialog is a local and is not stored here.
     */
    private CardPickerDialog cardPickerDialog;

    /**
     * 显示用户信息
     *
     * @param bean
     */
    private void showUserInfo(LoginBean bean) {
        // A null bean changes nothing, so whatever header was showing stays on screen.
        if (bean != null) {
            binding.linearFourth.setVisibility(View.GONE);
            binding.linearFirst.setVisibility(View.VISIBLE);
            // The avatar is circle-cropped into the header image. bean.getUser() is used without a
            // check, so the bean must carry a user.
            Glide.with(context)
                    .load(bean.getUser().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.imageBottom);

            binding.textFifth.setText(bean.getUser().getUser_nickname());
        }
    }

    /**
     * 显示游客信息
     */
    private void showTouristView() {
        // The tourist layout is the mirror of the member layout: the purchase row is shown and the
        // expiry text is hidden, as in the non-member branch of the VIP observer.
        binding.linearFourth.setVisibility(View.VISIBLE);
        binding.linearFirst.setVisibility(View.GONE);
        binding.linearSecond.setVisibility(View.VISIBLE);
        binding.textSixth.setVisibility(View.GONE);

        //保存游客名字
        setTouristName();
        viewModel.resetUnLock();
    }

    private void setTouristName() {
        String touristName = SharedPrefsHelper.getString("tourist_name");
        // The name is generated once and stored, so later calls and later launches show the same
        // tourist name.
        if (CollectionUtils.isNotEmpty(touristName)) {
            binding.textThird.setText(touristName);
        } else {
            StringBuilder stringBuilder = new StringBuilder();

            // Appends nine letters. Math.random() * 26 is added to 'a' and cut down by the char
            // cast, so 0.5 gives 'a' + 13 = 'n'. The result stays within 'a' to 'z' because
            // Math.random() is below 1.
            for (int i = 0; i < 9; i++) {
                // 生成ASCII字符
                char randomChar = (char) ('a' + Math.random() * ('z' - 'a' + 1));
                stringBuilder.append(randomChar);
            }
            // The prefix is saved together with the letters, so the stored value can be displayed
            // as is on the next call.
            SharedPrefsHelper.put("tourist_name", "游客" + stringBuilder.toString());
            binding.textThird.setText("游客" + stringBuilder.toString());
        }
    }

    /**
     * 观察解锁数据和会员信息
     */
    private void observeViewModel() {
        viewModel.getUnLockData().observeChecked(this, new pv0<UnLockBean>() {
            @Override
            public void onNext(UnLockBean unLockBean) {
                // The bean also goes to the data-binding layout, which can bind further views to
                // it.
                binding.setUnlock(unLockBean);
                // The denominator shown depends on is_share: 3 when it is 1 and 2 otherwise. For
                // example, unlock_num 1 with is_share 1 reads 解锁次数:1/3.
                if (unLockBean.getIs_share() == 1) {
                    binding.textFourth.setText("解锁次数:"+unLockBean.getUnlock_num()+"/3");
                } else {
                    binding.textFourth.setText("解锁次数:"+unLockBean.getUnlock_num()+"/2");
                }
            }
        });

        viewModel.vipInfo.observeChecked(MineActivity.this, new pv0<VipInfo>() {
            @Override
            public void onNext(VipInfo vipInfo) {
                // Members see the heat icon and the expiry text, and the purchase row is hidden.
                // mem_level 8 is shown as a permanent membership instead of a date.
                if (vipInfo.isMember()) {
                    binding.imageTop.setImageResource(R.drawable.ic_more_heat);
                    binding.linearSecond.setVisibility(View.GONE);
                    binding.textSixth.setVisibility(View.VISIBLE);
                    if (vipInfo.getMem_level() == 8) {
                        binding.textSixth.setText("会员到期时间:永久会员");
                    } else {
                        binding.textSixth.setText("会员到期时间:" +vipInfo.getMem_time() );
                    }
                } else {
                    // Non-members have their unlock data reset, get the purchase row back and see
                    // the VIP icon again.
                    viewModel.resetUnLock();
                    binding.linearSecond.setVisibility(View.VISIBLE);
                    binding.textSixth.setVisibility(View.GONE);
                    binding.imageTop.setImageResource(R.drawable.ic_more_vip);
                }

                // The expiry time is stored on every update, including for non-members, so
                // LoginManager always holds the last value delivered.
                LoginManager.updateMemTime(vipInfo.getMem_time());
            }
        });
    }

    /**
     * 默认状态栏
     */
    private void applyStatusBarColor() {
        // In night mode the status bar uses statebar_color and the title strip is black. In day
        // mode both use the current theme background color.
        int themeColor;
        if (ThemeHelper.isNightMode()) {
            themeColor = ContextCompat.getColor(context, R.color.statebar_color);
            binding.textFirst.setBackgroundColor(Color.BLACK);
        } else {
            themeColor = nh2.c(context, R.color.theme_bg_main);
            binding.textFirst.setBackgroundColor(themeColor);
        }
        getWindow().setStatusBarColor(themeColor);
    }

    /**
     * CardPickerDialog calls this with the chosen theme id. Picking the theme that is already
     * active does nothing.
     */
    @Override
    public void onPick(int id) {
        int themeMode = ThemeHelper.getThemeId();
        if (themeMode != id) {

            MainActivity.skipAdOnce = false;
            // 主题5使用深色模式
            if (id == 5) {
                // Theme 5 turns night mode on. AppCompat recreates running activities when the
                // default night mode changes, so the picker is dismissed before the id is stored.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                if (cardPickerDialog != null) {
                    cardPickerDialog.dismiss();
                }
                ThemeHelper.setThemeId(this, id);
            } else {
                // Leaving theme 5 turns night mode off and so also recreates activities, which is
                // why the picker is dismissed only in that case. A change between day themes keeps
                // the picker open and recolors this screen in place.
                if (themeMode == 5) {
                    if (cardPickerDialog != null) {
                        cardPickerDialog.dismiss();
                    }
                }
                ThemeHelper.setThemeId(this, id);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                applyTheme();
                //更改状态栏颜色
                applyStatusBarColor();
                //刷新主题样式
                hc2.a().c();
            }

            // The color is read after the new theme id is stored, so MAIN_COLOR_CHANGE receivers
            // get the new theme's background color in arg1.
            int themeColor = nh2.c(MineActivity.this, R.color.theme_bg_main);
            MessageEvent messageEvent = new MessageEvent(MessageEvent.MAIN_COLOR_CHANGE);
            messageEvent.setArg1(themeColor);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * Runs on the main thread, so the view updates below are allowed. Event types other than the
     * three handled ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case MessageEvent.LOGIN_SUCCESS:
                //获取登陆信息
                LoginBean loginBean = LoginManager.getLoginBean();
                // The saved login is read instead of the event payload. If none is saved, the
                // header stays as it was, but VIP info is still refreshed.
                if (loginBean != null) {
                    showUserInfo(loginBean);
                }
                //刷新会员信息
                viewModel.refreshVipInfo();
                break;
            //未登录状态，显示游客信息
            case MessageEvent.LOGIN_OUT:
                showTouristView();
                break;
            //刷新用户信息
            case MessageEvent.PAY_CALLBACK_SUCCESS:
                // A finished payment only refreshes VIP info. The VIP observer then switches the
                // header to the member layout if the account is now a member.
                viewModel.refreshVipInfo();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void initView() {
        applyStatusBarColor();
        viewModel = getViewModel(PayViewModel.class);
        observeViewModel();
        //设置点击事件
        binding.setActivity(this);
        // Logged-in users get their header and a VIP refresh. Everyone else gets the tourist name
        // and reset unlock data.
        if (LoginManager.isLoggedIn()) {
            viewModel.refreshVipInfo();

            //获取登陆信息
            LoginBean loginBean = LoginManager.getLoginBean();
            //显示用户信息
            showUserInfo(loginBean);
        } else {
            setTouristName();
            viewModel.resetUnLock();
        }
    }

    /**
     * Handles clicks from the bound layout by view id. The shared intent targets ContentActivity
     * and is started only by the two cases that add a key_fragment extra, 5 and 18.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent(context, ContentActivity.class);
        switch (view.getId()) {
            //点击用户信息
            case 2131296814:
                startActivity(new Intent(context, UserCenterActivity.class));
                break;
            //登陆
            case 2131296831:
                startActivity(new Intent(context, LoginActivity.class));
                break;
            //会员特权
            case 2131296823:
                MemberPayActivity.start(context);
                break;
            case 2131296845:
                MemberPayActivity.start(context);
                break;
            //主题卡片选择
            case 2131296793:
                boolean nightMode = ThemeHelper.appUsesNightResources();
                boolean needFollowSystem = PrefsHelper.getInstance().getBoolean("dark_follow_system", true);
                // The picker opens directly unless the app uses night resources and
                // dark_follow_system is on, which defaults to true. In that case a confirm dialog
                // first warns that the theme will not take effect, and confirming still opens the
                // picker.
                if (nightMode && needFollowSystem) {
                    //深色模式,并且已选跟随系统
                    DialogHelper.showConfirmDialog(context, "您当前处于深色模式,并且已勾选跟随系统,请前往'项目权限设置'取消'跟随系统'设置，主题才会生效,请知悉", (dialog, which) -> {
                        //卡片选择
                        CardPickerDialog dialog1 = new CardPickerDialog();
                        dialog1.setListener(MineActivity.this);
                        dialog1.setCancelable(false);
                        dialog1.show(getSupportFragmentManager(), "CardPickerDialog");
                    }, null);
                } else {
                    //卡片选择
                    cardPickerDialog = new CardPickerDialog();
                    cardPickerDialog.setListener(this);
                    cardPickerDialog.setCancelable(false);
                    cardPickerDialog.show(getSupportFragmentManager(), "CardPickerDialog");
                }
                break;
            case 2131297507:
                clickTime = SystemClock.uptimeMillis();
                // A click counts only if more than 1000 ms have passed since the last accepted
                // click. For example, a last click at 50000 and a new one at 50800 is ignored, and
                // lastClickTime stays 50000.
                if (clickTime - lastClickTime > 1000) {
                    intent.putExtra("key_fragment", 5);
                    startActivity(intent);
                    lastClickTime = clickTime;
                }
                break;
            case 2131296848:
                intent.putExtra("key_fragment", 18);
                startActivity(intent);
                break;
            case 2131297508:
                clickTime = SystemClock.uptimeMillis();
                if (clickTime - lastClickTime > 1000) {
                    openActivity(FeedBackActivity.class);
                    lastClickTime = clickTime;
                }
                break;
            //去评分
            case 2131297509:
                clickTime = SystemClock.uptimeMillis();
                if (clickTime - lastClickTime > 1000) {
                    // Starting the store page throws when no app can handle market: links. The
                    // exception is printed, nothing opens, and lastClickTime is still updated.
                    try {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + getPackageName()));
                        startActivity(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lastClickTime = clickTime;
                }
                break;
            //分享
            case 2131297510:
                // The share text joins the app name with the share URL from BaseConfig, with a
                // line break before the URL.
                String shareMsg = "快来一起使用" + getString(R.string.app_name) + "app，下载地址(请用浏览器打开下载):\n" + BaseConfig.getBaseConfig().getShareurl();
                v72.a(this, shareMsg);
                break;
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

}
