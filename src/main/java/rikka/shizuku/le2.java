package rikka.shizuku;

/**
 * Blank-text check.
 */
public class le2 {

    /** Null, empty, or only whitespace. */
    public static boolean b(String text) {
        // trim() strips every char up to U+0020, so "  \t" counts as blank.
        return text == null || text.trim().isEmpty();
    }
}
