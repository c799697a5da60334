/*
 * Builds the shared request parameters: forDevice fills a string map with device_id, channel,
 * version and, when LoginManager reports a login, token; build passes in.g() to it and copies the
 * result into an Object-valued map.
 */
package rikka.shizuku;

import android.content.pm.PackageManager;

import com.ixledex.battery.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every server request carries: device id, channel, app version, and the login
 * token when signed in.
 */
public class CommonParams {

    public static Map<String, Object> build() {
        return new HashMap<>(forDevice(in.g()));
    }

    public static Map<String, String> forDevice(String deviceId) {
        Map<String, String> params = new HashMap<>();
        // A null device id becomes an empty string, so the key is always present.
        params.put("device_id", deviceId == null ? "" : deviceId);
        params.put("channel", in.f());
        params.put("version", versionName());
        if (LoginManager.isLoggedIn()) {
            params.put("token", LoginManager.getToken());
        }
        return params;
    }

    private static String versionName() {
        try {
            String name = App.appContext.getPackageManager().getPackageInfo(App.appContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
