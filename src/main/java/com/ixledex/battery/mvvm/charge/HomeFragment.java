/*
 * Hosts the charge and discharge pages in a ViewPager linked to a TabLayout whose tabs use custom
 * TextViews. The selected tab is drawn at 20sp in bold, white in night mode and black otherwise;
 * unselected tabs are drawn at 16sp in normal weight with tab_un_select_color. initData builds the
 * pages and titles, binds the pager, styles each tab with position 0 selected, then applies the
 * theme. A MAIN_COLOR_CHANGE event reapplies the theme. selectedTabView keeps the last selected
 * label so that applyTheme can recolor it.
 */
package com.ixledex.battery.mvvm.charge;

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
import com.ixledex.battery.databinding.FragmentHomeLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.utils.anno.UserEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.ThemeHelper;

@UserEvent
public class HomeFragment extends BaseFragment<FragmentHomeLayoutBinding> implements TabLayout.OnTabSelectedListener {
    /**
     * Tab titles, index-aligned with the fragment list built in initData.
     */
    private List<String> list = new ArrayList<>();
    private TextView selectedTabView;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Must run after setupWithViewPager has created the tabs, because getTabAt(i) needs them. It
     * styles the tab by calling the selection callbacks directly.
     */
    private void setupTab(int i, int selectedPosition) {
        TabLayout.Tab tab1 = binding.tabLayout.getTabAt(i);
        TextView textTitle = new TextView(context);
        textTitle.setText(list.get(i));
        textTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        tab1.setCustomView(textTitle);
        if (i == selectedPosition) {
            onTabSelected(tab1);
        } else {
            onTabUnselected(tab1);
        }
    }

    /**
     * In night mode the indicator is orange; in light mode it takes getThemeColor(). The selected
     * label is recolored only if a tab has already been selected.
     */
    private void applyTheme() {
        if (ThemeHelper.isNightMode()) {
            // Dark mode
            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_mode));
            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_orange));
            if (selectedTabView != null) selectedTabView.setTextColor(Color.WHITE);
        } else {
            // Light mode
            binding.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.tabLayout.setSelectedTabIndicatorColor(getThemeColor());
            if (selectedTabView != null) selectedTabView.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTabView = (TextView) tab.getCustomView();
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so 20 is then applied
        // as 20sp.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        selectedTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (ThemeHelper.isNightMode()) {
            selectedTabView.setTextColor(Color.WHITE);
        } else {
            selectedTabView.setTextColor(Color.BLACK);
        }
        selectedTabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView();
        // As in onTabSelected, 16 passes through unchanged and becomes 16sp.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(getResources().getColor(R.color.tab_un_select_color));
        binding.tabLayout.setTabIndicatorFullWidth(false);
    }


    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChargeFragment.newInstance());
        fragments.add(DisChargeFragment.newInstance());
        list.add("充电");
        list.add("放电");
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, list);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(this);
        // With the two titles, tab 0 (charge) gets the selected style and tab 1 the unselected
        // style.
        for (int a = 0; a < list.size(); a++) {
            setupTab(a, 0);
        }
        applyTheme();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.MAIN_COLOR_CHANGE) {
            applyTheme();
        }
    }

}
