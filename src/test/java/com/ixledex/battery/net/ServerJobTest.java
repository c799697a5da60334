/*
 * Sends charge uploads to a LocalServer and checks the rank returned for three currents. After the
 * server is stopped, a request from a new RequestManager must fail with 503.
 */
package com.ixledex.battery.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixledex.battery.server.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import rikka.shizuku.ServerConfig;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.CommonParams;
import rikka.shizuku.RequestManager;
import rikka.shizuku.RequestCallback;

@RunWith(RobolectricTestRunner.class)
public class ServerJobTest {

    /**
     * Returns a two-slot array: slot 0 holds the success data and slot 1 the error code. It polls
     * until either slot is set or about five seconds pass, and it does not fail on timeout, so a
     * caller sees two nulls.
     */
    private static Object[] call(RequestManager requests, float electric) throws Exception {
        Map<String, Object> params = CommonParams.build();
        params.put("ChargeElectric", electric);
        params.put("Device_model", "Pixel");
        Object[] outcome = new Object[2];
        requests.request(requests.getApi().uploadCharge(params), new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                outcome[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                outcome[1] = code;
            }
        });
        for (int i = 0; i < 500 && outcome[0] == null && outcome[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    @Test
    public void chargeUploadIsAnsweredWithItsRankAndAServerDownGives503() throws Exception {
        LocalServer server = new LocalServer();
        // start returns the server's base URL, which is stored so the RequestManager built next
        // sends its requests there.
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, server.start());
        RequestManager requests = new RequestManager();
        // Uploads of 1200 and 2000 are both answered with rank 100, while 500 gets rank 0.
        assertEquals(100, new JSONObject((String) call(requests, 1200f)[0]).getInt("rank"));
        assertEquals(100, new JSONObject((String) call(requests, 2000f)[0]).getInt("rank"));
        assertEquals(0, new JSONObject((String) call(requests, 500f)[0]).getInt("rank"));
        server.stop();
        // The server is down here, so the call ends in onError and slot 1 must hold 503.
        assertEquals(503, call(new RequestManager(), 800f)[1]);
    }
}
