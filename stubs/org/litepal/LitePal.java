// Stand-in for the LitePal library's LitePal entry point, written for this Maven/Robolectric build.
package org.litepal;

import android.content.Context;

/** Static entry points: initialize once from Application.onCreate, then query or delete. */
public class LitePal {

    /** Stores the context; the database is opened from assets/litepal.xml on first use. */
    public static void initialize(Context context) {
        LitePalDb.init(context);
    }

    /** where("level > ? and time = ?", "5", "123"): a WHERE clause, then its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the row with that id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return LitePalDb.delete(modelClass, id);
    }
}
