/*
 * A two-tab screen (online and local), each tab backed by a fragment in a ViewPager that is linked
 * to a TabLayout. Before the fragments are created, it copies the "spKey" intent extra onto the
 * MusicModel it gets from getViewModel.
 */
package com.ixledex.battery.mvvm.music;

import androidx.fragment.app.Fragment;

import com.ixledex.battery.R;
import com.ixledex.battery.databinding.ActivityMusicSelectLayoutBinding;
import com.ixledex.battery.mvp.base.BaseFragmentViewPager;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.music.fragment.LocalFragment;
import com.ixledex.battery.mvvm.music.fragment.OneLineFragment;

import java.util.ArrayList;
import java.util.List;

public class MusicSelectActivity extends BaseActivity<ActivityMusicSelectLayoutBinding> {
    /**
     * titles and fragments are parallel lists: entry i of one names entry i of the other in the
     * pager, so both must be appended in the same order.
     */
    private final List<String> titles = new ArrayList<>();

    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        // MusicSettingActivity's edit button sets this extra. It is null if the screen is started
        // without it.
        String spKey = getIntent().getStringExtra("spKey");
        MusicModel model = getViewModel(MusicModel.class);
        model.setSpKey(spKey);
        titles.add("在线");
        titles.add("本地");
        fragments.add(OneLineFragment.newInstance());
        fragments.add(LocalFragment.newInstance());
        BaseFragmentViewPager pager = new BaseFragmentViewPager(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setBackgroundColor(getDefaultStatusBarColor());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_select_layout;
    }
}
