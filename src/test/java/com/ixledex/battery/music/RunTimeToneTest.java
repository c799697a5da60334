/*
 * Checks that the running status service plays the tone saved for each of four broadcasts, and
 * plays nothing once tones are switched off. Robolectric's create listener captures every new
 * MediaPlayer's shadow. The count of players shows whether a tone played, and the newest player's
 * data source shows which one.
 */
package com.ixledex.battery.music;

import static com.ixledex.battery.find.FindSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.ixledex.battery.find.FindSupport;
import com.ixledex.battery.service.StatueService;
import com.ixledex.battery.utils.battery.BatteryHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import rikka.shizuku.MusicSettingUtils;
import rikka.shizuku.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class RunTimeToneTest {

    @Test
    public void eachBroadcastPlaysItsOwnToneOnlyWhileTonesAreOn() throws Exception {
        // BatteryHelper keeps a static singleton. Clearing it lets the helper bind to this test's
        // Application.
        java.lang.reflect.Field helper = BatteryHelper.class.getDeclaredField("batteryHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source reports a 500 ms duration with no preparation delay, so players can
        // prepare and start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MusicSettingUtils.initDefaultMusic();
        // Each key gets its own file path, so the path a player is given identifies the key that
        // chose it.
        for (String key : new String[]{"charge_music_data", "discharge_music_data", "lock_music_data", "unlock_music_data"}) {
            MusicSettingUtils.saveMusicSetting(key, 1, "/sdcard/Music/" + key + ".mp3", key);
        }
        FindSupport.battery(50, false);
        // Creating the service registers the receivers that the application's broadcasts reach
        // below.
        Robolectric.buildService(StatueService.class).create();

        String[][] cases = {{Intent.ACTION_POWER_CONNECTED, "charge_music_data"},
                {Intent.ACTION_POWER_DISCONNECTED, "discharge_music_data"},
                {Intent.ACTION_SCREEN_OFF, "lock_music_data"},
                {Intent.ACTION_USER_PRESENT, "unlock_music_data"}};
        // Each broadcast must create exactly one new player, and that player's data source must be
        // the file saved for the broadcast's key.
        for (String[] c : cases) {
            int before = players.size();
            app.sendBroadcast(new Intent(c[0]));
            idle(100);
            assertEquals(c[0], before + 1, players.size());
            assertEquals(c[0], DataSource.toDataSource("/sdcard/Music/" + c[1] + ".mp3"), players.get(players.size() - 1).getDataSource());
        }

        // With music_setting set to false, a screen-off broadcast must create no player at all.
        PrefsHelper.getInstance().putBoolean("music_setting", false);
        int before = players.size();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertEquals(before, players.size());
    }
}
