/*
 * init does nothing; calling it changes no state.
 */
package rikka.shizuku;

public final class NoOpInitializer {
    public static void init() {}
}
