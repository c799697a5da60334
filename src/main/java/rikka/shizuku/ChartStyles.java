/*
 * Final class that declares no members, so it holds no styles.
 */
package rikka.shizuku;

public final class ChartStyles {
}
