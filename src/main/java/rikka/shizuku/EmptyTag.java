/*
 * Declares a final class with no fields or methods, so it carries no state.
 */
package rikka.shizuku;

public final class EmptyTag {}
