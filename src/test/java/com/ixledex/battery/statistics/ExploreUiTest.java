package com.ixledex.battery.statistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ixledex.battery.R;
import com.ixledex.battery.battery.BatteryDevice;
import com.ixledex.battery.mvvm.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import rikka.shizuku.a02;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", instrumentedPackages = {"com.ixledex.battery", "rikka.shizuku"})
public class ExploreUiTest {
    BatteryDevice device = new BatteryDevice();

    @After
    public void stop() {
        device.stop();
    }

    static void shot(Activity a, String path) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("=== " + path);
        print(root, " ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace('\n', '|'));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    void tryShot(String name, android.content.Intent intent, Class<? extends Activity> cls) {
        try {
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            device.seconds(3);
            BatteryDevice.idle(Duration.ofSeconds(2));
            shot(a, "/tmp/" + name + ".png");
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } catch (Throwable t) {
            System.out.println("=== FAIL " + name);
            t.printStackTrace(System.out);
        }
    }

    void tryFragment(String name, androidx.fragment.app.Fragment f) {
        try {
            org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c =
                    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
            c.get().setTheme(R.style.AppTheme);
            Activity a = c.setup().get();
            ((androidx.appcompat.app.AppCompatActivity) a).getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            device.seconds(3);
            BatteryDevice.idle(Duration.ofSeconds(2));
            shot(a, "/tmp/" + name + ".png");
        } catch (Throwable t) {
            System.out.println("=== FAIL " + name);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void screens() throws Exception {
        a02.e().q("customCapacity", 4000L);
        device.battery(70, false, -300);
        device.startService();
        device.levelTo(65, 120);
        device.plugIn(2000);
        device.levelTo(100, 72);
        device.unplug(-300);
        device.levelTo(97, 120);
        String today = rikka.shizuku.DateFormatUtils.getCurrentDate();
        android.content.Context ctx = device.app;
        long chartId = new rikka.shizuku.vs().getChargeCharts().get(0).getBaseObjId();
        com.ixledex.battery.db.table.Electric e = org.litepal.LitePal.where("ischarge = ? and newTable = 1", "1").findFirst(com.ixledex.battery.db.table.Electric.class);
        tryShot("chat", new android.content.Intent(ctx, com.ixledex.battery.mvp.activity.ChargeChatActivity.class).putExtra("index", 1).putExtra("parentId", chartId), com.ixledex.battery.mvp.activity.ChargeChatActivity.class);
        tryShot("chartshow", new android.content.Intent(ctx, com.ixledex.battery.mvp.activity.ChartShowActivity.class).putExtra("date", today), com.ixledex.battery.mvp.activity.ChartShowActivity.class);
        tryShot("chartshow_empty", new android.content.Intent(ctx, com.ixledex.battery.mvp.activity.ChartShowActivity.class), com.ixledex.battery.mvp.activity.ChartShowActivity.class);
        tryShot("onepercent", new android.content.Intent(ctx, com.ixledex.battery.mvp.activity.OnePercentListActivity.class), com.ixledex.battery.mvp.activity.OnePercentListActivity.class);
        tryShot("detail", new android.content.Intent(ctx, com.ixledex.battery.mvp.activity.BatteryDetailActivity.class).putExtra("id", e.getBaseObjId()), com.ixledex.battery.mvp.activity.BatteryDetailActivity.class);
        tryShot("chart", new android.content.Intent(ctx, com.ixledex.battery.mvp.activity.ChartActivity.class).putExtra("batteryData", 1500).putExtra("speed", 30.0).putExtra("tem", 310f).putExtra("voltage", 4.0f), com.ixledex.battery.mvp.activity.ChartActivity.class);
        tryFragment("life", new com.ixledex.battery.mvp.fragment.LifeFragment());
        tryFragment("users", new com.ixledex.battery.mvp.fragment.UsersFragment());
    }

    @Test
    public void explore() throws Exception {
        a02.e().u("isShowProtocol", false);
        a02.e().q("customCapacity", 4000L);
        device.battery(50, false, -300);
        device.startService();
        device.levelTo(45, 120);
        device.plugIn(2000);
        device.levelTo(85, 72);
        device.unplug(-300);
        device.levelTo(80, 120);
        device.plugIn(2500);
        device.levelTo(86, 60);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device.seconds(6);
        BatteryDevice.idle(Duration.ofSeconds(2));
        shot(main, "/tmp/home.png");
        ((BottomNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(0);
        device.seconds(3);
        BatteryDevice.idle(Duration.ofSeconds(2));
        shot(main, "/tmp/stats.png");
    }
}
