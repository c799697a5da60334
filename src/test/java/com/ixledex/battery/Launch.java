/*
 * Runs the app as a launcher would, under Robolectric with native graphics on a 360x720dp xhdpi
 * screen. It starts a local server, points the app's base URL at it, sets the battery state and
 * builds the launcher activity from the package's launch intent. It optionally accepts the consent
 * dialog, then follows up to five activity starts while running the services the app starts. The
 * last screen's visible texts are printed, and its window is saved as a PNG with any showing
 * dialog drawn over a dimmed background.
 */
package com.ixledex.battery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixledex.battery.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import rikka.shizuku.ServerConfig;
import rikka.shizuku.PrefsHelper;

/**
 * The app's start command (see README): builds the Application from the manifest, starts the
 * launcher activity with its MAIN/LAUNCHER intent, follows the activities it starts, then prints
 * what a user sees and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        LocalServer server = new LocalServer();
        String url = server.start();
        // The base URL is written before any activity is built.
        PrefsHelper.getInstance().putString(ServerConfig.KEY_BASE_URL, url);
        System.out.println("Local server: " + url);
        // The device: a phone with its id, at 56 % on battery, drawing 350 mA.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f2a9c0d1e3b4a67");
        // Current is given in microamperes, so -350000 is the 350 mA drawn.
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -350000);
        // The broadcast is sticky, so a receiver registered later still gets it. It reports level
        // 56 of 100, 3950 mV and 305 tenths of a degree (30.5 °C), unplugged and discharging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 56).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3950).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            // A launcher class the build does not contain ends the run with a message rather than
            // a failure.
            type = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher activity " + launcher + " is not in the build yet.");
            return;
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the queued main-thread work, so a dialog shown on start is there to find.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent is tapped only when the launch.accept system property is true, e.g.
        // -Dlaunch.accept=true.
        if (Boolean.getBoolean("launch.accept") && consent != null && consent.isShowing()) {
            System.out.println("Tapping 同意 on the consent dialog");
            consent.findViewById(R.id.agreeView).performClick();
        }
        // Each hop runs the services started so far, then lets launch.seconds of main looper time
        // pass (5 by default) so delayed starts fire, then moves to the activity started next.
        // Five hops bound a chain of activities that keep starting others.
        for (int hop = 0; hop < 5; hop++) {
            startServices(app);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("launch.seconds", 5)));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println(activity.getClass().getSimpleName() + " started " + next.getComponent().getShortClassName());
            // The next activity is built with the intent that started it, so its extras reach it.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        // The decor view is the whole window, so the texts and the picture include what the theme
        // and the activity add around the content.
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        // A size of at least 1x1 keeps createBitmap from throwing when the view was never laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            View dialogRoot = dialog.getWindow().getDecorView();
            printTexts(dialogRoot, "  ");
            // 0x99000000 is black at alpha 0x99, about 60% opacity, dimming the screen behind the
            // dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog, e.g. on the 720px-wide screen a 600px-wide dialog is shifted
            // right by 60px.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // The path is relative to the working directory, and the target directory must exist or
        // FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** Android runs the services the app starts; under Robolectric this does. */
    private static void startServices(Application app) throws Exception {
        // The queue is drained until empty, so a service started while an earlier one is created
        // is run in the same call.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
             started = shadowOf(app).getNextStartedService()) {
            Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            // RUNNING remembers service classes across hops, so each class is created and started
            // once however often it is started again.
            if (RUNNING.add(service)) {
                System.out.println("Service started: " + started.getComponent().getShortClassName());
                Robolectric.buildService(service, started).create().startCommand(0, 1);
            }
        }
    }

    private static final java.util.Set<Class<?>> RUNNING = new java.util.HashSet<>();

    private static void printTexts(View view, String indent) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts print, and the indent is the same at every depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
