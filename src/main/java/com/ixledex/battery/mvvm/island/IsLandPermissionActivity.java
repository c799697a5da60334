/*
 * Checks two conditions, wl1.b(context) and AccessibilityHelperService.isEnabled(), and shows a
 * tick or a cross. The check reruns on every resume, so coming back to the screen refreshes it.
 * Once both conditions hold, the "island_setting" flag is saved, and a notice dialog closes the
 * screen when its button is pressed.
 */
package com.ixledex.battery.mvvm.island;

import android.content.DialogInterface;
import android.view.View;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ActivityIslandpermissionLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.service.AccessibilityHelperService;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.DialogHelper;
import rikka.shizuku.wl1;

public class IsLandPermissionActivity extends BaseActivity<ActivityIslandpermissionLayoutBinding> {


    private void refreshPermissionState() {
        // Both conditions are required. If either is false, a cross is shown and nothing is
        // stored.
        final boolean isOpened = wl1.b(context) && AccessibilityHelperService.isEnabled();
        binding.statusIcon.setImageResource(isOpened ? R.drawable.ic_tick : R.drawable.ic_cross);
        if (isOpened) {
            // Only true is ever written here; this method never clears the flag.
            PrefsHelper.getInstance().putBoolean("island_setting", true);
            DialogHelper.showNoticeDialog(context, "权限已全部设置成功,您现在可以使用灵动通知功能了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPermissionState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_islandpermission_layout;
    }

    @Override
    public void initView() {
        binding.openPermissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the same check as refreshPermissionState. If the check passes, a toast
                // says accessibility is already on; otherwise wl1.k is called.
                final boolean isOpened = wl1.b(context) && AccessibilityHelperService.isEnabled();
                if (isOpened) {
                    App.showToast("无障碍权限已开启");
                } else {
                    wl1.k(context);
                }
            }
        });
    }
}
