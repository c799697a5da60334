/*
 * A RecyclerView adapter for MusicBean rows, each with a preview play control and a set button.
 * Players are cached per adapter position, and a play click pauses the other playing ones before
 * toggling its own. Set downloads the sound through AudioPlayer.fetchFile while a loading dialog
 * shows. On success it passes the bean and local path to MusicSaveListener, shows a toast and
 * rebinds all rows; on failure it dismisses the dialog and shows a toast.
 */
package com.ixledex.battery.mvvm.music.adapter;

import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.MusicBean;

import java.util.List;

import rikka.shizuku.DialogHelper;
import rikka.shizuku.AudioPlayer;

public class MusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    private final ArrayMap<Integer, AudioPlayer> players = new ArrayMap<>();
    /**
     * Optional; the success path checks it for null before calling.
     */
    private final MusicSaveListener listener;

    public MusicAdapter(@Nullable List<MusicBean> data, MusicSaveListener listener) {
        super(R.layout.item_music_select_layout, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean bean) {
        helper.setText(R.id.name, bean.getName());

        ImageView play = helper.getView(R.id.play);
        // Looks up the cached player by position and creates one on first bind. Source and type
        // are set again on each bind, so a reused player follows the bean shown now.
        AudioPlayer audioPlayer = players.get(helper.getAdapterPosition());
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
            players.put(helper.getAdapterPosition(), audioPlayer);
        }
        play.setImageResource(audioPlayer.isPlaying() ? R.mipmap.luyin_bf : R.mipmap.luyin_zt);
        audioPlayer.setImageView(play);
        audioPlayer.setSource(bean.getUrl());
        audioPlayer.setType(bean.getSaveType());
        AudioPlayer audioPlayer1 = audioPlayer;
        // The whole play_layout area is the click target, not just the icon.
        helper.setOnClickListener(R.id.play_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停其他的播放
                for (AudioPlayer temp : players.values()) {
                    if (temp.isPlaying() && temp != audioPlayer1) {
                        // Pauses the other playing players so previews in this list don't overlap.
                        temp.pause();
                    }
                }
                audioPlayer1.togglePlay();
            }
        });

        TextView set = helper.getView(R.id.set);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown before the download, and both callback branches
                // dismiss it.
                DialogHelper.showLoading(mContext);
                audioPlayer1.fetchFile(new AudioPlayer.DownloadListener2() {
                    @Override
                    public void onFailed() {
                        DialogHelper.dismissLoading();
                        App.showToastAsync("提示音下载失败,设置失败");
                    }

                    @Override
                    public void onSuccess(String path) {
                        Log.e("HJ", "设置的路径=>" + path);
                        DialogHelper.dismissLoading();
                        if (listener != null) {
                            // The receiver decides how to store the downloaded path for the bean.
                            // The success toast and refresh below happen whether or not a listener
                            // is set.
                            listener.onPathSaved(bean, path);
                        }
                        App.showToastAsync("设置成功");
                        // Rebinds every row. The cached players are reused, so play icons again
                        // follow each player's isPlaying state.
                        MusicAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * Called once per successful set with the chosen bean and the local file path that fetchFile
     * returned.
     */
    public interface MusicSaveListener {
        void onPathSaved(MusicBean bean, String path);
    }
}
