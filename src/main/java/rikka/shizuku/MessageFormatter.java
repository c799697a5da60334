package rikka.shizuku;

import java.util.Locale;

/**
 * Formats the downloader's log messages.
 */
public class MessageFormatter {
    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
