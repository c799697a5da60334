package com.ixledex.battery.find;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.mvvm.main.MainActivity;
import com.ixledex.battery.server.LocalServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rikka.shizuku.LoginManager;
import rikka.shizuku.ServerConfig;
import rikka.shizuku.PrefsHelper;

/** Shared steps of the find-area tests: the local server, a signed-in user, the battery, waiting. */
public final class FindSupport {
    private FindSupport() {
    }

    public static LocalServer server() throws Exception {
        LocalServer server = new LocalServer();
        // The app reads its base URL from this preference, so every request goes to the local
        // server.
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, server.start());
        return server;
    }

    /** Signs in at the server as the WeChat answer would and stores the login as the app does; returns the token. */
    public static String signIn(LocalServer server) throws Exception {
        // The request has no explicit method; setDoOutput(true) makes HttpURLConnection send it as
        // POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/user/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("code=wx-code-1".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject data = new JSONObject(body).getJSONObject("data");
        // The app keeps the signed-in user in a static field, which outlives a test: start signed out.
        LoginManager.logout();
        LoginManager.saveLogin(data.toString());
        return data.getString("token");
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run until the condition holds (server answers come on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, running the main looper between checks.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop so a timeout fails the test instead of passing
        // silently.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** The device's battery as the sticky broadcast tells it. */
    public static Intent battery(int level, boolean charging) {
        // A scale of 100 makes the level a percent; voltage is in mV (3.95 V) and temperature in
        // tenths of a degree (30.5 °C).
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3950).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING);
        // Sticky, so a later registerReceiver for ACTION_BATTERY_CHANGED gets this intent straight
        // away.
        App.appContext.sendStickyBroadcast(intent);
        return intent;
    }

    /** Opens the main screen's 发现 tab and lays out its list of rows. */
    public static RecyclerView findTab(MainActivity main) {
        idle(500);
        ((BottomNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        idle(500);
        RecyclerView list = main.findViewById(R.id.recyclerList);
        // Unspecified measure specs, then a 1080 × 4000 layout, so the list binds all its rows
        // rather than just a screenful.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    public static String texts(View view) {
        // An invisible or gone view drops out together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Any TextView, buttons included, counts as a leaf; each text ends in "|", so matches
            // can anchor on whole texts.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
