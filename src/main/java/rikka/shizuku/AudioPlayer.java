/*
 * Plays one audio source through a MediaPlayer chosen by the type field: 0 plays the bundled beep
 * resource, 3 parses the source as a Uri, and any other value passes the source string to an
 * asynchronously prepared player, with type 2 also downloading the file once playback starts.
 * setSource should run before prepare or fetchFile, because it maps http(s) URLs to a hashed file
 * under the app files directory and switches to that file when it already exists. The player field
 * and the playing flag are shared by togglePlay, pause, resume and stop, and the optional
 * ImageView icon follows them. On completion stop releases the player, so the next togglePlay
 * prepares it again.
 */
package rikka.shizuku;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.ixledex.battery.App;
import com.ixledex.battery.R;

import java.io.File;

/**
 * 1支持本地缓存，2加载本地音频地址
 */
public class AudioPlayer {
    /**
     * Null until prepare runs, and set back to null by stop; togglePlay relies on this to choose
     * between prepare and resume.
     */
    private MediaPlayer player;
    // 播放音频资源在线地址或者本地地址
    private String source;
    //下载回调
    private DownloadListener2 listener;
    /**
     * Kept by hand rather than read from the player: types 0 and 3 set it inside prepare, other
     * types set it in onPrepared.
     */
    private boolean playing;
    // 本地存储路径
    private String localPath;
    // 0内置资源,3 Uri,其他为网络地址(2时播放后缓存)
    private int type;
    // 下载任务缓存后路径
    private String filePath;
    private ImageView imageView;


    /**
     * Reports the result of downloadFile to whoever called fetchFile.
     */
    public interface DownloadListener2 {
        public void onSuccess(String filePath);

        public void onFailed();
    }

    /**
     * Needs both source and localPath, and localPath is only set by setSource for http(s) URLs;
     * otherwise it logs and returns without calling the listener.
     */
    private void downloadFile() {
        if (CollectionUtils.isEmpty(source) || CollectionUtils.isEmpty(localPath)) {
            Log.e("HJ", "下载或存储地址为空");
            return;
        }
        Downloader.getInstance()
                .create(source)
                .setPath(localPath)
                .setListener(new DownloadCallback() {
                    @Override
                    protected void onCompleted(DownloadTask task) {
                        //下载完成回调
                        source = task.getPath();
                        filePath = task.getPath();

                        if (listener != null) {
                            listener.onSuccess(filePath);
                        }
                    }

                    @Override
                    protected void onError(DownloadTask task, Throwable e) {
                        // 下载失败
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }).start();
    }

    /**
     * 下载文件
     */
    public void fetchFile(DownloadListener2 downloadListener) {

        // filePath is already set for cached files and non-URL sources, so the listener is called
        // at once; otherwise the listener replaces any earlier one and a download starts.
        if (CollectionUtils.isNotEmpty(filePath)) {
            //已经下载完成了直接赋值
            if (downloadListener != null) {
                downloadListener.onSuccess(filePath);
            }
        } else {
            setListener(downloadListener);
            downloadFile();
        }
    }

    /**
     * 播放/暂停播放
     */
    public void togglePlay() {
        // A null player means it was never prepared or was released by stop, so a fresh one is
        // built; otherwise playback continues after a pause.
        if (!playing) {
            if (player == null) {
                prepare();
            } else {
                resume();
            }
        } else {
            pause();
        }
    }

    public void pause() {
        try {
            if (player != null && playing) {
                player.pause();
                playing = false;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.home_play);//播放
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void resume() {
        try {
            // Calls start without checking playing, so it also works on a player that was never
            // paused.
            if (player != null) {
                player.start();
                playing = true;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.home_pause);//暂停
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setSource(String sou) {
        source = sou;
        if (CollectionUtils.isNotEmpty(source)) {
            //在线地址
            if (source.startsWith("http://") || source.startsWith("https://")) {
                //拿到后缀名称
                String suffix = source.substring(source.lastIndexOf("."));
                // Hashing the URL gives the same cache file for the same URL on every run, which
                // is what lets the exists check find earlier downloads.
                localPath = App.appContext.getFilesDir().getAbsolutePath() + "/" + HashUtils.hash(source) + suffix;
                File ff = new File(localPath);
                if (ff.exists()) {
                    source = localPath;
                    filePath = localPath;
                }
            } else {
                // A non-URL source is treated as already local, so fetchFile can hand it back
                // immediately.
                filePath = source;
            }
        }
    }

    public void prepare() {
        // Type 0, the default, ignores source and plays the raw beep resource.
        if (type == 0) {
            player = MediaPlayer.create(App.appContext, R.raw.beep);
        } else if (type == 3) {//本地资源
            if (TextUtils.isEmpty(source)) {
                playing = false;
                App.showToastAsync("播放失败");
                return;
            }

            Uri uriData = Uri.parse(source);

            if (uriData == null) {
                playing = false;
                App.showToastAsync("播放失败");
                return;
            }

            player = MediaPlayer.create(App.appContext, uriData);

        } else {
            if (TextUtils.isEmpty(source)) {
                playing = false;
                App.showToastAsync("播放失败");
                return;
            }
            //网络资源
            try {
                player = new MediaPlayer();
                // source may be a URL or, after a cache hit, a local path; setDataSource accepts
                // both.
                player.setDataSource(source);
                //网络请求异步
                player.prepareAsync();
                // Playback for these types starts here, once preparation finishes; with type 2 the
                // download begins only after playback has started.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        //需要判空
                        if (player != null) {
                            player.start();
                            playing = true;
                            if (type == 2) {
                                downloadFile();
                            }
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (player != null) {
                    player.release();
                    player = null;
                }
                playing = false;
                App.showToastAsync("数据解析异常,播放失败");
                return;
            }
        }

        // The pause icon is shown right away, even while asynchronous preparation is still
        // pending.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.home_pause);//播放中
        }
        if (player != null) {
            // Releasing on completion means the next togglePlay starts from the beginning with a
            // new player.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stop();
                }
            });
            // MediaPlayer.create returns an already prepared player, so these types start here;
            // other types start in onPrepared.
            if (type == 3 || type == 0) {
                playing = true;
                player.start();
            }
        } else {
            // MediaPlayer.create returns null when the resource or Uri cannot be opened.
            App.showToastAsync("数据解析异常,播放失败");
        }
    }

    /**
     * Once released, a MediaPlayer cannot be reused, so the field is cleared and the next play has
     * to prepare again.
     */
    public void stop() {
        try {
            if (player != null) {
                player.stop(); //停止播放
                player.reset(); //重置音频
                player.release(); //回收资源
                player = null;
                playing = false;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.home_play);//播放
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the tracked flag, not the MediaPlayer's own state.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    /**
     * Must be set before prepare, since prepare reads it to choose how to build the player.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setImageView(ImageView img) {
        imageView = img;
    }
}
