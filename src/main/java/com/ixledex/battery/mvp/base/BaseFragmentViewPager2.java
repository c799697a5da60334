/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per list entry, with the page count
 * equal to the list size.
 */
package com.ixledex.battery.mvp.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BaseFragmentViewPager2 extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public BaseFragmentViewPager2(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance, so a position always yields the same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
