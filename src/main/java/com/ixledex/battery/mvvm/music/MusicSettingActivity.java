/*
 * Shows the six sound settings from MusicModel.getSettingList in a RecyclerView. Each row has the
 * setting's title and chosen sound, an edit button that opens MusicSelectActivity for that
 * setting's key, an on/off switch that writes the setting back to preferences as JSON, and a
 * preview play button. When an EventBus MUSIC_SELECT message arrives on the main thread, the list
 * is reloaded from preferences and the adapter is refreshed.
 */
package com.ixledex.battery.mvvm.music;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.MusicSettingBean;
import com.ixledex.battery.databinding.ActivityMusicSettingLayoutBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.utils.anno.UserEvent;
import com.github.iielse.switchbutton.SwitchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.LowMusicLevelDialog;
import rikka.shizuku.SwitchViewHelper;
import rikka.shizuku.AudioPlayer;
import rikka.shizuku.CollectionUtils;

@UserEvent
public class MusicSettingActivity extends BaseActivity<ActivityMusicSettingLayoutBinding> {

    /**
     * The adapter is given this same list object, so refreshing means clearing and refilling it in
     * place and then notifying. Assigning a new list to this field would leave the adapter showing
     * the old one.
     */
    private List<MusicSettingBean> settings = new ArrayList<>();
    private MusicModel model;
    private SettingAdapter adapter;


    /**
     * Needs model and adapter, which initView assigns, so it may only handle events after initView
     * has run. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.MUSIC_SELECT) {
            settings.clear();
            settings.addAll(model.getSettingList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        model = getViewModel(MusicModel.class);
        settings.addAll(model.getSettingList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SettingAdapter(settings);
        adapter.bindToRecyclerView(binding.recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_setting_layout;
    }


    /**
     * Binds one row per MusicSettingBean and keeps an AudioPlayer for each row to preview its
     * sound.
     */
    private class SettingAdapter extends BaseQuickAdapter<MusicSettingBean, BaseViewHolder> {

        /**
         * One AudioPlayer per adapter position, kept across rebinds. The play handler iterates
         * this map to pause the other players.
         */
        private final ArrayMap<Integer, AudioPlayer> players = new ArrayMap<>();

        public SettingAdapter(@Nullable List<MusicSettingBean> data) {
            super(R.layout.item_music_setting, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MusicSettingBean setting) {
            // The edit label text depends on whether the setting already has a play URL. The click
            // passes the setting's own spKey, so the selection screen knows which preference to
            // target.
            helper.setText(R.id.title, setting.getTitle())
                    .setTextColor(R.id.title, getDefaultStatusBarColor())
                    .setText(R.id.name, setting.getMusicName())
                    .setTextColor(R.id.name, getDefaultStatusBarColor())
                    .setText(R.id.edit, CollectionUtils.isEmpty(setting.getPlayUrl()) ? "选择铃声" : "修改")
                    .setOnClickListener(R.id.edit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MusicSelectActivity.class);
                            intent.putExtra("spKey", setting.getSpKey());
                            mContext.startActivity(intent);
                        }
                    })
                    .setGone(R.id.alert, CollectionUtils.isEqual(setting.getSpKey(), "low_music_data"))
                    .setOnClickListener(R.id.alert, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new LowMusicLevelDialog(mContext).show();
                        }
                    });
            SwitchView view = helper.getView(R.id.sv_button);
            view.setOpened(setting.isOpen());
            SwitchViewHelper.applyThemeColor(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The global "music_setting" flag is set to true whenever any switch is turned
                    // on. Nothing here sets it back to false, so turning a switch off leaves it
                    // true.
                    if (view.isOpened()) {
                        PrefsHelper.getInstance().putBoolean("music_setting", true);
                    }
                    // setting is the list element itself, so this updates the in-memory row too.
                    // The JSON then overwrites the preference under spKey, the same key
                    // loadSetting reads.
                    setting.setOpen(view.isOpened());
                    PrefsHelper.getInstance().putString(setting.getSpKey(), GsonUtils.toJson(setting));
                }
            });

            ImageView play = helper.getView(R.id.play);
            // Reuses the player cached for this position, or creates one on the first bind so
            // playback state survives later rebinds.
            AudioPlayer audioPlayer = players.get(helper.getAdapterPosition());
            if (audioPlayer == null) {
                audioPlayer = new AudioPlayer();
                players.put(helper.getAdapterPosition(), audioPlayer);
            }
            // The icon reflects whether this player is playing at bind time, so a row rebound
            // mid-playback keeps the right icon.
            play.setImageResource(audioPlayer.isPlaying() ? R.mipmap.luyin_bf : R.mipmap.luyin_zt);
            audioPlayer.setImageView(play);

            // Type and source are reset on every bind, so a reused player follows the setting now
            // shown in this row.
            audioPlayer.setType(setting.getType());
            audioPlayer.setSource(setting.getPlayUrl());

            // Effectively final copy, so the anonymous click listener can capture the player.
            AudioPlayer audioPlayer1 = audioPlayer;
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //停其他的播放
                    for (AudioPlayer temp : players.values()) {
                        // Every other player in this adapter that is playing is paused before this
                        // one toggles. This keeps previews in this list from overlapping.
                        if (temp.isPlaying() && temp != audioPlayer1) {
                            temp.pause();
                        }
                    }
                    audioPlayer1.togglePlay();
                }
            });
        }

    }
}
