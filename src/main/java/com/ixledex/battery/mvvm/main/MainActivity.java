/*
 * Hosts the three tab screens (statistics, battery, find) behind a bottom navigation bar. It
 * switches screens by hiding all three fragments and showing one in a single transaction, and it
 * saves and restores them when the activity is recreated. initView runs startup: it restores the
 * fragments, requests device settings, refreshes the view model, builds the navigation, shows the
 * battery tab and registers for foreground and background callbacks. EventBus messages recolor the
 * bar, jump to the find tab, or upload a finished charge session and show its rank in a dialog.
 * The back key asks whether to exit fully or keep running in the background.
 */
package com.ixledex.battery.mvvm.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.BaseConfig;
import com.ixledex.battery.bean.ChargeBean;
import com.ixledex.battery.bean.DeviceBean;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.RankDialogBean;
import com.ixledex.battery.databinding.ActivityMainBinding;
import com.ixledex.battery.mvp.activity.ContentActivity;
import com.ixledex.battery.mvp.activity.MineActivity;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.charge.HomeFragment;
import com.ixledex.battery.mvvm.find.FindFragment;
import com.ixledex.battery.mvvm.statistics.StatisticsFragment;
import com.ixledex.battery.service.NotificationService;
import com.ixledex.battery.utils.anno.UserEvent;
import com.ixledex.battery.utils.battery.BatteryHelper;
import com.ixledex.battery.widget.TitleBar;

import java.util.List;
import java.util.Map;

import jonathanfinerty.once.Once;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.aw;
import rikka.shizuku.d4;
import rikka.shizuku.ChartUtils;
import rikka.shizuku.e4;
import rikka.shizuku.f4;
import rikka.shizuku.in;
import rikka.shizuku.LoginManager;
import rikka.shizuku.SharedPrefsHelper;
import rikka.shizuku.CommonParams;
import rikka.shizuku.p9;
import rikka.shizuku.BatteryTracker;
import rikka.shizuku.ChargeSettings;
import rikka.shizuku.ChargeDataCache;
import rikka.shizuku.RequestManager;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.RequestCallback;
import rikka.shizuku.yl1;
import rikka.shizuku.yu1;
import rikka.shizuku.yv;

@UserEvent
public class MainActivity extends BaseActivity<ActivityMainBinding> implements

