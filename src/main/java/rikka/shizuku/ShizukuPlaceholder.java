/*
 * An empty final class with no members, state or behavior.
 */
package rikka.shizuku;

public final class ShizukuPlaceholder {
}
