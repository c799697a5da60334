/*
 * Tests the request layer against a MockWebServer whose URL is stored as the base URL before each
 * test. A JSON envelope with code 200 delivers its data object to onSuccess as JSON text. Any
 * other code goes to onError with its code and msg. The shared client sends an example host to the
 * configured server. Each outcome must arrive on the main thread.
 */
package com.ixledex.battery.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rikka.shizuku.ServerConfig;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.CommonParams;
import rikka.shizuku.RequestManager;
import rikka.shizuku.RequestCallback;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL is stored before any RequestManager is built, so each test's requests go to
        // this test's mock server.
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Records the one outcome on the main thread. */
    private static class Outcome implements RequestCallback<String> {
        String data;
        /**
         * Boxed so that null shows that onError was never called.
         */
        Integer code;
        String msg;
        boolean done;
        /**
         * Compares the caller's looper with the main looper, so it shows which thread delivered
         * the callback.
         */
        boolean onMainThread;

        @Override
        public void onSuccess(String data) {
            this.data = data;
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
            finish();
        }

        private void finish() {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    /**
     * Builds the common parameters, adds id 7, and sends the rank detail request. It then pumps
     * the main looper for up to about five seconds and requires an outcome delivered on the main
     * thread.
     */
    private Outcome rankDetail() throws Exception {
        Map<String, Object> params = CommonParams.build();
        params.put("id", "7");
        RequestManager requests = new RequestManager();
        Outcome outcome = new Outcome();
        requests.request(requests.getApi().getRankDetail(params), outcome);
        for (int i = 0; i < 500 && !outcome.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(outcome.done);
        assertTrue(outcome.onMainThread);
        return outcome;
    }

    @Test
    public void objectDataReachesOnSuccessAsItsJsonText() throws Exception {
        // data is a JSON object here, and onSuccess must receive it as text with the same fields
        // in the same order.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"id\":\"7\",\"ChargeLevel\":100}}"));

        Outcome outcome = rankDetail();

        assertEquals("{\"id\":\"7\",\"ChargeLevel\":100}", outcome.data);
        assertNull(outcome.code);
        RecordedRequest request = server.takeRequest();
        String form = request.getBody().readUtf8();
        // The form-encoded body must carry the added id together with device_id and version=1.0.0
        // from the common parameters.
        assertTrue(form, form.contains("id=7") && form.contains("device_id=") && form.contains("version=1.0.0"));
    }

    @Test
    public void serverErrorCodeReachesOnError() throws Exception {
        // A code of 10007 is not success, so onError gets the code and msg, and onSuccess is never
        // called.
        server.enqueue(new MockResponse().setBody("{\"code\":10007,\"msg\":\"not a member\",\"data\":null}"));

        Outcome outcome = rankDetail();

        assertEquals(Integer.valueOf(10007), outcome.code);
        assertEquals("not a member", outcome.msg);
        assertNull(outcome.data);
    }

    @Test
    public void exampleHostsGoToTheConfiguredServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));

        // The URL names a host under example, yet the request reaches the mock server with only
        // its path kept.
        ServerConfig.client().newCall(new Request.Builder()
                .url("http://app-config.example/api/home/appconfig/appInfo").build()).execute().close();

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/home/appconfig/appInfo", request.getPath());
    }
}
