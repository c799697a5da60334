/*
 * Opens ChargeAnimMoreActivity with type 100 while FindSupport's local server runs, waits until
 * its list holds six items, then stops the server.
 */
package com.ixledex.battery.anim;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixledex.battery.find.FindSupport;
import com.ixledex.battery.mvvm.anim.ChargeAnimMoreActivity;
import com.ixledex.battery.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargeAnimMoreTest {

    @Test
    public void moreScreenListsTheServersStyles() throws Exception {
        LocalServer server = FindSupport.server();
        ChargeAnimMoreActivity more = Robolectric.buildActivity(ChargeAnimMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeAnimMoreActivity.class).putExtra("type", 100))
                .setup().get();
        // FindSupport.await polls the condition, so the list may fill after setup returns; the
        // assertion then reports the count if the wait gave up.
        FindSupport.await(() -> more.binding.recyclerView.getAdapter().getItemCount() == 6);
        assertEquals(6, more.binding.recyclerView.getAdapter().getItemCount());
        server.stop();
    }
}
