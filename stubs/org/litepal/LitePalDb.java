// Stand-in for the LitePal library, written for this Maven/Robolectric build: the internal
// mapping and SQLite access shared by LitePal, FluentQuery and LitePalSupport.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Internal helper, not part of LitePal's public API. One table per model class (lower-case simple
 * name), an "id integer primary key autoincrement" column for baseObjId, and one column per
 * stored field (lower-case field name). Names are double-quoted in the SQL built here, so a field
 * named like an SQL keyword still works (WHERE clauses are passed through as written).
 */
public final class LitePalDb {
    private static final String TAG = "LitePal";
    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> READY = new HashSet<>();

    private LitePalDb() {
    }

    static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        if (database != null) {
            database.close();
            database = null;
        }
        READY.clear();
    }

    /** Opens the database named in assets/litepal.xml on first use and creates its tables. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null) {
            return database;
        }
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        String name = "litepal";
        int version = 1;
        List<String> mapped = new ArrayList<>();
        try (InputStream in = appContext.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Only dbname, version and mapping are read. The cases and storage tags are ignored,
            // so names are always lower-cased and the file always sits in the app's own database
            // folder. The library honours both tags.
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName())) {
                    name = value.trim();
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(value.trim());
                } else if ("mapping".equals(parser.getName())) {
                    mapped.add(parser.getAttributeValue(null, "class").trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read assets/litepal.xml", e);
        }
        if (!name.endsWith(".db")) name += ".db";
        // The version only reaches SQLiteOpenHelper, and onUpgrade does nothing. Raising it drops
        // nothing here. The library, on a version rise, also removes columns of deleted fields and
        // tables of classes taken out of the mapping.
        SQLiteDatabase db = new SQLiteOpenHelper(appContext, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created and brought up to date by sync() after opening
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        try {
            for (String className : mapped) {
                try {
                    sync(db, Class.forName(className, false, LitePalDb.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    // a mapped class left out of this build gets no table
                    Log.w(TAG, "Mapped class not loadable, no table made: " + className + " (" + e + ")");
                }
            }
        } catch (RuntimeException e) {
            db.close();
            READY.clear();
            throw e;
        }
        database = db;
        return database;
    }

    /** Returns the quoted table name of a model class, making its table up to date once. */
    public static synchronized String table(Class<?> cls) {
        SQLiteDatabase db = getDatabase();
        if (!READY.contains(cls)) sync(db, cls);
        return quote(cls.getSimpleName());
    }

    /** Creates the table of cls if missing and adds any column its fields lack. */
    private static void sync(SQLiteDatabase db, Class<?> cls) {
        String table = quote(cls.getSimpleName());
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id integer primary key autoincrement");
        for (Field f : fields(cls)) {
            sql.append(", ").append(quote(column(f))).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            int nameIndex = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
        }
        // Columns are only ever added here. A field whose type changed keeps its old column type,
        // and a removed field keeps its column.
        for (Field f : fields(cls)) {
            if (!existing.contains(column(f))) {
                db.execSQL("alter table " + table + " add column " + quote(column(f)) + " " + sqlType(f.getType()));
            }
        }
        READY.add(cls);
    }

    /** Stored fields of cls and its superclasses below LitePalSupport. */
    public static synchronized List<Field> fields(Class<?> cls) {
        List<Field> list = FIELDS.get(cls);
        if (list != null) return list;
        list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        seen.add("id");
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || (column != null && column.ignore()) || sqlType(f.getType()) == null
                        || !seen.add(column(f))) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(cls, list);
        return list;
    }

    static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    /** Lower-cases and double-quotes a name, so SQL keywords work as table or column names. */
    static String quote(String name) {
        return '"' + name.toLowerCase(Locale.ROOT) + '"';
    }

    /**
     * A char, a byte array or a field holding another model gives null here, so such a field gets
     * no column and is neither saved nor loaded. The library stores char and byte arrays and turns
     * model fields into associations.
     */
    static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "real";
        if (t == String.class) return "text";
        return null;
    }

    /** The value a field has before anything is assigned: 0, false or null. */
    static Object javaDefault(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        return 0;
    }

    /**
     * Column values of obj. With skipDefaults, fields holding their Java default are left out
     * unless named in toDefault, which are written as their Java default.
     */
    public static ContentValues values(Object obj, boolean skipDefaults, Collection<String> toDefault) {
        ContentValues cv = new ContentValues();
        for (Field f : fields(obj.getClass())) {
            Object v;
            if (toDefault != null && containsIgnoreCase(toDefault, f.getName())) {
                v = javaDefault(f.getType());
            } else {
                try {
                    v = f.get(obj);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (skipDefaults && Objects.equals(v, javaDefault(f.getType()))) continue;
            }
            String col = quote(column(f));
            if (v == null) cv.putNull(col);
            else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
            else if (v instanceof Date) cv.put(col, ((Date) v).getTime());
            else if (v instanceof Float || v instanceof Double) cv.put(col, ((Number) v).doubleValue());
            else if (v instanceof Number) cv.put(col, ((Number) v).longValue());
            else cv.put(col, v.toString());
        }
        return cv;
    }

    private static boolean containsIgnoreCase(Collection<String> names, String name) {
        for (String n : names) {
            if (n.equalsIgnoreCase(name)) return true;
        }
        return false;
    }

    public static long insert(Class<?> cls, ContentValues cv) {
        String table = table(cls);
        return getDatabase().insertOrThrow(table, "id", cv);
    }

    public static int update(Class<?> cls, ContentValues cv, long id) {
        String table = table(cls);
        if (cv.size() == 0) return 0;
        return getDatabase().update(table, cv, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> cls, long id) {
        String table = table(cls);
        return getDatabase().delete(table, "id = ?", new String[]{String.valueOf(id)});
    }

    /** conditions[0] is the WHERE clause with ? placeholders, the rest are its arguments. */
    public static <T> List<T> query(Class<T> cls, String[] conditions, String limit) {
        String table = table(cls);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> result = new ArrayList<>();
        try (Cursor c = getDatabase().query(table, null, where, args, null, null, null, limit)) {
            int idIndex = c.getColumnIndexOrThrow("id");
            while (c.moveToNext()) {
                T obj = newInstance(cls);
                for (Field f : fields(cls)) {
                    int i = c.getColumnIndex(column(f));
                    if (i >= 0 && !c.isNull(i)) set(f, obj, c, i);
                }
                if (obj instanceof LitePalSupport) ((LitePalSupport) obj).assignBaseObjId(c.getLong(idIndex));
                result.add(obj);
            }
        }
        return result;
    }

    private static void set(Field f, Object obj, Cursor c, int i) {
        Class<?> t = f.getType();
        Object v;
        if (t == String.class) v = c.getString(i);
        else if (t == int.class || t == Integer.class) v = c.getInt(i);
        else if (t == long.class || t == Long.class) v = c.getLong(i);
        else if (t == short.class || t == Short.class) v = c.getShort(i);
        else if (t == byte.class || t == Byte.class) v = (byte) c.getInt(i);
        else if (t == boolean.class || t == Boolean.class) v = c.getInt(i) != 0;
        else if (t == float.class || t == Float.class) v = c.getFloat(i);
        else if (t == double.class || t == Double.class) v = c.getDouble(i);
        else v = new Date(c.getLong(i));
        try {
            f.set(obj, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal needs a no-arg constructor in " + cls.getName(), e);
        }
    }
}
