/*
 * Lets the user choose an audio track for the music setting whose key comes from the activity's
 * MusicModel, either from a scanned list of local music or from the system document picker. The
 * first button asks for storage permission, then shows the swipe list and fills it through
 * startLoad and loadLocalMusic. Tapping an item saves it with type code 1 and closes the host. The
 * second button opens the picker, and onActivityResult saves the chosen URI with type code 3.
 * listId is set in initData and is read by both save paths, so it must be set before either can
 * run.
 */
package com.ixledex.battery.mvvm.music.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.MusicBean;
import com.ixledex.battery.databinding.FragmentLocalLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseFragment;
import com.ixledex.battery.mvvm.music.MusicModel;
import com.ixledex.battery.mvvm.music.adapter.MusicAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.MusicSettingUtils;

public class LocalFragment extends BaseFragment<FragmentLocalLayoutBinding> implements View.OnClickListener {
    public static LocalFragment newInstance() {
        return new LocalFragment();
    }
    private MusicAdapter musicAdapter;
    /**
     * The adapter is built on this same list instance, so loads refill it in place rather than
     * replacing it.
     */
    private List<MusicBean> musicList = new ArrayList<>();
    private String listId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_layout;
    }

    /**
     * requestId comes back as the requestCode, but onActivityResult treats every request code the
     * same way.
     */
    private void openFilePicker(int requestId) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*");
        try {
            startActivityForResult(intent, requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading runs off the main thread; each refresh starts a new thread, and each result replaces
     * the shared list's contents on the UI thread.
     */
    private void startLoad() {
        new Thread(this::loadLocalMusic).start();
    }

    /**
     * The list is refilled and the adapter notified together on the UI thread. The result is
     * dropped if the fragment is detached before the load finishes.
     */
    private void loadLocalMusic() {
        // This runs on the worker thread; the local list shadows the field and is only copied into
        // it on the UI thread below.
        final List<MusicBean> musicList = MusicSettingUtils.queryLocalMusic();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LocalFragment.this.musicList.clear();
                LocalFragment.this.musicList.addAll(musicList);
                // Stops the spinner that onGranted or a swipe gesture turned on.
                binding.swipeRefresh.setRefreshing(false);
                musicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The key is read from the host activity's MusicModel; OneLineFragment reads its key from
        // the same model class.
        MusicModel musicModel = super.obtainActivityViewModel(MusicModel.class);
        listId = musicModel.getSpKey();
        binding.buttonFirst.setOnClickListener(this);
        binding.buttonSecond.setOnClickListener(this);

        musicAdapter = new MusicAdapter(musicList, new MusicAdapter.MusicSaveListener() {
            @Override
            public void onPathSaved(MusicBean bean, String path) {
                // Type code 1 marks a scanned local track; the path is the one the adapter reports
                // for the tapped item.
                MusicSettingUtils.saveMusicSetting(listId, 1, path, bean.getName());
                finishHost();
            }
        });
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        musicAdapter.bindToRecyclerView(binding.recyclerList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker returns null data and exits silently; resultCode is not checked, so
        // only the URI decides success.
        if (null == data) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            App.showToastAsync("设置失败,请重试");
            return;
        }
        // The stored value is the content URI string, not a file system path.
        String uriPath = uri.toString();
        try {
            // Taking the persistable grant lets the URI stay readable after a restart; if the
            // provider refuses, the SecurityException is logged and the setting is still saved.
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        MusicSettingUtils.saveMusicSetting(listId, 3, uriPath, MusicSettingUtils.getDisplayName(context, uri));
        finishHost();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_first:
                // Only onGranted is handled, so if permission is denied the list stays hidden and
                // the intro content remains.
                XXPermissions.with(context)
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                binding.linearContent.setVisibility(View.GONE);
                                binding.swipeRefresh.setVisibility(View.VISIBLE);
                                // The refresh listener is attached only after the grant, so
                                // swiping cannot trigger a scan without permission.
                                binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        startLoad();
                                    }
                                });
                                // Turns on the spinner for the first load; loadLocalMusic turns it
                                // off when results arrive.
                                binding.swipeRefresh.setRefreshing(true);
                                startLoad();
                            }
                        });
                break;
            case R.id.button_second:
                openFilePicker(1);
                break;
        }
    }
}
