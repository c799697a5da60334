/*
 * Hosts two pages, battery usage and battery statistics, in a view pager joined to a tab layout
 * whose tabs use custom TextViews. The fragment is its own tab listener: the selected title
 * becomes larger and bold, the others smaller, normal and gray. It keeps the selected text view so
 * that a MAIN_COLOR_CHANGE event can recolor it together with the tab background and indicator for
 * night or day mode.
 */
package com.ixledex.battery.mvvm.statistics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixledex.battery.R;
import com.ixledex.battery.adapter.ViewPagerAdapter;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.databinding.FragmentStatisicsLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.utils.anno.UserEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.ThemeHelper;

@UserEvent
public class StatisticsFragment extends BaseFragment<FragmentStatisicsLayoutBinding> implements TabLayout.OnTabSelectedListener {

    /**
     * Null until the first onTabSelected call; updateTabColors checks for that.
     */
    private TextView selectedTabText;

    /**
     * Order must match the fragment list in initData, since the pager adapter pairs them by index.
     */
    private final List<String> titles = new ArrayList<>();

    private void setupTab(int index, int selectedIndex) {
        // Tabs exist only after setupWithViewPager, so this must run after it.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        TextView view = new TextView(context);
        view.setText(titles.get(index));
        view.setGravity(Gravity.CENTER);
        tab.setCustomView(view);

        // Calls the listener methods directly so every tab is styled before any user selection.
        if (index == selectedIndex) {
            onTabSelected(tab);
        } else {
            onTabUnselected(tab);
        }
    }

    private void updateTabColors() {
        if (ThemeHelper.isNightMode()) {
            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.md_theme_dark_background));
            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.md_theme_dark_primary));

            if (selectedTabText != null) selectedTabText.setTextColor(Color.WHITE);
        } else {
            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.tabLayout.setSelectedTabIndicatorColor(getThemeColor());

            if (selectedTabText != null) selectedTabText.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTabText = (TextView) tab.getCustomView();
        // A PX value comes back unchanged from applyDimension, so size is 20 and the selected
        // title is 20sp.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        selectedTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        if (ThemeHelper.isNightMode()) {
            selectedTabText.setTextColor(Color.WHITE);
        } else {
            selectedTabText .setTextColor(Color.BLACK);
        }
        selectedTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView view = (TextView) tab.getCustomView();
        // Same as above: 16, so unselected titles are 16sp.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view.setTextColor(getResources().getColor(R.color.gray));

        binding.tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void initData() {

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BatteryUserFragment.newInstance());
        fragments.add(BatteryStatisticsFragment.newInstance());

        titles.add("电池使用情况");
        titles.add("电池数据统计");

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Added after setupWithViewPager so the tab changes made by that call do not reach this
        // listener.
        binding.tabLayout.addOnTabSelectedListener(this);

        for (int i = 0; i < titles.size(); i++) {
            // selectedIndex 0 styles the first tab as selected, matching the pager's starting
            // page.
            setupTab(i, 0);
        }

        // Runs after the tab loop so selectedTabText is already set and gets the theme's color.
        updateTabColors();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initEvent(MessageEvent event) {
        // Only theme color changes recolor the tabs; other message types are ignored.
        if (event.getType() == MessageEvent.MAIN_COLOR_CHANGE) {
            updateTabColors();
        }
    }

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statisics_layout;
    }
}
