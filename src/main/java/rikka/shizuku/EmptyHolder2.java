/*
 * Declares an empty final class with no members or behavior.
 */
package rikka.shizuku;

public final class EmptyHolder2 {}
