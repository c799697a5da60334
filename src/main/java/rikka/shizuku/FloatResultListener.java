package rikka.shizuku;

/**
 * Float window library: whether a window could be put on screen (overlay permission held).
 */
public interface FloatResultListener {
    void onSuccess();

    void onFailure();
}
