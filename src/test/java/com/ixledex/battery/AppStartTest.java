/*
 * Robolectric checks of app start. The Application built from the manifest is the App singleton
 * and the app context. LitePal creates a table for each class litepal.xml maps. The theme colour
 * resolver follows the chosen theme. Capacity rows save, update, query and delete. The two
 * preference helpers read and write one store.
 */
package com.ixledex.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.content.ContextCompat;

import com.ixledex.battery.db.table.Capacity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rikka.shizuku.PrefsHelper;
import rikka.shizuku.SharedPrefsHelper;
import rikka.shizuku.ThemeHelper;
import rikka.shizuku.nh2;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestOpensTheDatabaseOfLitepalXml() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertSame(app, App.appContext);

        // Saving one row makes LitePal open battery.db, so the file read next exists and holds its
        // tables.
        new Capacity().save();
        Set<String> tables = new HashSet<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("battery.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table'", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        String config;
        try (InputStream in = app.getAssets().open("litepal.xml")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            config = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Group 1 is the fully qualified class and group 2 its simple name, e.g.
        // class="a.b.Capacity" gives Capacity, and the test expects a table named by that name in
        // lower case.
        Matcher mapping = Pattern.compile("class=\"([\\w.]*\\.(\\w+))\"").matcher(config);
        int mapped = 0;
        while (mapping.find()) {
            try {
                Class.forName(mapping.group(1));
            } catch (ClassNotFoundException notInBuildYet) {
                // Mapped classes absent from the classpath are skipped and not counted.
                continue;
            }
            mapped++;
            assertTrue(mapping.group(2), tables.contains(mapping.group(2).toLowerCase()));
        }
        // At least eight listed classes must have loaded and had their table found.
        assertTrue(mapped >= 8);
    }

    @Test
    public void themeColourComesFromTheChosenTheme() {
        App app = (App) RuntimeEnvironment.getApplication();
        int pink = ContextCompat.getColor(app, R.color.pink);
        // In a fresh app with no theme chosen, the primary colour resolves to pink.
        assertEquals(pink, nh2.c(app, R.color.theme_color_primary));
        // With theme id 3 the primary colour becomes blue, while a colour outside the theme set,
        // such as card_bg, comes back unchanged.
        ThemeHelper.setThemeId(null, 3);
        assertEquals(ContextCompat.getColor(app, R.color.blue), nh2.c(app, R.color.theme_color_primary));
        assertEquals(ContextCompat.getColor(app, R.color.card_bg), nh2.c(app, R.color.card_bg));
    }

    @Test
    public void capacityRowsRoundTrip() {
        Capacity first = new Capacity();
        first.setCapacity(4000f);
        first.setDate("2026-12-01");
        assertTrue(first.save());
        Capacity second = new Capacity();
        second.setCapacity(3900f);
        second.setDate("2026-12-02");
        second.save();

        second.setCapacity(3800f);
        // update by the saved row's id returns how many rows changed, here one.
        assertEquals(1, second.update(second.getBaseObjId()));
        List<Capacity> found = LitePal.where("date = ?", "2026-12-02").find(Capacity.class);
        assertEquals(1, found.size());
        assertEquals(3800f, found.get(0).getCapacity(), 0f);
        // limit(1) caps the result at one row although two rows have a positive capacity.
        assertEquals(1, LitePal.where("capacity > ?", "0").limit(1).find(Capacity.class).size());

        first.delete();
        assertNull(LitePal.where("date = ?", "2026-12-01").findFirst(Capacity.class));
    }

    @Test
    public void bothPreferenceHelpersShareOneStore() {
        // A value written through either helper is read back through the other, for ints, booleans
        // and strings alike.
        SharedPrefsHelper.put("anim_type", 1);
        assertEquals(1, PrefsHelper.getInstance().getInt("anim_type", 0));
        PrefsHelper.getInstance().putBoolean("app_exit", true);
        assertTrue(SharedPrefsHelper.getBoolean("app_exit", false));
        PrefsHelper.getInstance().putString("tourist_name", "游客abc");
        assertEquals("游客abc", SharedPrefsHelper.getString("tourist_name"));
    }
}
