package rikka.shizuku;

/**
 * Empty class; it declares no state or behavior of its own.
 * Declares no fields or methods, so instances carry no state.
 */
public final class EmptyShell {}
