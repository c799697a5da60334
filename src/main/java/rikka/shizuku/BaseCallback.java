package rikka.shizuku;

/**
 * Base type of the library callbacks such as ResultCallback.
 */
public interface BaseCallback {
}
