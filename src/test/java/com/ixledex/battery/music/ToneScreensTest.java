/*
 * Opens the tone settings screen and checks that it lists six rows. It then opens the tone picker
 * for the charge key and waits until its online list holds the four tones from a local server and
 * is visible.
 */
package com.ixledex.battery.music;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.battery.R;
import com.ixledex.battery.find.FindSupport;
import com.ixledex.battery.mvvm.music.MusicSelectActivity;
import com.ixledex.battery.mvvm.music.MusicSettingActivity;
import com.ixledex.battery.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToneScreensTest {

    @Test
    public void toneSettingsListSixRowsAndTheOnlineTabListsTheServersTones() throws Exception {
        MusicSettingActivity settings = Robolectric.buildActivity(MusicSettingActivity.class).setup().get();
        // Runs posted work first, so the adapter is filled before its rows are counted.
        FindSupport.idle(100);
        assertEquals(6, settings.binding.recyclerView.getAdapter().getItemCount());

        // Started before the picker opens, so its online list can load, and stopped at the end of
        // the test.
        LocalServer server = FindSupport.server();
        MusicSelectActivity select = Robolectric.buildActivity(MusicSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicSelectActivity.class).putExtra("spKey", "charge_music"))
                .setup().get();
        RecyclerView online = select.findViewById(R.id.recyclerList);
        // The online list is filled asynchronously. await polls until the adapter is set and holds
        // four items.
        FindSupport.await(() -> online.getAdapter() != null && online.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, online.getVisibility());
        server.stop();
    }
}
