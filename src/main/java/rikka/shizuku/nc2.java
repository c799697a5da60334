package rikka.shizuku;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Coloured text for the detail screens: c gives the HTML markup of one coloured run (for callers
 * that build a longer HTML string), a and b give a label followed by a coloured value, ready for
 * setText.
 */
public class nc2 {

    /** "label value suffix" with the value in the colour, e.g. 平均电流 1200 mA. */
    public static Spanned a(String color, String label, String value, String suffix) {
        return fromHtml(label + c(color, value) + suffix);
    }

    /** "label value" with the value in the colour. */
    public static Spanned b(String color, String label, String value) {
        return fromHtml(label + c(color, value));
    }

    /** The text wrapped in a font tag of the colour, e.g. {@code <font color='#6FC411'>80%</font>}. */
    public static String c(String color, String text) {
        // color must fit inside the quoted attribute, e.g. "#6FC411". text is read as HTML, so any
        // < or & in it counts as markup.
        return "<font color='" + color + "'>" + text + "</font>";
    }

    private static Spanned fromHtml(String html) {
        // From Android 7 (N), FROM_HTML_MODE_LEGACY parses as the one-argument call does on older
        // systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