BottomNavigationBar.OnTabSelectedListener, Utils.OnAppStatusChangedListener {

    /**
     * Static, so it outlives a single activity instance. When it is false, the next showAd call is
     * skipped once and the flag is set back to true.
     */
    public static boolean skipAdOnce = true;

    private HomeFragment homeFragment; // 首页
    private StatisticsFragment statisticsFragment; // 统计
    private FindFragment findFragment; // 发现


    private BottomNavigationBar bottomNavigationBar;
    private BatteryHelper batteryHelper;
    private TitleBar titleBar;


    private final RequestManager requestManager = new RequestManager();

    /**
     * Position of the selected bottom tab (0 statistics, 1 battery, 2 find). It is reused when the
     * bar is rebuilt on a color change, so the selection is kept.
     */
    private int currentTab = 1;
    /**
     * Set to false in initView and to true in onDestroy. The charge upload path checks it before
     * it builds a request.
     */
    private boolean isDestroyed;

    /**
     * Created only when showAd passes all its checks, and released in onDestroy if it exists.
     */
    private d4 adManager;

    /**
     * Returns early unless f4.d() is true, the "addown" preference is false and skipAdOnce is
     * true. Because "addown" defaults to true, an unset preference also returns. When every check
     * passes, leftFrame is cleared and adManager is replaced with a new instance.
     */
    private void showAd() {
        if (!f4.d()) {
            return;
        }
        if (PrefsHelper.getInstance().getBoolean("addown", true)) {
            return;
        }
        if (!skipAdOnce) {
            skipAdOnce = true;
            return;
        }

        f4.b();
        binding.leftFrame.removeAllViews();
        adManager = new d4(this, new e4() {
            @Override
            public void r() {
            }

            @Override
            public void l() {
            }

            @Override
            public void m(int i, String str) {
            }

            @Override
            public void v() {

            }

            @Override
            public void H() {
            }
        });
        adManager.c("YOUR_AD_SLOT_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Disables and then re-enables the NotificationService component with DONT_KILL_APP, so the
     * process keeps running while the component state is toggled.
     */
    private void restartNotificationService() {
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void initView() {
        // When the activity is launched with the "Notification" flag extra, the first app task is
        // excluded from the recents screen. A null or empty task list is skipped.
        if (CollectionUtils.isEqual("Notification", getIntent().getStringExtra("flag"))) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            final List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            if (!(appTasks == null) && !appTasks.isEmpty()) {
                appTasks.get(0).setExcludeFromRecents(true);
            }
        }
        // 恢复重建前保存的 Fragment
        try {
            // These keys must match the ones written in onSaveInstanceState. A restored fragment
            // is already attached, so the show methods will not add it a second time. Any failure
            // here is only printed, and initFragments then fills the fields.
            if (savedState != null) {
                homeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedState, "mHomeFragment");
                statisticsFragment = (StatisticsFragment) getSupportFragmentManager().getFragment(savedState, "statisticsFragment");
                findFragment = (FindFragment) getSupportFragmentManager().getFragment(savedState, "findFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleBar = binding.titleBar;
        batteryHelper = BatteryHelper.getInstance();
        // The request is asynchronous. Its result only updates ChargeSettings and does not hold up
        // the rest of startup.
        fetchDeviceConfig();

        bottomNavigationBar = binding.navigationBar;
        MainModel mainModel = getViewModel(MainModel.class);
        p9.a("http://app-config.example/api/home/appconfig/appInfo", this, false);
        isDestroyed = false;
        showAd();
        // Runs the view model's loader once for each initView call.
        mainModel.refresh();
        // Index 1 selects the battery tab, which matches showHomeFragment being called right
        // after, and currentTab starts at 1 to match.
        setupBottomNavigation(getDefaultStatusBarColor(), 1);
        // Only creates the missing fragments. Adding them to the container happens later, inside
        // the show methods.
        initFragments();
        showHomeFragment();

        // 设置状态栏为透明
        setTransparentStatusBar();
        BaseConfig instance = BaseConfig.getInstance(false);
        // The dialog is offered on every launch until its positive button marks "Dialog_Comment"
        // done. Cancelling leaves the marker unset.
        if (!Once.beenDone(Once.THIS_APP_INSTALL, "Dialog_Comment")) {
            showGoodDialog(instance);
        }
        // 重启通知监听服务
        if (yl1.a(context)) {
            restartNotificationService();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationListenerService.requestRebind(new ComponentName(getApplicationContext(), NotificationService.class));
            }
        }
        // Paired with the unregister call in onDestroy. This registration is what drives
        // onForeground and onBackground.
        AppUtils.registerAppStatusChangedListener(this);
        initViews();
    }


    private void initViews() {
        // The right-side icon on the title bar opens MineActivity.
        titleBar.setBackgroundColor(getDefaultStatusBarColor());
        titleBar.setTitle(AppUtils.getAppName());
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MineActivity.class);
            }
        });
        titleBar.getRightImageView().setImageResource(R.drawable.icon_set);

        // When LoginManager.isLoggedIn() is false, an anim_type of 1 is set back to 0.
        if (!LoginManager.isLoggedIn()) {
            if (SharedPrefsHelper.getInt("anim_type", 0) == 1) {
                SharedPrefsHelper.put("anim_type", 0);
            }
        }
        // The tips panel stays hidden once the user dismisses it (iconView sets the flag), on
        // Android versions below Q, or when in.f() returns "huawei".
        if (PrefsHelper.getInstance().getBoolean("background_tips_show", false)
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || CollectionUtils.isEqual("huawei", in.f())) {
            binding.centerFrame.setVisibility(View.GONE);
        }
        binding.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 18);
                startActivity(intent);
            }
        });
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.getInstance().putBoolean("background_tips_show", true);
                binding.centerFrame.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取设备信息
     */
    private void fetchDeviceConfig() {
        // Sends the common request parameters plus the model from aw.a(). Errors are ignored, so
        // ChargeSettings keeps whatever values it held before.
        Map<String, Object> objectMap = CommonParams.build();
        objectMap.put("model", aw.a());
        requestManager.request(requestManager.getApi().getDeviceInfo(objectMap),
                new RequestCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // An empty response or a null parse result leaves the settings unchanged.
                        // A field value of 1 enables the matching flag, and any other value
                        // disables it.
                        if (!CollectionUtils.isEmpty(response)) {
                            DeviceBean deviceBean = GsonUtils.fromJson(response, DeviceBean.class);
                            if (deviceBean != null) {
                                // 是否支持双电池
                                ChargeSettings.getInstance().setDoubleRateEnabled(deviceBean.getIs_double() == 1);
                                ChargeSettings.getInstance().setUsbOnly(deviceBean.getType() == 1);
                            }
                        }
                    }
                });
    }

    /**
     * 显示好评弹框
     */
    public void showGoodDialog(BaseConfig baseConfig) {
        // Does nothing unless the config asks for the dialog. The positive button opens the store
        // page for the configured package through ACTION_VIEW. A failed launch is caught, so the
        // marker is still written.
        if (baseConfig.isNeedGood()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("提示");
            builder.setMessage(baseConfig.getGoodMessge());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + baseConfig.getPackgeName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Once.markDone("Dialog_Comment");
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }


    /**
     * 设置底部导航栏
     */
    private void setupBottomNavigation(int color, int index) {
        // Rebuilds the bar from scratch on every call. clearAll drops the old items, the three
        // tabs are added in the order statistics, battery, find with the given active color, and
        // initialise applies index as the first selection.
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar.setMode(1);
        bottomNavigationBar.setBackgroundStyle(1);
        bottomNavigationBar.clearAll();
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.ic_statistics, "统计").setActiveColor(color).setInActiveColor(Color.parseColor("#898989")))
                .addItem(new BottomNavigationItem(R.drawable.ic_battery, "电池").setActiveColor(color).setInActiveColor(Color.parseColor("#898989")))
                .addItem(new BottomNavigationItem(R.drawable.ic_find, "发现").setActiveColor(color).setInActiveColor(Color.parseColor("#898989")));
        bottomNavigationBar.setFirstSelectedPosition(index);
        bottomNavigationBar.initialise();
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // Fills only the fields that are still null after restoration, so restored instances are
        // kept.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        if (statisticsFragment == null) {
            statisticsFragment = StatisticsFragment.newInstance();
        }
        if (findFragment == null) {
            findFragment = FindFragment.newInstance();
        }
    }

    /**
     * All three show methods follow the same pattern. They hide every non-null fragment, add the
     * target to full_screen only if it is not yet added, then show it and commit, all in one
     * transaction.
     */
    public void showFindFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(beginTransaction);
        if (findFragment == null) {
            findFragment = FindFragment.newInstance();
            beginTransaction.add(R.id.full_screen, findFragment);
        } else {
            if (!findFragment.isAdded()) {
                beginTransaction.add(R.id.full_screen, findFragment);
            }
        }
        commitFragment(beginTransaction, findFragment);
    }

    public void showHomeFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(beginTransaction);
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
            beginTransaction.add(R.id.full_screen, homeFragment);
        } else {
            if (!homeFragment.isAdded()) {
                beginTransaction.add(R.id.full_screen, homeFragment);
            }
        }
        commitFragment(beginTransaction, homeFragment);
    }

    public void showStatisticsFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(beginTransaction);
        if (statisticsFragment == null) {
            statisticsFragment = StatisticsFragment.newInstance();
            beginTransaction.add(R.id.full_screen, statisticsFragment);
        } else {
            if (!statisticsFragment.isAdded()) {
                beginTransaction.add(R.id.full_screen, statisticsFragment);
            }
        }
        commitFragment(beginTransaction, statisticsFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // After isDestroyed is set, later UPLOAD_DATA events return before building a request.
        // Pending requests are cancelled through requestManager.
        requestManager.cancelAll();
        binding.leftFrame.removeAllViews();
        AppUtils.unregisterAppStatusChangedListener(this);
        if (adManager != null) {
            adManager.a();
        }
    }


    /**
     * Runs on the main thread. MAIN_COLOR_CHANGE recolors the status bar and rebuilds the
     * navigation with currentTab kept. FIND_FRAGMENT selects tab 2, which goes through
     * onTabSelected to showFindFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        if (type == MessageEvent.MAIN_COLOR_CHANGE) {
            setStatusBarColor2(messageEvent.getArg1());
            setupBottomNavigation(messageEvent.getArg1(), currentTab);
        } else if (type == MessageEvent.UPLOAD_DATA) {
            if (isDestroyed) return;
            ChargeDataCache chargeEvent = (ChargeDataCache) messageEvent.getObj();
            // chargeEvent and chargeBean are read again inside the success callback to fill the
            // rank dialog.
            final ChargeBean chargeBean = chargeEvent.getChargeData();
            BatteryTracker chargeState = BatteryTracker.getInstance();

            // Both values are divided by 1000 and truncated to int. For example, a duration of
            // 5,400,000 becomes 5400.
            int startChargeTime = (int) (chargeState.getChargeStartTime() / 1000);
            int endChargeTime = (int) (chargeState.getChargeDuration() / 1000);

            Map<String, Object> objectMap = CommonParams.build();

            objectMap.put("starChargeLevel", chargeState.getChargeLevel());
            objectMap.put("starChargeTime", startChargeTime);
            objectMap.put("ChargeTime", endChargeTime);
            objectMap.put("ChargeLevel", chargeState.getChargeLevelDelta());
            objectMap.put("ChargeElectric", (float) chargeBean.getCharge_electric_average());
            objectMap.put("Device_id", yv.c());
            objectMap.put("Device_brand", yv.a());
            objectMap.put("Device_model", yv.b());
            objectMap.put("chargeSpeed", (float) chargeBean.getLevel_average_speed());
            objectMap.put("batterTemp", (float) batteryHelper.getTemperature());
            objectMap.put("designCapacity", batteryHelper.getCustomCapacity());
            objectMap.put("estimateCapacity", (float) chargeBean.getEstimated_capacity());
            objectMap.put("voltage", ChartUtils.round(batteryHelper.getVoltage()));
            objectMap.put("chargeType", chargeBean.getChargeType());

            // On success, the response's "rank" field picks a badge; optInt gives 0 when the field
            // is missing. On error, the message is shown as a toast.
            requestManager.request(requestManager.getApi().uploadCharge(objectMap), new RequestCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int rank = object.optInt("rank");

                        RankDialogBean bean = new RankDialogBean();
                        bean.setChargeElectric(chargeBean.getCharge_electric_average_str());
                        bean.setChargeSpeed(chargeBean.getLevel_average_speed_str());
                        bean.setId(chargeEvent.getRecordId());
                        bean.setChargeCapacity(ChartUtils.trimValue(chargeBean.getEstimated_capacity()) + "mAh");
                        long maxCapacity = batteryHelper.getCustomCapacity();
                        // Skipped when no positive design capacity is known, which avoids dividing
                        // by zero. The result is the estimated capacity as a share of the design
                        // capacity, truncated to a whole percent.
                        if (maxCapacity > 0) {
                            bean.setCapacityPercent((int) (chargeBean.getEstimated_capacity() / maxCapacity * 100));
                        }
                        // Flags sessions where chargeState.getChargeLevelDelta() is at least 30.
                        bean.setExceedThree(chargeState.getChargeLevelDelta() >= 30);
                        // The buckets are below 20, 20–39, 40–59, 60–79, and 80 or more. For
                        // example, rank 45 fails the first two tests and gets icon_four.
                        if (rank < 20) {
                            bean.setRank(R.drawable.icon_six, "慢的像自行车", String.valueOf(rank));
                        } else if (rank < 40) {
                            bean.setRank(R.drawable.icon_five, "速度还可以哦", String.valueOf(rank));
                        } else if (rank < 60) {
                            bean.setRank(R.drawable.icon_four, "速度蛮不错", String.valueOf(rank));
                        } else if (rank < 80) {
                            bean.setRank(R.drawable.icon_three, "速度像高铁啦", String.valueOf(rank));
                        } else {
                            bean.setRank(R.drawable.icon_two, "速度上天啦", String.valueOf(rank));
                        }

                        Dialog dialog = new yu1(MainActivity.this, bean);
                        // With setCancelable(false), a back press does not dismiss the dialog.
                        dialog.setCancelable(false);
                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    App.showToastAsync(msg);
                }
            });

        } else if (type == MessageEvent.FIND_FRAGMENT) {
            bottomNavigationBar.selectTab(2);
        }
    }


    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabSelected(int position) {
        // Stored before the switch, so a later color change rebuilds the bar with this tab
        // selected. Positions outside 0–2 change nothing else.
        currentTab = position;
        switch (position) {
            case 0:
                showStatisticsFragment();
                break;
            case 1:
                showHomeFragment();
                break;
            case 2:
                showFindFragment();
                break;
            default:
                break;
        }
    }

    /**
     * 当应用处于后台的时间超过配置的时间 显示广告
     */
    long lastBackgroundTime = 0;

    /**
     * lastBackgroundTime is 0 only before the first callback, so the first foreground event never
     * triggers an ad check. Example: a back time of 30 gives 30,000 ms; returning after 45 s gives
     * a diff of 45,000, which exceeds it, so showAd runs if f4.d() is true. The timestamp is then
     * reset to now.
     */
    @Override
    public void onForeground(Activity activity) {
        // 从后台回到的前台
        if (lastBackgroundTime > 0) {
            long diff = System.currentTimeMillis() - lastBackgroundTime;
            BaseConfig baseConfig = BaseConfig.getInstance(true);
            if (diff > baseConfig.getBackTime() * 1000L) {
                // 显示广告
                if (f4.d()) {
                    showAd();
                }
            }
        }
        lastBackgroundTime = System.currentTimeMillis();
    }

    @Override
    public void onBackground(Activity activity) {
        lastBackgroundTime = System.currentTimeMillis();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (homeFragment != null && homeFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "mHomeFragment", homeFragment);
        }
        if (statisticsFragment != null && statisticsFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "statisticsFragment", statisticsFragment);
        }
        if (findFragment != null && findFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "findFragment", findFragment);
        }
    }

    /**
     * Shows the given fragment and commits. Callers must already have hidden the other fragments
     * in the same transaction.
     */
    public void commitFragment(FragmentTransaction ft, Fragment tag) {
        ft.show(tag);
        ft.commit();
    }

    public void hideAllFragments(FragmentTransaction ft) {
        hideFragment(ft, homeFragment);
        hideFragment(ft, statisticsFragment);
        hideFragment(ft, findFragment);
    }

    /**
     * Null fragments are skipped because they were never created.
     */
    private void hideFragment(FragmentTransaction ft, Fragment fg) {
        if (null != fg) {
            ft.hide(fg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always opens the exit dialog and returns false without calling the
        // superclass, so the default back handling does not run for this press. "完全退出" stores
        // "app_exit" as true and, 300 ms later through a main-thread Handler, exits the app and
        // finishes. "后台运行" moves the task to the back without finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(context).setMessage("确定退出吗?")
                    .setNegativeButton("完全退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPrefsHelper.put("app_exit", Boolean.TRUE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    App.getInstance().exitApp();
                                    finish();
                                }
                            }, 300);
                        }
                    }).setPositiveButton("后台运行", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    moveTaskToBack(true);
                }
            }).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
