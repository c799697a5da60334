/*
 * Looks system service binders up by name in the service manager, caching each binder found under
 * the class lock.
 */
package rikka.shizuku;

import android.os.IBinder;
import android.os.ServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * System service binders by name, looked up once in the service manager.
 */
public class SystemServiceHelper {
    private static final Map<String, IBinder> SERVICE_CACHE = new HashMap<>();

    public static synchronized IBinder getSystemService(String name) {
        IBinder binder = SERVICE_CACHE.get(name);
        if (binder == null) {
            binder = ServiceManager.getService(name);
            // Only found binders are cached, so a service not yet registered is looked up again on
            // the next call.
            if (binder != null) {
                SERVICE_CACHE.put(name, binder);
            }
        }
        return binder;
    }
}
