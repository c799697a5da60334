/*
 * Provides one static method with an empty body, so calling it does nothing.
 */
package rikka.shizuku;

public final class NoOpHelper {
  public static void doNothing() {
  }
}
