/*
 * Hosts a single fragment in R.id.content, chosen in onCreate by the integer "key_fragment" extra,
 * and colors the status bar. The home button, OnBack and the back key all finish the activity
 * instead of moving between fragments.
 */
package com.ixledex.battery.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixledex.battery.R;
import com.ixledex.battery.mvp.fragment.AboutFragment;
import com.ixledex.battery.mvp.fragment.RankChargeDetailFragment;
import com.ixledex.battery.mvp.fragment.RankFragment;
import com.ixledex.battery.mvp.fragment.SettingFragment;

import rikka.shizuku.LogUtils;
import rikka.shizuku.nh2;

/**
 * 将 fragment 作为内容显示的 activity
 */
public class ContentActivity extends AppCompatActivity {

    private static final int THEME_COLOR = Color.parseColor("#6FC411");

    /**
     * A missing extra reads as 0 and reaches the default case. Code 33 is accepted but shows
     * nothing. Unknown codes are logged in hex, so 26 is logged as "1a".
     */
    public void handleIntent(Intent intent) {
        int fragmentToShow = intent.getIntExtra("key_fragment", 0);
        switch (fragmentToShow) {
            case 33:
                break;
            case 5:
                showFragment(AboutFragment.newInstance());
                break;
            case 16:
                showFragment(new RankFragment());
                break;
            case 17:
                // The detail fragment gets the "id" string extra, which is null when the intent
                // does not carry it.
                showFragment(RankChargeDetailFragment.newInstance(intent.getStringExtra("id")));
                break;
            case 18:
                showFragment(SettingFragment.newInstance());
                break;
            default:
                LogUtils.printLog("Not found fragment:" + Integer.toHexString(fragmentToShow));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        handleIntent(getIntent());
        setStatusBar(nh2.c(this, R.color.content_status_bar));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The public void (View) signature is the form that an android:onClick layout attribute calls.
     */
    public void OnBack(View view) {
        finish();
    }

    public void replaceFragment(@IdRes int contentView, Fragment fragment) {
        // replace removes whatever fragment is in the container, and the transaction is not added
        // to the back stack. commit() requires the activity state not to be saved yet, which holds
        // when this is called from onCreate.
        getSupportFragmentManager().beginTransaction().replace(contentView, fragment).commit();
    }

    public void showFragment(Fragment fragment) {
        replaceFragment(R.id.content, fragment);
    }

    public void setStatusBar(int color) {
        // As an ARGB int, -1 is opaque white, so that color can never be applied through this
        // method.
        if (color != -1) {
            getWindow().setStatusBarColor(color);
        }

    }


    @Override
    public void onBackPressed() {
        // Finishes without calling super, so the default back handling does not run.
        finish();
    }
}
