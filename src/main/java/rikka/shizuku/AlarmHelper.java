/*
 * Empty final class in this package; it declares no fields or methods.
 */
package rikka.shizuku;

public final class AlarmHelper {
}
