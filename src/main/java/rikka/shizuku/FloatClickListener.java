package rikka.shizuku;

/**
 * Float window library: a tap on a window's click view (or touch view).
 */
public interface FloatClickListener {
    void onClick();
}
