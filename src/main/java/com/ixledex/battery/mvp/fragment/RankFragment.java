/*
 * Builds a two-page pager of ListFragment pages, index 0 titled wired charging and index 1
 * wireless charging, with a TabLayout whose tabs show custom TextViews. initData creates titles
 * and pages, attaches the adapter, links the TabLayout to the ViewPager and registers this
 * fragment as the selection listener. It then gives each existing tab its text view through
 * addTab. The selection callbacks restyle that text by size, weight and color and remember the
 * selected view in selectedTabText. updateTabColors then sets the bar background and indicator for
 * night or day mode. setupWithViewPager must run before addTab, because getTabAt relies on the
 * tabs that call creates from the adapter.
 */
package com.ixledex.battery.mvp.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixledex.battery.R;
import com.ixledex.battery.adapter.ViewPagerAdapter;
import com.ixledex.battery.databinding.RankFragmentLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.ThemeHelper;

public class RankFragment extends BaseFragment<RankFragmentLayoutBinding> implements TabLayout.OnTabSelectedListener {

    private List<String> tabTitles = new ArrayList<>();
    /**
     * Custom view last passed to onTabSelected; null until the first selection, which is why
     * updateTabColors checks it.
     */
    private TextView selectedTabText;

    /**
     * Does not create a tab: it replaces the view of the tab already at index and calls the
     * selection callbacks directly, so the first look matches the selected index.
     */
    private void addTab(int index, int selectIndex) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        TextView textView = new TextView(context);
        textView.setText(tabTitles.get(index));
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
        if (index == selectIndex) {
            onTabSelected(tab);
        } else {
            onTabUnselected(tab);
        }
    }

    /**
     * Colors the tab bar for the mode ThemeHelper.isNightMode() reports. Only the current selected tab's text is
     * recolored; unselected tabs keep the color set in g.
     */
    private void updateTabColors() {
        // Night mode uses resource colors for the bar; day mode uses white and the theme color for
        // the indicator.
        if (ThemeHelper.isNightMode()) {
            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(context, 2131100868));
            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, 2131099896));
            if (selectedTabText != null) {
                selectedTabText.setTextColor(Color.WHITE);
            }
        } else {
            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.tabLayout.setSelectedTabIndicatorColor(getThemeColor());
            if (selectedTabText != null) {
                selectedTabText.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493180;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTabText = (TextView) tab.getCustomView();
        // With COMPLEX_UNIT_PX, applyDimension returns 20 unchanged, so the selected text is set
        // to 20 sp against 16 sp for unselected tabs.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        selectedTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Selected text is white at night and black by day, matching what updateTabColors applies.
        if (ThemeHelper.isNightMode()) {
            selectedTabText.setTextColor(Color.WHITE);
        } else {
            selectedTabText.setTextColor(Color.BLACK);
        }
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        selectedTabText.setTypeface(typeface);
        // Set on every selection change so the indicator stays the width of the tab content.
        binding.tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textview = (TextView) tab.getCustomView();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        textview.setTypeface(typeface);
        // Unselected text takes one resource color regardless of night mode.
        textview.setTextColor(getResources().getColor(2131099775));
        binding.tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void initData() {
        // Title order must match the order of the pages below, since the adapter pairs them by
        // position.
        tabTitles.add("有线充电");
        tabTitles.add("无线充电");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ListFragment.newInstance(0));
        fragments.add(ListFragment.newInstance(1));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Registered after setupWithViewPager so this fragment's callbacks run alongside the pager
        // link on later selections.
        binding.tabLayout.addOnTabSelectedListener(this);

        // Passing 0 styles the first tab as selected and the rest as unselected.
        for (int i = 0; i < tabTitles.size(); i++) {
            addTab(i, 0);
        }

        // Runs last so selectedTabText, set by addTab for tab 0, gets the mode color.
        updateTabColors();
    }
}
