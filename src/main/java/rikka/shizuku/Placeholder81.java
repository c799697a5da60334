/*
 * Empty final class with no fields, methods or behavior.
 */
package rikka.shizuku;

public final class Placeholder81 {
}
