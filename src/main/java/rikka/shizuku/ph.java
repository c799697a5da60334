package rikka.shizuku;

import com.ixledex.battery.App;

import java.io.File;

/**
 * Whether the native adb library ships with this install.
 */
public class ph {
    public static final ph a = new ph();

    public boolean a() {
        String dir = App.appContext.getApplicationInfo().nativeLibraryDir;
        // Looks only in the extracted native library folder. A null folder counts as absent.
        return dir != null && new File(dir, "libadb.so").exists();
    }
}
