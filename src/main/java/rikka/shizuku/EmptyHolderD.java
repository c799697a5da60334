/*
 * An empty final class declaring no fields, constructors or methods.
 */
package rikka.shizuku;

public final class EmptyHolderD {}
