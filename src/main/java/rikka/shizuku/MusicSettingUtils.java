/*
 * Keeps per-event sound settings as JSON strings in PrefsHelper, one key per event, converted to
 * and from MusicSettingBean with GsonUtils. initDefaultMusic writes a default bean for each of six
 * keys. saveMusicSetting only updates a key that already holds a bean, so a save for an empty key
 * is rejected with a toast. A save also sets the music_setting flag read by isMusicSettingEnabled
 * and posts a MUSIC_SELECT MessageEvent on the default EventBus. The other two helpers read from
 * the content resolver: a display name for one URI, and a list of audio files.
 */
package rikka.shizuku;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.ixledex.battery.App;
import com.ixledex.battery.bean.MessageEvent;
import com.ixledex.battery.bean.MusicBean;
import com.ixledex.battery.bean.MusicSettingBean;

import java.util.ArrayList;
import java.util.List;

public class MusicSettingUtils {

    /**
     * The bean starts closed with type 0. Its title is the given title, its music name is a fixed
     * default, and spKey is stored inside it too.
     */
    public static MusicSettingBean createSettingBean(String spKey, String title) {
        MusicSettingBean musicSettingBean = new MusicSettingBean();
        musicSettingBean.setTitle(title);
        musicSettingBean.setMusicName("不开心就止于此吧");
        musicSettingBean.setSpKey(spKey);
        musicSettingBean.setType(0);
        musicSettingBean.setOpen(false);
        return musicSettingBean;
    }

    /**
     * Only the first row is read. The result is null when the query gives no cursor, when there
     * are no rows, or when reading DISPLAY_NAME throws; that exception is printed and swallowed.
     */
    public static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri,
                null, null, null, null);
        String localPath = null;

        if (cursor == null)
            return localPath;
        if (cursor.moveToFirst()) {
            try {
                localPath = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return localPath;
    }

    public static MusicSettingBean getMusicSetting(String spKey) {
        String s = PrefsHelper.getInstance().getString(spKey, null);
        if (s == null) {
            return null;
        }
        return GsonUtils.fromJson(s, MusicSettingBean.class);
    }

    /**
     * A value already stored under the key is never overwritten, so repeated calls keep earlier
     * choices.
     */
    private static void saveDefaultMusic(String musicKey, String musicName) {
        String s = PrefsHelper.getInstance().getString(musicKey, null);
        if (s == null) {
            MusicSettingBean musicSettingBean = createSettingBean(musicKey, musicName);
            String s1 = GsonUtils.toJson(musicSettingBean);
            PrefsHelper.getInstance().putString(musicKey, s1);
        }
    }

    public static void initDefaultMusic() {
        saveDefaultMusic("charge_music_data", "充电提示音");
        saveDefaultMusic("discharge_music_data", "拔电提示音");
        saveDefaultMusic("lock_music_data", "锁屏提示音");
        saveDefaultMusic("unlock_music_data", "解锁提示音");
        saveDefaultMusic("charge_ok_music_data", "电量充满提示音");
        saveDefaultMusic("low_music_data", "低电量提示音");

    }

    /**
     * 保存音乐数据
     *
     * @param spKey     保存的本地缓存key
     * @param type      类型
     * @param playUrl   播放地址
     * @param musicName 音乐名称
     */
    public static void saveMusicSetting(String spKey, int type, String playUrl, String musicName) {
        // The key must already hold a bean, such as one written by initDefaultMusic. Otherwise
        // nothing is saved and no event is posted.
        String s = PrefsHelper.getInstance().getString(spKey, null);
        if (s == null) {
            App.showToastAsync("数据异常=.=");
            return;
        }
        Log.e("HJ", "数据保存=>" + spKey + "--" + type + "--" + playUrl + "--" + musicName);
        // Only type, music name, open and play URL are replaced; title and spKey keep their stored
        // values. Every save sets open to true.
        MusicSettingBean osmologyBean = GsonUtils.fromJson(s, MusicSettingBean.class);
        osmologyBean.setType(type);
        osmologyBean.setMusicName(musicName);
        osmologyBean.setOpen(true);
        osmologyBean.setPlayUrl(playUrl);
        String s1 = GsonUtils.toJson(osmologyBean);
        PrefsHelper.getInstance().putString(spKey, s1);
        PrefsHelper.getInstance().putBoolean("music_setting", true);


        // 下发状态
        MessageEvent messageEvent = new MessageEvent(MessageEvent.MUSIC_SELECT);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 查询本地音乐
     */
    public static List<MusicBean> queryLocalMusic() {
        // Reads every row of the external audio collection with no filter or sort order. It
        // returns an empty list, not null, when the query yields no cursor.
        Uri audioUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] selection = new String[]{
                MediaStore.Audio.Media.TITLE,

                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA
        };
        Cursor cursor = App.appContext.getContentResolver().query(audioUri, selection, null, null, null);
        List<MusicBean> list = new ArrayList<>();
        if (cursor == null)
            return list;
        while (cursor.moveToNext()) {
            String srt = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            MusicBean musicBean = new MusicBean();
            musicBean.setName(srt);
            musicBean.setUrl(url);
            musicBean.setSaveType(3);
            musicBean.setDuration(duration);
            list.add(musicBean);
        }
        cursor.close();
        return list;
    }


    /**
     * In this class only saveMusicSetting writes this flag, and it always writes true.
     */
    public static boolean isMusicSettingEnabled() {
        return PrefsHelper.getInstance().getBoolean("music_setting", false);
    }

}
