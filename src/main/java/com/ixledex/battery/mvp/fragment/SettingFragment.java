/*
 * Settings screen with two persisted switches and a click handler that sends the user to system
 * pages for auto-start and battery limits. initData sets the vendor flags from in.f() and gives
 * this fragment to the layout binding. It then loads both switch states from PrefsHelper,
 * defaulting to true, and writes each back when its switch is clicked. It also hides the third
 * item when wl1.h reports true for the app context. onClick branches on the clicked view id. Two
 * ids open a page directly, and one opens the start-up manager, first showing an explanation
 * dialog when pd1.c() holds. The last picks guidance text and a target page through an ordered
 * chain of ny1 checks.
 */
package com.ixledex.battery.mvp.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.alive.StartUpUtil;
import com.ixledex.battery.databinding.SettingFragmentLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseFragment;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.in;
import rikka.shizuku.ny1;
import rikka.shizuku.pd1;
import rikka.shizuku.wl1;

public class SettingFragment extends BaseFragment<SettingFragmentLayoutBinding> {

    /**
     * Both flags are false until initData runs, and they come from exact, case-sensitive
     * comparisons against lowercase vendor strings.
     */
    public boolean isHuawei = false;
    public boolean isXiaomi = false;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493190;
    }

    /**
     * Shared positive action for the step-by-step guidance dialog: dismiss it, then open the page
     * through wl1.o.
     */
    private void dismissDialogAndOpenSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        wl1.o(context);
    }

    @Override
    public void initData() {
        isHuawei = in.f().equals("huawei");
        isXiaomi = in.f().equals("xiaomi");
        binding.setFragment(this);

        // With no stored value the switch starts on, so a fresh install has the vibrator setting
        // enabled.
        boolean isOpen = PrefsHelper.getInstance().getBoolean("vibrator_setting", true);
        binding.firstSwitch.setOpened(isOpen);

        binding.firstSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes whatever isOpened reports at click time under "vibrator_setting"; both
                // branches store exactly that boolean.
                if (binding.firstSwitch.isOpened()) {
                    PrefsHelper.getInstance().putBoolean("vibrator_setting", true);
                } else {
                    PrefsHelper.getInstance().putBoolean("vibrator_setting", false);
                }
            }
        });

        boolean isOpen2 = PrefsHelper.getInstance().getBoolean("dark_follow_system", true);
        binding.secondSwitch.setOpened(isOpen2);

        binding.secondSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for "dark_follow_system", also defaulting to true when unset.
                if (binding.secondSwitch.isOpened()) {
                    PrefsHelper.getInstance().putBoolean("dark_follow_system", true);
                } else {
                    PrefsHelper.getInstance().putBoolean("dark_follow_system", false);
                }
            }
        });

        // When wl1.h reports true for the app context, the third item is removed from the layout
        // entirely rather than disabled.
        if (wl1.h(App.appContext)) {
            binding.thirdItem.setVisibility(View.GONE);
        }
    }

    /**
     * Ids matching no case fall through the arrow switch and do nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131296601 -> {
                wl1.p(context);
            }
            case 2131296598 -> {
                wl1.r(context);
            }
            case 2131296610 -> {
                // When pd1.c() holds, the dialog explains the manual steps and the start-up
                // manager opens only from its positive button; otherwise it opens at once.
                if (pd1.c()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("打开应用启动管理,找到‘" + AppUtils.getAppName() + "’,关闭自动管理并将手动管理按钮全部打开即设置成功")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    StartUpUtil.openStartUpManager(context);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    StartUpUtil.openStartUpManager(context);
                }
            }
            case 2131296611 -> {
                // The checks run in order and the first true one decides the dialog text and
                // target page; reordering them changes which guidance a device gets.
                if (ny1.i()) {
                    DialogHelper.showConfirmDialog(context, "关闭“异常耗电清理”开关", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            wl1.m(context);
                        }
                    }, null);
                } else if (ny1.n()) {
                    DialogHelper.showConfirmDialog(context, "点击“后台耗电管理”,找到" + AppUtils.getAppName() + ",将“智能控制后台耗电”切换成“允许后台高耗电”",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    wl1.s(context);
                                }
                            }, null);
                } else if (ny1.k()) {

                    // The SDK level selects among the step-by-step texts, each of which includes
                    // the app name where a step asks the user to find the app.
                    int apiVersion = Build.VERSION.SDK_INT;
                    String appName = AppUtils.getAppName();

                    String str;
                    // When pd1.e() holds the texts split at API 29; otherwise they split below N,
                    // below O, below Q, exactly Q and above Q, so API 28 gets the two-step text.
                    if (pd1.e()) {
                        if (apiVersion <= 29) {
                            str = "①点击【耗电管理】或者【耗电保护】\n②点击【允许后台完全行为】或者【允许后台运行】\n③返回电池首页，点击【智能省电场景】\n④滑动【睡眠待机优化】右边滑块为关闭状态";
                        } else {
                            str = "①点击【耗电管理】\n②点击【允许后台完全行为】\n③返回电池首页，点击【更多】\n④点击【耗电异常优化】\n⑤点击【" + appName + "】,选择不优化";
                        }
                    } else {
                        if (apiVersion < Build.VERSION_CODES.N) {
                            str = "①点击【耗电保护】或者【其它】\n②点击【" + appName + "】\n④点击【后台速冻】右边滑块，确保处于关闭状态\n③点击【检测到异常时自动优化】右边滑块，确保处于关闭状态";
                        } else if (apiVersion < Build.VERSION_CODES.O) {
                            str = "①点击【智能耗电保护】开关，确保处于关闭状态\n②点击【自定义耗电保护】\n③点击【" + appName + "】\n④点击【允许后台运行】\n⑤返回【电池】页面\n⑥点击【应用速冻】\n⑦点击【" + appName + "】 右边滑块，确保处于关闭状态";
                        } else if (apiVersion < Build.VERSION_CODES.Q) {//小于版本10
                            str = "①点击【耗电保护】\n②点击【允许后台运行】";
                        } else if (apiVersion == Build.VERSION_CODES.Q) {//版本10
                            str = "①点击【耗电管理】或者【耗电保护】\n②点击【允许后台完全行为】或者【允许后台运行】";
                        } else {
                            str = "①点击【耗电管理】\n②点击【允许后台完全行为】";
                        }
                    }

                    // The positive button dismisses the dialog before opening the settings page;
                    // passing null gives no custom negative action.
                    DialogHelper.showConfirmDialog(context, str, (dialog, which) -> dismissDialogAndOpenSettings(dialog, which), null);

                } else if (ny1.o()) {
                    // Single-step guidance; the positive handler opens the page through wl1.n.
                    DialogHelper.showConfirmDialog(context, "①选择【无限制】选项", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            wl1.n(context);
                        }
                    }, null);
                } else {
                    // Fallback when no vendor check matches: it points the user at the app details
                    // page, passing 10020 and this package name to wl1.l.
                    DialogHelper.showConfirmDialog(context, "前往App详情设置页，找到耗电管理，选择不限制", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            wl1.l(context, 10020, context.getPackageName());
                        }
                    }, null);
                }
            }
        }
    }
}
