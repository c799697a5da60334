/*
 * Checks that the player caches an online tone only when the download is complete. A local HTTP
 * server first answers with an error, then with the tone. A fresh player for the same URL must
 * then get the cached file even though the server fails again. fetch starts the player's download
 * and runs the main looper until the listener records an outcome.
 */
package com.ixledex.battery.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixledex.battery.App;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import rikka.shizuku.AudioPlayer;
import rikka.shizuku.HashUtils;

/**
 * An online prompt tone is cached in the app's files under the hash of its URL, and only whole:
 * AudioPlayer takes a file at that path as the cached tone.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineToneCacheTest {

    /**
     * Records whichever callback comes first. done is set on success and on failure, and path
     * stays null when the download fails.
     */
    private static class Outcome implements AudioPlayer.DownloadListener2 {
        boolean done;
        String path;

        @Override
        public void onSuccess(String filePath) {
            path = filePath;
            done = true;
        }

        @Override
        public void onFailed() {
            done = true;
        }
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all. Each round idles the
     * main looper so callbacks posted there can run. Fails if neither callback arrived in that
     * time.
     */
    private static Outcome fetch(AudioPlayer player) throws InterruptedException {
        Outcome outcome = new Outcome();
        player.fetchFile(outcome);
        for (int i = 0; i < 500 && !outcome.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no outcome", outcome.done);
        return outcome;
    }

    @Test
    public void aFailedDownloadLeavesNothingAndAWholeOneIsReused() throws Exception {
        byte[] tone = "ID3 tone bytes".getBytes(StandardCharsets.UTF_8);
        // Shared with the server handler and changed between fetches. It starts at 500, so the
        // first download fails.
        AtomicInteger status = new AtomicInteger(500);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tone.mp3", exchange -> {
            // Any status other than 200 still sends a body, the error text, so a failed response
            // carries bytes that must not end up in the cache.
            byte[] body = status.get() == 200 ? tone : "error".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status.get(), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tone.mp3";
            // The expected cache file sits in the app's files directory and is named by the hash
            // of the full URL plus .mp3.
            File cached = new File(App.appContext.getFilesDir(), HashUtils.hash(url) + ".mp3");

            AudioPlayer player = new AudioPlayer();
            player.setType(2);
            player.setSource(url);
            Outcome failed = fetch(player);
            // The failure reaches onFailed, so path stays null, and no partial file is left at the
            // cache path.
            assertEquals(null, failed.path);
            assertFalse(cached.exists());

            status.set(200);
            Outcome fetched = fetch(player);
            assertEquals(cached.getAbsolutePath(), fetched.path);
            assertArrayEquals(tone, Files.readAllBytes(cached.toPath()));

            // The server fails again, and the new player has only its source set. It still gets
            // the cached path, so the result must come from the file and not from the network.
            status.set(500);
            AudioPlayer again = new AudioPlayer();
            again.setSource(url);
            assertEquals(cached.getAbsolutePath(), fetch(again).path);
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }
}
