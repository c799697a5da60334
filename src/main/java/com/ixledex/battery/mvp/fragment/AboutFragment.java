package com.ixledex.battery.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.databinding.FragmentAboutBinding;
import com.ixledex.battery.mvp.activity.ContentActivity;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.mvvm.feedback.FeedBackActivity;
import com.ixledex.battery.mvvm.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import com.ixledex.battery.R;

import rikka.shizuku.in;
import rikka.shizuku.p9;
import rikka.shizuku.zk;

public class AboutFragment extends BaseFragment<FragmentAboutBinding> implements View.OnClickListener {
    private long clickTime;
    /**
     * Uptime of the last click that opened feedback; it starts at 0, so the first click opens it
     * whenever uptime is already past 1000 ms.
     */
    private long lastFeedbackTime = 0L;

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

        binding.appVersion.setText(getContext().getString(R.string.app_name) + "\n Version " + AppUtils.getAppVersionName());
        binding.copyright.setText("Copyright © 2020-2025 \n" + getContext().getString(R.string.app_name) + "  版权所有");
        binding.appLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                App.showToast("渠道:" + in.f());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        zk.b(new View[]{binding.infoUpdate, binding.infoFeedback, binding.infoPrivacy, binding.infoUser}, 1000, this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ContentActivity.class);
        switch (v.getId()) {
            case 2131297479:
                Map<String, Object> map = new HashMap<>();
                map.put("type", "home");
                p9.a("http://battery-app.example/api/home/appconfig/appInfo", getActivity(), true);
                break;
            case 2131297495:
                clickTime = SystemClock.uptimeMillis();
                // Opens feedback only if more than 1000 ms have passed since it was last opened.
                // With lastFeedbackTime at 5000, a click at 5800 is ignored, while one at 6200
                // opens it and moves lastFeedbackTime to 6200. uptimeMillis ignores wall-clock
                // changes.
                if (clickTime - lastFeedbackTime > 1000) {
                    startActivity(FeedBackActivity.class);
                    lastFeedbackTime = clickTime;
                }

                break;
            case 2131297504:
                WebViewActivity.openUrl(context, "http://battery-app.example/app/com.ixledex.battery/privacy.html");

                break;
            case 2131297505:
                WebViewActivity.openUrl(context, "http://battery-app.example/app/com.ixledex.battery/user.html");

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493011;
    }

}
