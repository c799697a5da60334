/*
 * Declares a final class with no members, usable only as a type.
 */
package rikka.shizuku;

public final class EmptyRemnant {}
