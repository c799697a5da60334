/*
 * Declares an empty final class with no fields or methods.
 */
package rikka.shizuku;

public final class ReservedOne {
}
