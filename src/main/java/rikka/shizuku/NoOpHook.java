/*
 * init has an empty body, so calling it has no effect.
 */
package rikka.shizuku;

public final class NoOpHook {
    public static void init() {}
}
