/*
 * Builds a vertical pager of four ChargeChatFragment pages, each created with its position and the
 * "parentId" extra, plus a column of dot views in binding.container that marks the visible page.
 * The "index" extra picks both the opening page and the dot that starts highlighted. After that, a
 * page-change callback moves the highlight, using the dots array and currentIndex together.
 */
package com.ixledex.battery.mvp.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ChargeChatActivityLayoutBinding;
import com.ixledex.battery.mvp.base.BaseFragmentViewPager2;
import com.ixledex.battery.mvp.fragment.ChargeChatFragment;
import com.ixledex.battery.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChargeChatActivity extends BaseActivity<ChargeChatActivityLayoutBinding> {

    private List<Fragment> fragments;
    private View[] dots;
    private int currentIndex;


    public ChargeChatActivity() {
        super();
        // The list is created here so it already exists when initView appends its four fragments.
        fragments = new ArrayList<>();
    }



    @Override
    public int getLayoutId() {
        return R.layout.charge_chat_activity_layout;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        int index = intent.getIntExtra("index", 0);
        int count = 4;
        long parent = getIntent().getLongExtra("parentId", 0);

        // There is one slot per page, and dots[i] belongs to page i, so onPageSelected can index
        // the array by position.
        dots = new View[count];
        // Dot size is in raw pixels, while the margins go through SizeUtils.dp2px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
        layoutParams.topMargin = SizeUtils.dp2px(5);
        layoutParams.bottomMargin = SizeUtils.dp2px(5);
        for (int i = 0; i < count; i++) {
            fragments.add(ChargeChatFragment.newInstance(i, parent));
            View dot = new View(context);
            // Every dot gets this same LayoutParams object, so a change to it affects all dots.
            dot.setLayoutParams(layoutParams);
            if (i == index) {
                dot.setBackgroundResource(R.drawable.dot_sel);
            } else {
                dot.setBackgroundResource(R.drawable.com_dot_normal);
            }

            binding.container.addView(dot);
            dots[i] = dot;
        }
        // The callback reads dots[currentIndex] on its first run, so the index extra is expected
        // to lie between 0 and count - 1.
        currentIndex = index;
        BaseFragmentViewPager2 adapter = new BaseFragmentViewPager2(this, fragments);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(index);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Clearing the old dot before marking the new one keeps one dot highlighted at a
                // time.
                dots[currentIndex].setBackgroundResource(R.drawable.com_dot_normal);
                dots[position].setBackgroundResource(R.drawable.dot_sel);
                currentIndex = position;
            }
        });
    }

    @Override
    public void preInit() {
        // On API levels 26 and 27 the window keeps its default flags; every other level gets
        // FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {

        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }
}
