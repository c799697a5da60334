/*
 * Holds one lyric line's text and timing; matches compares text ignoring case and a single
 * trailing carriage return.
 */
package rikka.shizuku;

public class LyricLine {

    private final String text;
    public final float startTime;
    public final float endTime;

    private static String CARRIAGE_RETURN = "\r";

    public LyricLine(String text, float startTime, float endTime) {
        this.text = text;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    // 忽略大小写比较，文本末尾的回车也忽略
    public boolean matches(String text) {
        if (this.text.equalsIgnoreCase(text)) {
            return true;
        }
        // Only this text's final "\r" is dropped, so "Hello\r" matches "hello", but a "\r" on the
        // argument is kept.
        if (this.text.endsWith(CARRIAGE_RETURN)) {
            return this.text.substring(0, this.text.length() - 1).equalsIgnoreCase(text);
        }
        return false;
    }
}
