/*
 * Lets the user adjust floating-window settings kept in PrefsHelper: a color chosen in a picker
 * dialog, a reset of four saved position values, and a percent toggle. Each control writes its
 * preference as soon as it is used. After saving, the percent toggle also destroys all tag windows
 * and reopens the float window.
 */
package com.ixledex.battery.mvvm.floatset;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ActivityFloatSettingLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.an;
import rikka.shizuku.FloatWindowController;
import rikka.shizuku.TagWindowManager;

public class FloatSettingActivity extends BaseActivity<ActivityFloatSettingLayoutBinding> {
    @Override
    public void initView() {
        // When no "float_color" has been saved, the theme's colorPrimary is used, so the swatch
        // shows that color until one is first picked.
        int floatColor = PrefsHelper.getInstance().getInt("float_color", ContextCompat.getColor(context, R.color.colorPrimary));
        binding.colorView.setBackgroundColor(floatColor);

        binding.colorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, and its result arrives only through the
                // callback passed to f below.
                new an.d(context)
                        .n(ContextCompat.getColor(context, R.color.colorPrimary))
                        .m(true)
                        .l(true)
                        .o("确定")
                        .k("取消")
                        .p(true)
                        .q(true)
                        .j()
                        .f(binding.colorView, new an.e() {
                            @Override
                            public void b(int color) {
                                // The swatch and the stored "float_color" are updated together, so
                                // the preview matches the saved value after every pick.
                                binding.colorView.setBackgroundColor(color);
                                PrefsHelper.getInstance().putInt("float_color", color);
                            }
                        } );
            }
        });

        binding.resetItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroes both saved coordinate pairs, the "p" and the "h" keys. This handler
                // changes only preferences and does not touch any open window.
                PrefsHelper.getInstance().putInt("float_p_x", 0);
                PrefsHelper.getInstance().putInt("float_p_y", 0);
                PrefsHelper.getInstance().putInt("float_h_x", 0);
                PrefsHelper.getInstance().putInt("float_h_y", 0);
                App.showToast("重置成功");
            }
        });

        // The switch starts opened when "float_percent" has never been stored, because the default
        // is true.
        binding.percentSwitch.setOpened(PrefsHelper.getInstance().getBoolean("float_percent", true));
        binding.percentSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean o = binding.percentSwitch.isOpened();
                // The value is saved before the windows are destroyed and reopened, so the
                // reopened float window is created after the new setting is in place.
                PrefsHelper.getInstance().putBoolean("float_percent", o);
                TagWindowManager.destroyAll();
                FloatWindowController.getInstance(context).reopenFloatWindow();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_setting_layout;
    }
}
