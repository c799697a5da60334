package rikka.shizuku;

import android.view.View;

import java.util.List;

/**
 * Null-safe checks on strings, lists, objects and views.
 */
public class CollectionUtils {

    /** Both null, or equal. */
    public static boolean isEqual(String first, String second) {
        // equals is only called on a non-null first, so two nulls count as equal.
        return first == null ? second == null : first.equals(second);
    }

    /** Null or empty text. */
    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as not empty.
        return text == null || text.isEmpty();
    }

    /** Null object. */
    public static boolean isNull(Object object) {
        return object == null;
    }

    /** Null or empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Text that holds at least one character. */
    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** A view that exists. */
    public static boolean isNotNull(View view) {
        return view != null;
    }

    /** A list that holds at least one item. */
    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
