/*
 * Loads six sound-alert settings from preferences, creating and storing a default for any key that
 * has none yet, and fetches an online music list into a ListLiveData that views observe. A
 * successful fetch replaces the list contents, tags each entry with save type 2, then posts
 * CHANGED followed by STOP_REFRESH. A failed fetch shows the error as a toast and posts only
 * STOP_REFRESH. spKey holds the preference key that the caller is choosing a sound for; it is set
 * from outside through setSpKey.
 */
package com.ixledex.battery.mvvm.music;

import com.blankj.utilcode.util.GsonUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.bean.MusicBean;
import com.ixledex.battery.bean.MusicSettingBean;
import com.ixledex.battery.mvvm.base.livedata.ListLiveData;
import com.ixledex.battery.mvvm.base.livedata.ListLiveDataState;
import com.ixledex.battery.mvvm.base.model.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.PrefsHelper;
import com.google.gson.reflect.TypeToken;
import rikka.shizuku.MusicSettingUtils;
import rikka.shizuku.CommonParams;
import com.google.gson.Gson;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.RequestCallback;

public class MusicModel extends BaseViewModel {

    private String spKey;


    /**
     * Reads the JSON stored under key. If nothing is stored, it builds a default with the given
     * title and writes it back, so every later read takes the deserialize path.
     */
    private MusicSettingBean loadSetting(String key, String title) {
        String temp = PrefsHelper.getInstance().getString(key, null);
        if (temp == null) {
            MusicSettingBean setting = MusicSettingUtils.createSettingBean(key, title);
            PrefsHelper.getInstance().putString(key, GsonUtils.toJson(setting));
            return setting;
        }
        return GsonUtils.fromJson(temp, MusicSettingBean.class);
    }

    /**
     * Builds a new list on each call, in a fixed order: charge, discharge, lock, unlock, charge
     * full, low battery. Preferences are reread each time, so values saved elsewhere show up.
     */
    public List<MusicSettingBean> getSettingList() {
        List<MusicSettingBean> temp = new ArrayList<>();
        temp.add(loadSetting("charge_music_data", "充电提示音"));
        temp.add(loadSetting("discharge_music_data", "拔电提示音"));
        temp.add(loadSetting("lock_music_data", "锁屏提示音"));
        temp.add(loadSetting("unlock_music_data", "解锁提示音"));
        temp.add(loadSetting("charge_ok_music_data", "电量充满提示音"));
        temp.add(loadSetting("low_music_data", "低电量提示音"));
        return temp;
    }


    public ListLiveData<MusicBean> musicList = new ListLiveData<>();


    public void fetchMusicList() {
        request(getRequestScope().getMusicList(CommonParams.build()), new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Parses only a non-empty response. An empty body leaves the old entries in place
                // but still posts CHANGED below.
                if (CollectionUtils.isNotEmpty(data)) {
                    List<MusicBean> lists = new Gson().fromJson(data, new TypeToken<List<MusicBean>>() {
                    }.getType());
                    // Clearing before adding makes a refresh replace the entries rather than
                    // append to them. If parsing yields null, the list ends up empty.
                    musicList.clear();
                    if (lists != null) {
                        for (MusicBean data1 : lists) {
                            // MusicAdapter later passes this value to AudioPlayer.setType.
                            data1.setSaveType(2);
                            musicList.add(data1);
                        }
                    }
                }
                musicList.post(ListLiveDataState.CHANGED);
                musicList.post(ListLiveDataState.STOP_REFRESH);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                App.showToastAsync(errorMsg);
                // The list contents from the last successful fetch stay unchanged. Only the
                // refresh indicator is stopped.
                musicList.post(ListLiveDataState.STOP_REFRESH);
            }
        });


    }

    public String getSpKey() {
        return spKey;
    }

    public void setSpKey(String spKey) {
        this.spKey = spKey;
    }
}
