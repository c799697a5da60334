/*
 * Shows the online music list held by the activity's MusicModel and saves the tapped track under
 * that model's key with type code 2, then closes the host. A swipe or the initial load calls
 * fetchMusicList, and the list's LiveData observer updates the adapter and the refresh spinner.
 */
package com.ixledex.battery.mvvm.music.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.MusicBean;
import com.ixledex.battery.databinding.FragmentOnlineLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.mvvm.base.livedata.ListLiveDataObserver;
import com.ixledex.battery.mvvm.music.MusicModel;
import com.ixledex.battery.mvvm.music.adapter.MusicAdapter;

import rikka.shizuku.MusicSettingUtils;

public class OneLineFragment extends BaseFragment<FragmentOnlineLayoutBinding> {
    public static OneLineFragment newInstance() {
        return new OneLineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_layout;
    }

    @Override
    public void initData() {
        MusicModel musicModel = super.obtainActivityViewModel(MusicModel.class);
        // The adapter is backed directly by the model's list, so the observer only needs to notify
        // it when the model changes that list.
        BaseQuickAdapter<MusicBean, BaseViewHolder> adapter = new MusicAdapter(musicModel.musicList, new MusicAdapter.MusicSaveListener() {
            @Override
            public void onPathSaved(MusicBean bean, String path) {
                MusicSettingUtils.saveMusicSetting(musicModel.getSpKey(), 2, path, bean.getName());
                finishHost();
            }
        });
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(binding.recyclerList);

        // The observer is tied to this fragment's lifecycle and handles both the adapter refresh
        // and the swipe spinner.
        musicModel.musicList.mLiveData.observe(this, new ListLiveDataObserver(adapter, binding.swipeRefresh));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                musicModel.fetchMusicList();
            }
        });
        // The spinner is turned on before the first fetch so the screen shows loading until the
        // observer reports data.
        binding.swipeRefresh.setRefreshing(true);
        musicModel.fetchMusicList();
    }
}
