package rikka.shizuku;

import android.view.View;

import java.util.List;

/**
 * Null-safe checks on strings, lists, objects and views.
 */
public class xd1 {

    /** Both null, or equal. */
    public static boolean a(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Null or empty text. */
    public static boolean b(String text) {
        return text == null || text.isEmpty();
    }

    /** Null object. */
    public static boolean c(Object object) {
        return object == null;
    }

    /** Null or empty list. */
    public static boolean d(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Text that holds at least one character. */
    public static boolean e(String text) {
        return !b(text);
    }

    /** A view that exists. */
    public static boolean f(View view) {
        return view != null;
    }

    /** A list that holds at least one item. */
    public static boolean g(List<?> list) {
        return !d(list);
    }
}
